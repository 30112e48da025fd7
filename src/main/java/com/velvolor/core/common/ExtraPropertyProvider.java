/*
 * Parses string sets stored in AdPrefs into maps; the other property providers reuse read with
 * their own keys.
 */
package com.velvolor.core.common;

import com.velvolor.uroi.adcore.AdPrefs;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** Extra user properties stored as "key=value" entries under AdPrefs "sp_key_extra_props". */
public class ExtraPropertyProvider {

    private static final ExtraPropertyProvider INSTANCE = new ExtraPropertyProvider();

    public static ExtraPropertyProvider getInstance() {
        return INSTANCE;
    }

    public Map<String, String> getProperties() {
        return read("sp_key_extra_props");
    }

    /** The "key=value" entries stored under prefsKey as a map, or null when there are none. */
    static Map<String, String> read(String prefsKey) {
        Set<String> entries = AdPrefs.getInstance().getStringSet(prefsKey, null);
        // Returns null rather than an empty map when the set is missing or empty. A stored set
        // whose entries all lack a key still gives an empty map.
        if (entries == null || entries.isEmpty()) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        for (String entry : entries) {
            // Splits at the first '=', so values may contain '=': "a=b=c" gives key "a" and value
            // "b=c". Entries with no '=' or an empty key are skipped.
            int eq = entry.indexOf('=');
            if (eq > 0) {
                // When two entries share a key, the one iterated last wins, and the iteration
                // order of the set is unspecified.
                map.put(entry.substring(0, eq), entry.substring(eq + 1));
            }
        }
        return map;
    }
}
