/*
 * Thin static wrappers over android.util.Log at debug, info and error levels. log and debug go to
 * d, info to i.
 */
package com.velvolor.uroi.adcore;

import android.util.Log;

/** The app's log helper (LogUtil, LogHelper and Logger are this helper under other names). */
public class LogUtils {

    protected LogUtils() {
    }

    public static void d(String tag, String msg) {
        // String.valueOf makes a null message log as "null".
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }
}
