/*
 * Both methods have empty bodies, so calls in any order change nothing.
 */
package com.velvolor.sdk.adcore;

/**
 * Marks the start and end of a run or walk on the running screen; nothing reads the mark.
 */
public class SportSession {

    public static void begin() {
    }

    public static void end() {
    }
}
