/*
 * Formats numbers with a new DecimalFormat built from the pattern on every call.
 */
package com.velvolor.sdk.adcore;

import java.text.DecimalFormat;

public class NumberUtils {

    /** value written with a DecimalFormat pattern, e.g. 2.5 with "0.0" gives "2.5". */
    public static String format(double value, String pattern) {
        return new DecimalFormat(pattern).format(value);
    }
}
