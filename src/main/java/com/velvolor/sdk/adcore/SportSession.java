package com.velvolor.sdk.adcore;

/**
 * Marks whether a run or walk is going on (from the running screen's start to its end).
 */
public class SportSession {
    private static boolean active;

    public static void begin() {
        active = true;
    }

    public static void end() {
        active = false;
    }
}
