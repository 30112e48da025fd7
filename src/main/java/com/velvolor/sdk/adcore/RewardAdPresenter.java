/*
 * Adapts RewardVideoPresenter to the constructor and show call that the withdrawal screen expects,
 * and adds no state of its own.
 */
package com.velvolor.sdk.adcore;

import android.app.Activity;

import com.velvolor.uroi.adcore.PermissionTask;
import com.velvolor.uroi.adcore.RewardVideoPresenter;

/**
 * RewardVideoPresenter under the name the account withdrawal screen uses; its events reach the
 * screen it is attached to.
 */
public class RewardAdPresenter extends RewardVideoPresenter {

    public RewardAdPresenter(long adId, String scene, String statName) {
        // The parent constructor always receives null as its first argument.
        super(null, adId, scene, statName);
    }

    public boolean showAd(Activity activity, int mode, boolean userTriggered, boolean otherSwitch, PermissionTask task) {
        // Passes the arguments to the parent's show in the same order and returns its result
        // unchanged.
        return show(activity, mode, userTriggered, otherSwitch, task);
    }
}
