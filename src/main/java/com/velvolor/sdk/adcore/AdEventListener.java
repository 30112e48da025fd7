/*
 * When a red-bag page's container ad shows, RedBagConfigPresenter calls onAdShow and then
 * onRewardAdFinish on a page implementing this, in that order.
 */
package com.velvolor.sdk.adcore;

import com.velvolor.uroi.adcore.RewardAdListener;

/**
 * Hears a red-bag popup's reward ad: shown, result, finished, dismissed, closed or failed.
 */
public interface AdEventListener extends RewardAdListener {

    void onRewardAdDismiss();

    void onAdShow();

    void onAdClose();

    void onRewardAdFinish();

    void onAdError(int code);

    /** The same result as onRewardVideoResult: rewarded, played to its end, the reward it names. */
    void onAdResult(boolean success, boolean complete, int amount);
}
