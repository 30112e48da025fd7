/*
 * Reads string meta-data entries from the app's manifest through the package manager. It uses the
 * context from AppContextHolder, which must be set before either getter is called.
 */
package com.velvolor.core.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.velvolor.uroi.adcore.AppContextHolder;

/** The release channel and the analytics app key, from the manifest's meta-data. */
public class ChannelUtil {

    public static String getChannel() {
        return meta("CHANNEL");
    }

    public static String getAppKey() {
        return meta("APP_KEY");
    }

    private static String meta(String name) {
        Context context = AppContextHolder.getContext();
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle data = info.metaData;
            // Returns null when the manifest has no meta-data or no such key, or when the package
            // lookup fails. A value stored as something other than a string also gives null from
            // getString.
            return data == null ? null : data.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
