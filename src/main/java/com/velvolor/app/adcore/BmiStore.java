/*
 * Saves and loads one BmiResultBean as JSON, opening the store by id on each call.
 */
package com.velvolor.app.adcore;

import com.example.exerciseui.bean.BmiResultBean;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

/**
 * The height and weight of the last BMI computed, kept on the device (MMKV id "bmi_store").
 */
public class BmiStore {

    private static MMKV store() {
        return MMKV.mmkvWithID("bmi_store");
    }

    /** null before the first save. */
    public static BmiResultBean getBmiResult() {
        String json = store().decodeString("bmi_result", null);
        // Gson turns the stored JSON back into a BmiResultBean.
        return json == null ? null : new Gson().fromJson(json, BmiResultBean.class);
    }

    public static void saveBmiResult(double height, double weight) {
        // Overwrites the previous result; only the latest is kept.
        store().encode("bmi_result", new Gson().toJson(new BmiResultBean(height, weight)));
    }
}
