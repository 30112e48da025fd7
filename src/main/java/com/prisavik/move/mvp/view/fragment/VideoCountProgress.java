/*
 * Reports the reward-video task as a watched/required pair for display.
 */
package com.prisavik.move.mvp.view.fragment;

import com.velvolor.uroi.adcore.CacheStore2;
import com.velvolor.uroi.adcore.VideoConfig;

/**
 * Progress of the reward-video task that gates the withdrawal.
 */
public class VideoCountProgress {

    /** {videos watched, videos required}; the watched count stops at the required one. */
    public static int[] getVideoProgress() {
        int required = VideoConfig.getInstance().getRequiredVideoCount();
        // Capped so progress never reads past full: 7 watched of 5 required gives {5, 5}.
        return new int[]{Math.min(CacheStore2.getIncentiveVideoCount(), required), required};
    }
}
