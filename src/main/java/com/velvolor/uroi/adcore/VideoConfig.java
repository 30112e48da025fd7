/*
 * getRequiredVideoCount always returns the fixed 3; the value is not read from storage or any
 * strategy config.
 */
package com.velvolor.uroi.adcore;

/**
 * How many reward videos must be watched before the cash balance can be withdrawn.
 */
public class VideoConfig {
    private static final int REQUIRED_VIDEO_COUNT = 3;
    private static final VideoConfig INSTANCE = new VideoConfig();

    public static VideoConfig getInstance() {
        return INSTANCE;
    }

    public int getRequiredVideoCount() {
        return REQUIRED_VIDEO_COUNT;
    }
}
