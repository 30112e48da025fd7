/*
 * Tests the FLAG_DEBUGGABLE bit of the app's ApplicationInfo, read through AppContextHolder's
 * context on every call.
 */
package com.velvolor.core.common;

import android.content.pm.ApplicationInfo;

import com.velvolor.uroi.adcore.AppContextHolder;

/** Whether this is a debuggable build. */
public class DebugConfig {

    public static boolean isDebug() {
        return (AppContextHolder.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
