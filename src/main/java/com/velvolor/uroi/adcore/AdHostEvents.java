/*
 * Sends each ad event to a host object by testing it against several listener interfaces in turn.
 * A host that implements more than one of them gets the event once per interface, in the order of
 * the checks. A host that matches none is ignored, and null never matches because instanceof is
 * false for null. Hosts are passed as Object, so supporting a new listener type means adding a
 * check here.
 */
package com.velvolor.uroi.adcore;

import com.face.base.framework.BaseMvpDialogFragment;
import com.velvolor.sdk.adcore.AdCallback;
import com.velvolor.sdk.adcore.AdEventListener;
import com.velvolor.sdk.adcore.AdListener;

/**
 * Hands an ad's events to each of the app's ad listener types its host implements.
 */
final class AdHostEvents {

    private AdHostEvents() {
    }

    /**
     * Only AdListener and AdHostView hosts receive the load key.
     */
    static void loaded(Object host, String key) {
        if (host instanceof AdListener) {
            ((AdListener) host).onAdLoad(key);
        }
        if (host instanceof AdHostView) {
            ((AdHostView) host).onAdLoad(key);
        }
    }

    /**
     * AdHostView hosts are not told about shows; only the other four listener types are.
     */
    static void shown(Object host, String key) {
        if (host instanceof AdListener) {
            ((AdListener) host).onAdShow(key);
        }
        if (host instanceof RewardAdListener) {
            ((RewardAdListener) host).onAdShown();
        }
        if (host instanceof AdEventListener) {
            ((AdEventListener) host).onAdShow();
        }
        if (host instanceof AdCallback) {
            ((AdCallback) host).onAdShow();
        }
    }

    /**
     * Only AdCallback hosts hear about clicks.
     */
    static void clicked(Object host) {
        if (host instanceof AdCallback) {
            ((AdCallback) host).onAdClick();
        }
    }

    /**
     * AdEventListener hosts always get onAdResult first and then onRewardAdFinish.
     */
    static void rewarded(Object host, boolean success, boolean complete, int amount) {
        if (host instanceof RewardAdListener) {
            ((RewardAdListener) host).onRewardVideoResult(success, complete, amount);
        }
        if (host instanceof AdEventListener) {
            ((AdEventListener) host).onAdResult(success, complete, amount);
            ((AdEventListener) host).onRewardAdFinish();
        }
        if (host instanceof AdCallback) {
            ((AdCallback) host).onAdResult(success, complete, amount);
        }
    }

    /**
     * When rewardVideo is true, AdEventListener hosts get onRewardAdDismiss before onAdClose, and
     * dialog fragments also get onRewardVideoClose.
     */
    static void closed(Object host, String key, boolean rewardVideo) {
        if (host instanceof AdListener) {
            ((AdListener) host).onAdClose(key);
        }
        if (host instanceof AdEventListener) {
            if (rewardVideo) {
                ((AdEventListener) host).onRewardAdDismiss();
            }
            ((AdEventListener) host).onAdClose();
        }
        if (host instanceof AdCallback) {
            ((AdCallback) host).onAdClose();
        }
        if (host instanceof AdHostView) {
            ((AdHostView) host).onAdClose();
        }
        // This check comes last, so a dialog fragment gets onRewardVideoClose after every other
        // close callback it implements.
        if (rewardVideo && host instanceof BaseMvpDialogFragment) {
            ((BaseMvpDialogFragment) host).onRewardVideoClose();
        }
    }

    static void failed(Object host, int code) {
        if (host instanceof RewardAdListener) {
            ((RewardAdListener) host).onAdFail(code);
        }
        if (host instanceof AdEventListener) {
            ((AdEventListener) host).onAdError(code);
        }
        if (host instanceof AdCallback) {
            ((AdCallback) host).onAdError(code);
        }
        // AdHostView hosts learn of the failure without the code.
        if (host instanceof AdHostView) {
            ((AdHostView) host).onLoadFailed();
        }
    }
}
