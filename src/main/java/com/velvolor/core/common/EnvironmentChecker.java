/*
 * Three independent static checks, each answered from the current device: build properties typical
 * of emulators, an su binary at a known path, and a known hook framework class reachable from this
 * class loader.
 */
package com.velvolor.core.common;

import android.os.Build;

import java.io.File;

/** Emulator, root and hook-framework checks. */
public class EnvironmentChecker {

    /**
     * Checked in order; the first path that exists makes isRooted return true.
     */
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su",
            "/system/sbin/su", "/vendor/bin/su", "/su/bin/su", "/data/local/xbin/su", "/data/local/bin/su"};

    public static boolean isEmulator() {
        // Any one match is enough; for example, a fingerprint starting with "generic" makes the
        // device count as an emulator.
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion") || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("ranchu") || Build.PRODUCT.startsWith("sdk");
    }

    public static boolean isRooted() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isHooked() {
        for (String name : new String[]{"de.robv.android.xposed.XposedBridge", "com.saurik.substrate.MS"}) {
            try {
                // initialize is false, so the class is only looked up, not initialized.
                // ClassNotFoundException means the framework is absent, and the next name is
                // tried.
                Class.forName(name, false, EnvironmentChecker.class.getClassLoader());
                return true;
            } catch (ClassNotFoundException ignored) {
            }
        }
        return false;
    }
}
