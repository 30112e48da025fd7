/*
 * Adds nothing of its own: the constructor passes listener, ad id and names straight to
 * InterstitialAdTask, and showAd only forwards the activity and permission task to show.
 */
package com.velvolor.sdk.adcore;

import android.app.Activity;

import com.velvolor.uroi.adcore.InterstitialAdTask;
import com.velvolor.uroi.adcore.PermissionTask;

/**
 * InterstitialAdTask under the name the shake tab uses.
 */
public class AdPresenter extends InterstitialAdTask {

    public AdPresenter(AdListener listener, long adId, String... names) {
        super(listener, adId, names);
    }

    public void showAd(Activity activity, PermissionTask task) {
        show(activity, task);
    }
}
