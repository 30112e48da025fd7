package com.velvolor.core.common;

/** Logging switches, set on for debug builds. */
public class LogConfig {

    private static boolean enabled;
    private static boolean verbose;

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static void setVerbose(boolean on) {
        verbose = on;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isVerbose() {
        return verbose;
    }
}
