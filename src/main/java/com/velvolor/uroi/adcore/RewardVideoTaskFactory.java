/*
 * One shared, stateless factory. Each createTask call returns a fresh RewardVideoTask; tasks share
 * nothing but the presenter's static preload map.
 */
package com.velvolor.uroi.adcore;

/**
 * Makes the withdrawal screen's reward-video tasks.
 */
public class RewardVideoTaskFactory {
    private static final RewardVideoTaskFactory INSTANCE = new RewardVideoTaskFactory();

    public static RewardVideoTaskFactory getInstance() {
        return INSTANCE;
    }

    public RewardVideoTask createTask(long adId, String scene, String statName) {
        return new RewardVideoTask(adId, scene, statName);
    }
}
