/*
 * Checks both calendar permissions. If neither is denied, it runs the task at once; otherwise it
 * counts the request in CacheStore and asks the fragment to request them with code 139.
 */
package com.velvolor.uroi.adcore;

import android.Manifest;
import android.support.v4.app.Fragment;

/**
 * Asks for the calendar permissions (for the sign-in reminder) unless they are granted; a granted
 * request runs the task at once.
 */
public class CalendarPermissionHelper {

    public static final String[] PERMISSIONS = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};

    public static void request(Fragment fragment, Runnable onGranted) {
        // A fragment with no context returns without running the task or asking for permissions.
        if (fragment.getContext() == null) {
            return;
        }
        boolean granted = true;
        for (String permission : PERMISSIONS) {
            // granted stays true only if neither permission is denied.
            granted &= !PermissionChecker.isDenied(permission);
        }
        if (granted) {
            if (onGranted != null) {
                onGranted.run();
            }
        } else {
            CacheStore.incrementReminderPermissionTimes();
            // On this path the task is not run here; the answer goes to the fragment under code
            // 139.
            fragment.requestPermissions(PERMISSIONS, 139);
        }
    }
}
