/*
 * Keeps one shared instance; getVideoTaskCount reads VideoConfig on every call, so it always
 * returns VideoConfig's current required count.
 */
package com.velvolor.sdk.adcore;

import com.velvolor.uroi.adcore.VideoConfig;

/**
 * The video task of the withdrawal: the same count as VideoConfig.
 */
public class TaskConfig {
    private static final TaskConfig INSTANCE = new TaskConfig();

    public static TaskConfig getInstance() {
        return INSTANCE;
    }

    public int getVideoTaskCount() {
        return VideoConfig.getInstance().getRequiredVideoCount();
    }
}
