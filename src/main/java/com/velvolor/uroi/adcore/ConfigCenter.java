/*
 * Reads configs stored as JSON in the config_center MMKV store, keyed by the id written as text,
 * and decodes each with Gson into the requested class.
 */
package com.velvolor.uroi.adcore;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

/**
 * The configs kept on the device, as JSON by config id; a config never stored reads as the
 * class's defaults.
 */
public class ConfigCenter {

    private static final ConfigCenter INSTANCE = new ConfigCenter();

    public static ConfigCenter getInstance() {
        return INSTANCE;
    }

    public <T> T getConfig(int id, Class<T> type) {
        String json = MMKV.mmkvWithID("config_center").decodeString(String.valueOf(id));
        if (json != null) {
            return new Gson().fromJson(json, type);
        }
        try {
            // Falls back to a new instance made by the no-argument constructor; a class without an
            // accessible one gives null.
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
