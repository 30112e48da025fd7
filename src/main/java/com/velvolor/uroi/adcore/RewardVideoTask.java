/*
 * A RewardVideoPresenter built with no listener, so host() falls back to getView() for every
 * event.
 */
package com.velvolor.uroi.adcore;

/**
 * RewardVideoPresenter under the name the withdrawal screen uses; its events reach the screen it
 * is attached to.
 */
public class RewardVideoTask extends RewardVideoPresenter {

    public RewardVideoTask(long adId, String scene, String statName) {
        super(null, adId, scene, statName);
    }
}
