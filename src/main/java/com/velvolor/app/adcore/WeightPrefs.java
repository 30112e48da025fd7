/*
 * Static access to weight settings and day-keyed maps in MMKV. Every day map is one JSON string.
 * readDays() parses it into a TreeMap, and saveDay() reads the whole map, sets one day and writes
 * it all back. TodayStepService reuses both on its own store. Setting a start or target weight, or
 * saving a weight, stamps update_time; moods do not.
 */
package com.velvolor.app.adcore;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Start and target weight (whole kg), the weight diary (kg and mood by day, yyyyMMdd) and when
 * a weight last changed, kept on the device (MMKV id "weight_prefs").
 */
public class WeightPrefs {

    private static MMKV store() {
        return MMKV.mmkvWithID("weight_prefs");
    }

    public static int getStartWeight() {
        return store().decodeInt("start_weight", 0);
    }

    public static void setStartWeight(int kg) {
        store().encode("start_weight", kg);
        touch();
    }

    public static int getTargetWeight() {
        return store().decodeInt("target_weight", 0);
    }

    public static void setTargetWeight(int kg) {
        store().encode("target_weight", kg);
        touch();
    }

    /** "MM-dd HH:mm" of the last change, "--" before any. */
    public static String getUpdateTime() {
        return store().decodeString("update_time", "--");
    }

    /** The diary: kg by day (yyyyMMdd), oldest first. */
    public static TreeMap<Integer, Float> getWeights() {
        return readDays(store(), "weights", Float.class);
    }

    /** The diary's moods (1-5) by day (yyyyMMdd). */
    public static TreeMap<Integer, Integer> getMoods() {
        return readDays(store(), "moods", Integer.class);
    }

    /** A map by day (yyyyMMdd), kept as JSON under key. */
    public static <V> TreeMap<Integer, V> readDays(MMKV store, String key, Class<V> type) {
        // Nothing stored yet gives an empty map, never null.
        String json = store.decodeString(key, null);
        TreeMap<Integer, V> days = new TreeMap<>();
        if (json != null) {
            // A Map<Integer, V> type is built at run time, so Gson turns the JSON object's string
            // keys back into Integers and the values into V.
            Map<Integer, V> stored = new Gson().fromJson(json, TypeToken.getParameterized(Map.class, Integer.class, type).getType());
            days.putAll(stored);
        }
        return days;
    }

    /** Keeps value as the day's entry of the map under key. */
    public static <V> void saveDay(MMKV store, String key, long dayMillis, V value, Class<V> type) {
        TreeMap<Integer, V> days = readDays(store, key, type);
        // A second value on the same day replaces the first.
        days.put(dayKey(dayMillis), value);
        store.encode(key, new Gson().toJson(days));
    }

    /** The diary's key of the day: yyyyMMdd as a number. */
    public static int dayKey(long dayMillis) {
        // Eight digits, so the numeric order of the keys is date order, and the TreeMap keeps days
        // oldest first.
        return Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date(dayMillis)));
    }

    public static void saveWeight(long dayMillis, float kg) {
        saveDay(store(), "weights", dayMillis, kg, Float.class);
        touch();
    }

    public static void saveMood(long dayMillis, int mood) {
        saveDay(store(), "moods", dayMillis, mood, Integer.class);
    }

    private static void touch() {
        store().encode("update_time", new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date()));
    }
}
