/*
 * A single shared instance hands the id to RewardVideoPresenter.preload with the application
 * context from AppContextHolder, so callers need no Context of their own.
 */
package com.velvolor.sdk.adcore;

import com.velvolor.uroi.adcore.AppContextHolder;
import com.velvolor.uroi.adcore.RewardVideoPresenter;

/**
 * Loads a reward video ahead of its show.
 */
public class AdPreloader {
    private static final AdPreloader INSTANCE = new AdPreloader();

    public static AdPreloader getInstance() {
        return INSTANCE;
    }

    public void preload(long adId) {
        RewardVideoPresenter.preload(AppContextHolder.getContext(), adId);
    }
}
