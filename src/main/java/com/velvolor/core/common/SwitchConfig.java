/*
 * Each instance opens its own MMKV store named "config_" plus the given name and reads every
 * setting fresh on each call, falling back to the default when the key is absent; record is the
 * only method that writes.
 */
package com.velvolor.core.common;

import android.app.Activity;

import com.tencent.mmkv.MMKV;

/**
 * The "switch" config, kept on the device (MMKV id "config_switch"): which screens may show the
 * return splash ad (all but the simple class names listed, comma-separated, under "exclude"), whether the return goes to the web
 * instead, the splash interval (default 10 min), the red bag after a withdrawal and counters of the skipped cases.
 */
public class SwitchConfig {

    public static final long DEFAULT_SPLASH_INTERVAL = 10 * 60 * 1000L;
    private final MMKV store;

    public SwitchConfig(String name) {
        store = MMKV.mmkvWithID("config_" + name);
    }

    public boolean matches(Activity activity) {
        // Commas around both the list and the name make only whole names match: exclude
        // "MainActivity,WebActivity" becomes ",MainActivity,WebActivity,", which excludes
        // MainActivity but not an activity named Main.
        String excluded = "," + store.decodeString("exclude", "") + ",";
        return !excluded.contains("," + activity.getClass().getSimpleName() + ",");
    }

    public boolean shouldGotoWeb() {
        return store.decodeBool("goto_web", false);
    }

    public long getSplashInterval() {
        return store.decodeLong("splash_interval", DEFAULT_SPLASH_INTERVAL);
    }

    /** Which red bag follows a withdrawal: 0 the cash red bag, else the sign-in red bag when due. */
    public int getCashRedPacketType() {
        return store.decodeInt("cash_red_packet_type", 0);
    }

    /** Counts one more case of the given kind, e.g. "time_interval". */
    public void record(String key) {
        store.encode("record_" + key, store.decodeInt("record_" + key, 0) + 1);
    }
}
