/*
 * Everything uses the default locale and time zone. parse turns stored yyyy-MM-dd HH:mm:ss text
 * into epoch millis, giving 0 for null or unparseable text. The today and elapsed checks build on
 * it.
 */
package com.velvolor.uroi.adcore;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Local-time helpers. Stored times are text in the form of getCurrentTime().
 */
public class TimeUtil {

    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String formatNow(String pattern) {
        // Makes a new formatter on every call, since SimpleDateFormat instances are not
        // thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    public static String getCurrentTime() {
        return formatNow(TIME_PATTERN);
    }

    public static boolean isToday(Date date) {
        if (date == null) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        // The same day means the same year and the same day of year in the local calendar.
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isToday(String time) {
        long millis = parse(time);
        // The millis > 0 test makes null or unparseable text count as not today.
        return millis > 0 && isToday(new Date(millis));
    }

    /** Milliseconds since the stored time; an unreadable time counts as the epoch. */
    public static long getElapsedMillis(String time) {
        return System.currentTimeMillis() - parse(time);
    }

    public static boolean isMinutesPassed(String time, int minutes) {
        // For example, 5 minutes is 300000 ms. Unparseable text always counts as passed, since its
        // elapsed time runs from the epoch.
        return getElapsedMillis(time) >= minutes * 60 * 1000L;
    }

    private static long parse(String time) {
        if (time == null) {
            return 0L;
        }
        try {
            return new SimpleDateFormat(TIME_PATTERN, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }
}
