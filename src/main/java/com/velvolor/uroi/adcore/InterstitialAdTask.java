/*
 * Wraps one AMngC interstitial load-and-show in a listener. The listener forwards each ad event to
 * AdHostEvents for a single target and runs the caller's PermissionTask when the ad closes. When
 * load gives no key or show reports failure, the task runs at once instead.
 */
package com.velvolor.uroi.adcore;

import android.app.Activity;

import com.face.base.framework.BasePresenter;
import com.ui.o.AMngC;

/**
 * An interstitial ad of one ad id (names: scene, statistic name, and for some a second pair).
 * show() loads one and shows it over the activity; the caller's task runs once it closes, or at
 * once when no ad could be had, so the caller's flow goes on either way. Its events reach the host
 * it was built with, else the screen it is attached to.
 */
public class InterstitialAdTask extends BasePresenter<Object> {
    public final long adId;
    private final Object host;

    public InterstitialAdTask(Object host, long adId, String... names) {
        this.host = host;
        this.adId = adId;
    }

    public void show(Activity activity, final PermissionTask task) {
        // Chosen once per show, so every event of this ad reaches the same target.
        final Object target = host != null ? host : getView();
        AMngC.Listener events = new AMngC.Listener() {
            // Set by onLoad and passed along with the show and close events.
            String key;

            @Override
            public void onLoad(String key) {
                this.key = key;
                AdHostEvents.loaded(target, key);
            }

            @Override
            public void onFail(int code, String message) {
                AdHostEvents.failed(target, code);
            }

            @Override
            public void onShow() {
                AdHostEvents.shown(target, key);
            }

            @Override
            public void onClick() {
                AdHostEvents.clicked(target);
            }

            @Override
            public void onClose() {
                // Closing is the only listener event that runs the caller's task.
                AdHostEvents.closed(target, key, false);
                if (task != null) {
                    task.execute();
                }
            }
        };
        // A non-positive adId is sent as null.
        String key = AMngC.load(activity, adId > 0 ? String.valueOf(adId) : null, AMngC.INTERSTITIAL, events);
        if (key == null || !AMngC.show(activity, AMngC.gA(key))) {
            if (task != null) {
                task.execute();
            }
        }
    }
}
