/*
 * Static helpers with no state, for trace points and timestamps.
 */
package com.velvolor.sdk.adcore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers for trace positions and times.
 */
public class TraceUtils {

    /** A position at (0, 0) means no fix. */
    public static boolean isZeroPoint(double latitude, double longitude) {
        // Both coordinates must be within 1e-6 of zero, so (0, 0.5) does not count as a zero
        // point.
        return Math.abs(latitude) < 1e-6 && Math.abs(longitude) < 1e-6;
    }

    /** Milliseconds since the epoch as "yyyy-MM-dd HH:mm:ss". */
    public static String formatTime(long timeMillis) {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe; the
        // device's default time zone applies.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(timeMillis));
    }
}
