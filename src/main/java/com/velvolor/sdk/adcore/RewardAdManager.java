/*
 * Keeps one shared instance; each createPresenter call builds a new RewardAdPresenter for the
 * given ad id, scene and stat name.
 */
package com.velvolor.sdk.adcore;

/**
 * Makes reward-ad presenters.
 */
public class RewardAdManager {
    private static final RewardAdManager INSTANCE = new RewardAdManager();

    public static RewardAdManager getInstance() {
        return INSTANCE;
    }

    public RewardAdPresenter createPresenter(long adId, String scene, String statName) {
        return new RewardAdPresenter(adId, scene, statName);
    }
}
