/*
 * Two static helpers: one asks a fragment to request a single permission, the other compares the
 * app context's current grant against PERMISSION_GRANTED.
 */
package com.velvolor.uroi.adcore;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

/**
 * Checks and asks for single runtime permissions.
 */
public class PermissionChecker {

    /** The answer comes to the fragment's onRequestPermissionsResult with {@code requestCode}. */
    public static void requestPermission(Fragment fragment, int requestCode, String permission) {
        // The single permission is wrapped in a one-element array.
        fragment.requestPermissions(new String[]{permission}, requestCode);
    }

    public static boolean isDenied(String permission) {
        // True for any state other than granted.
        return ContextCompat.checkSelfPermission(AppContextHolder.getContext(), permission)
                != PackageManager.PERMISSION_GRANTED;
    }
}
