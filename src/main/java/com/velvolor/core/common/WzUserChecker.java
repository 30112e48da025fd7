/*
 * One eagerly created instance asks AdPrefs on every call, so a flag written later is seen at
 * once; an absent flag means false.
 */
package com.velvolor.core.common;

import com.velvolor.uroi.adcore.AdPrefs;

/** Whether the ad side marked the user a wz user (AdPrefs "sp_key_wz_user"). */
public class WzUserChecker {

    private static final WzUserChecker INSTANCE = new WzUserChecker();

    public static WzUserChecker getInstance() {
        return INSTANCE;
    }

    public boolean isWzUser() {
        return AdPrefs.getInstance().getBoolean("sp_key_wz_user", false);
    }
}
