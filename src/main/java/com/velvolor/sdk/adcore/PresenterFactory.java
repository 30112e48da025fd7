/*
 * A single shared instance builds a new RewardVideoPresenter per call, passing null first and the
 * ad id, scene and stat name unchanged.
 */
package com.velvolor.sdk.adcore;

import com.velvolor.uroi.adcore.RewardVideoPresenter;

/**
 * Makes reward-video presenters whose events reach the screen they are attached to.
 */
public class PresenterFactory {
    private static final PresenterFactory INSTANCE = new PresenterFactory();

    public static PresenterFactory getInstance() {
        return INSTANCE;
    }

    public RewardVideoPresenter createRewardVideoPresenter(long adId, String scene, String statName) {
        return new RewardVideoPresenter(null, adId, scene, statName);
    }
}
