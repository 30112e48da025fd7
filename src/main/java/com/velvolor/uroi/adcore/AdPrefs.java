/*
 * Keeps one shared instance and adds a numeric read that accepts whatever type the value was
 * stored as.
 */
package com.velvolor.uroi.adcore;

/**
 * Ad-side values (counters, flags, timestamps) kept in the same preferences as PrefsHelper.
 */
public class AdPrefs extends PrefsHelper {

    private static final AdPrefs INSTANCE = new AdPrefs();

    public static AdPrefs getInstance() {
        return INSTANCE;
    }

    /**
     * The value under key as a number, whichever numeric type (or numeric text) stored it; 0 when
     * the key is missing or not a number.
     */
    public double getNumber(String key) {
        // Reading the value from getAll lets the code test its stored type instead of choosing a
        // typed getter.
        Object value = prefs().getAll().get(key);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            // "2.5" gives 2.5; booleans and non-numeric text such as "abc" give 0.
            return value instanceof String ? Double.parseDouble((String) value) : 0.0;
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }
}
