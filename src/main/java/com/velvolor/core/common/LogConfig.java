/*
 * Both setters are empty and store nothing, so calling them has no effect.
 */
package com.velvolor.core.common;

/** Logging switches, set on for debug builds; LogUtils logs at every level, so nothing reads them. */
public class LogConfig {

    public static void setEnabled(boolean on) {
    }

    public static void setVerbose(boolean on) {
    }
}
