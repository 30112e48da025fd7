/*
 * Adds no state of its own; the constructor hands the total seconds and the medal flag straight to
 * SportData.
 */
package com.velvolor.common.adcore;

import com.velvolor.sdk.adcore.SportData;

/**
 * The record page's name for SportData: today's sport so far.
 */
public class ResultBean extends SportData {
    public ResultBean(int totalSeconds, boolean medalTaken) {
        super(totalSeconds, medalTaken);
    }
}
