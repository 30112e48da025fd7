/*
 * Reads two custom-activation values from AdPrefs: the record string, and the property set, which
 * ExtraPropertyProvider.read parses as key=value pairs.
 */
package com.velvolor.core.common;

import com.velvolor.uroi.adcore.AdPrefs;

import java.util.Map;

/** The custom-activation record (AdPrefs "sp_key_custom_act_record") and its user properties. */
public class CustomActProvider {

    private static final CustomActProvider INSTANCE = new CustomActProvider();

    public static CustomActProvider getInstance() {
        return INSTANCE;
    }

    public String getRecord() {
        return AdPrefs.getInstance().getString("sp_key_custom_act_record");
    }

    public Map<String, String> getProperties() {
        // Returns null when nothing is stored under the key.
        return ExtraPropertyProvider.read("sp_key_custom_act_props");
    }
}
