/*
 * Finds the current process name, on API 28 and up from Application.getProcessName and below that
 * by matching this process's pid among the running app processes; the main process is the one
 * named exactly like the package.
 */
package com.velvolor.core.common;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

/** The name of the running process and whether it is the app's main one. */
public class ProcessUtil {

    public static boolean isMainProcess(Context context) {
        return TextUtils.equals(getProcessName(context), context.getPackageName());
    }

    public static String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                // Only the entry with this process's own pid gives the name; when none matches the
                // result is null, and isMainProcess then reports false.
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return null;
    }
}
