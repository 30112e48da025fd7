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
 * Start and target weight (whole kg), the weight diary (kg by day, yyyyMMdd) and when any of
 * them last changed, kept on the device (MMKV id "weight_prefs").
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
        String json = store().decodeString("weights", null);
        TreeMap<Integer, Float> weights = new TreeMap<>();
        if (json != null) {
            Map<Integer, Float> stored = new Gson().fromJson(json, new TypeToken<Map<Integer, Float>>() {}.getType());
            weights.putAll(stored);
        }
        return weights;
    }

    /** The diary's key of the day: yyyyMMdd as a number. */
    public static int dayKey(long dayMillis) {
        return Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date(dayMillis)));
    }

    public static void saveWeight(long dayMillis, float kg) {
        TreeMap<Integer, Float> weights = getWeights();
        weights.put(dayKey(dayMillis), kg);
        store().encode("weights", new Gson().toJson(weights));
        touch();
    }

    private static void touch() {
        store().encode("update_time", new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date()));
    }
}
