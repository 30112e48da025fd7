/*
 * Both checks take epoch millis, where 0 or less means never set: isInWindow then returns false
 * and isDue returns true.
 */
package com.velvolor.uroi.adcore;

import java.util.Date;

/**
 * Checks a stored timestamp against now.
 */
public class TimeWindowChecker {

    /** The window opens at the first-open time: set, and not in the future. */
    public static boolean isInWindow(long startTime) {
        return startTime > 0 && System.currentTimeMillis() >= startTime;
    }

    /** A once-a-day item is due when it was never stamped or last stamped before today. */
    public static boolean isDue(long lastTime) {
        // Whether it is the same day is judged by TimeUtil's local calendar.
        return lastTime <= 0 || !TimeUtil.isToday(new Date(lastTime));
    }
}
