/*
 * Formats a date with the given SimpleDateFormat pattern in the Chinese locale, using a new
 * formatter on every call.
 */
package com.velvolor.common.adcore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
