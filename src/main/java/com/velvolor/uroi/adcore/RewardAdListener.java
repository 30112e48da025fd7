/*
 * Callbacks for one reward video: a failure with its code, the video shown, a countdown in
 * milliseconds left, the view made for it, and the reward outcome; none of them has to be
 * implemented.
 */
package com.velvolor.uroi.adcore;

import android.view.View;

/**
 * Hears a reward video's progress; a listener overrides the callbacks it needs.
 */
public interface RewardAdListener {

    default void onAdFail(int errorCode) {
    }

    default void onAdShown() {
    }

    default void onAdTick(long millisLeft) {
    }

    default void onAdViewCreated(View view) {
    }

    /** success: the video rewarded; complete: it played to its end; amount: the reward it names. */
    default void onRewardVideoResult(boolean success, boolean complete, int amount) {
    }
}
