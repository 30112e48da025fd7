/*
 * The count lives in the MMKV instance video_cash, keyed by rewarded_ plus today's yyyy-MM-dd
 * text, so each day starts at 0.
 */
package com.velvolor.uroi.adcore;

import com.tencent.mmkv.MMKV;

/**
 * Counts the video-cash rewards shown, per day.
 */
public class VideoCashManager {
    public static VideoCashManager instance;

    public static synchronized VideoCashManager getInstance() {
        if (instance == null) {
            instance = new VideoCashManager();
        }
        return instance;
    }

    public void markRewarded() {
        String key = "rewarded_" + TimeUtil.formatNow("yyyy-MM-dd");
        MMKV mmkv = MMKV.mmkvWithID("video_cash");
        // Adds one to today's stored count, treating an absent count as 0.
        mmkv.encode(key, mmkv.decodeInt(key, 0) + 1);
    }
}
