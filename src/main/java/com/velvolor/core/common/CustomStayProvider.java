/*
 * One shared instance that reads the stored custom-stay record string from AdPrefs on each call;
 * nothing is cached.
 */
package com.velvolor.core.common;

import com.velvolor.uroi.adcore.AdPrefs;

/** The custom-stay record (AdPrefs "sp_key_custom_stay_record"). */
public class CustomStayProvider {

    private static final CustomStayProvider INSTANCE = new CustomStayProvider();

    public static CustomStayProvider getInstance() {
        return INSTANCE;
    }

    public String getRecord() {
        return AdPrefs.getInstance().getString("sp_key_custom_stay_record");
    }
}
