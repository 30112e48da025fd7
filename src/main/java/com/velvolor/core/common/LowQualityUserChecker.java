/*
 * Reads the stored flag from AdPrefs on each call; a user who was never marked reads as false.
 */
package com.velvolor.core.common;

import com.velvolor.uroi.adcore.AdPrefs;

/** Whether the ad side marked the user low quality (AdPrefs "sp_key_low_quality_user"). */
public class LowQualityUserChecker {

    private static final LowQualityUserChecker INSTANCE = new LowQualityUserChecker();

    public static LowQualityUserChecker getInstance() {
        return INSTANCE;
    }

    public boolean isLowQuality() {
        return AdPrefs.getInstance().getBoolean("sp_key_low_quality_user", false);
    }
}
