/*
 * Built with no view and the red-bag type as ad id; the constructor loads that type's
 * configuration at once, so getSwitchConfig works from creation on. containerAd holds at most one
 * container ad, which requestAd replaces and release or onResultClosed takes out.
 */
package com.velvolor.sdk.adcore;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ui.o.AMngC;
import com.velvolor.uroi.adcore.PermissionTask;
import com.velvolor.uroi.adcore.RewardVideoPresenter;

/**
 * A red-bag page's configuration and ads; the ad id is the red-bag type. Its reward video
 * (showVideoAd, loadVideo) and the ad in the page's container (requestAd) report to the page it
 * is attached to; the container ad's show counts as the page's ad finished, which starts the
 * page's auto-switch countdown.
 */
public class RedBagConfigPresenter extends RewardVideoPresenter {

    public RedBagConfigBean config;

    public Object containerAd;

    public RedBagConfigPresenter(long type, String pageId, String popupName) {
        super(null, type, pageId, popupName);
        loadConfig(type);
    }

    public void loadConfig(long type) {
        // getConfig never returns null, so config stays usable; a reload changes the config but
        // not adId.
        config = RedBagConfigManager.getInstance().getConfig(type);
    }

    public RedBagConfigBean.SwitchConfig getSwitchConfig() {
        return config.switchConfig;
    }

    public void showVideoAd(Activity activity, int mode, boolean userTriggered, boolean otherSwitch, PermissionTask task) {
        show(activity, mode, userTriggered, otherSwitch, task);
    }

    /** Puts an ad into the attached page's ad container. */
    public void requestAd(Activity activity, int mode, boolean userTriggered, boolean otherSwitch, PermissionTask task) {
        // Without an activity, or without a page that offers a container, nothing is loaded.
        if (activity == null || !(getView() instanceof AdContainerProvider)) {
            return;
        }
        ViewGroup container = ((AdContainerProvider) getView()).getAdContainerView();
        String key = AMngC.load(activity, String.valueOf(adId), AMngC.EXPRESS, new AMngC.Listener() {
            @Override
            public void onShow() {
                // The page is looked up again at show time, so a page attached after the request
                // still hears the show.
                if (getView() instanceof AdEventListener) {
                    ((AdEventListener) getView()).onAdShow();
                    ((AdEventListener) getView()).onRewardAdFinish();
                }
            }
        });
        if (container == null || key == null) {
            return;
        }
        // The old ad goes through release before its reference in containerAd is overwritten.
        release();
        containerAd = AMngC.gA(key);
        View view = AMngC.gV(containerAd);
        container.removeAllViews();
        // Full width, with the height the ad needs; removeAllViews above clears whatever the
        // container held.
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        AMngC.rVFI(containerAd, container, view, null);
    }

    /** The result popup closed: its container ad goes. */
    public void onResultClosed() {
        release();
    }

    public void release() {
        if (containerAd != null) {
            AMngC.urVFI(containerAd);
            AMngC.dMV(containerAd, AMngC.gV(containerAd));
            AMngC.release(containerAd);
            // Clearing the field makes a second release call do nothing.
            containerAd = null;
        }
    }
}
