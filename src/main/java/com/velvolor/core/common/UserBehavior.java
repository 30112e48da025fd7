/*
 * Each check reads one boolean from the shared AdPrefs instance under its own key, and reports
 * false when that key was never written.
 */
package com.velvolor.core.common;

import com.velvolor.uroi.adcore.AdPrefs;

/** What the user has done, as the ad side stores it (AdPrefs flags). */
public class UserBehavior {

    public static boolean isKeyReturned() {
        return AdPrefs.getInstance().getBoolean("sp_key_user_key_return", false);
    }

    public static boolean isCustomActDone() {
        return AdPrefs.getInstance().getBoolean("sp_key_custom_act_done", false);
    }

    public static boolean isCustomStayDone() {
        return AdPrefs.getInstance().getBoolean("sp_key_custom_stay_done", false);
    }
}
