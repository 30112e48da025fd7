/*
 * Wraps a single private SharedPreferences file in typed getters and putters, reached through one
 * shared instance. Each call fetches the file again from the context AppContextHolder gives. Every
 * put commits with apply, so the new value reads back at once while the disk write finishes in the
 * background.
 */
package com.velvolor.uroi.adcore;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * The app's plain key/value preferences, one SharedPreferences file over the application context.
 */
public class PrefsHelper {

    private static final String NAME = "app_prefs";
    private static final PrefsHelper INSTANCE = new PrefsHelper();

    public static PrefsHelper getInstance() {
        return INSTANCE;
    }

    /**
     * A subclass may override this to point every method at other preferences.
     */
    protected SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        // A missing key reads as false.
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public String getString(String key) {
        // A missing key reads as null.
        return getString(key, null);
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public Set<String> getStringSet(String key, Set<String> defValue) {
        // The returned set belongs to SharedPreferences, so callers should copy it before changing
        // it.
        return prefs().getStringSet(key, defValue);
    }

    public void putStringSet(String key, Set<String> value) {
        prefs().edit().putStringSet(key, value).apply();
    }
}
