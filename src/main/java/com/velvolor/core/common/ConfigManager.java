/*
 * Creates one SwitchConfig per name on first request and keeps it in a map for the life of the
 * process.
 */
package com.velvolor.core.common;

import java.util.HashMap;
import java.util.Map;

/** The app's configs by name, read from the device once and then kept. */
public class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();
    private final Map<String, SwitchConfig> configs = new HashMap<>();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized, so two threads asking for a new name get the same instance; for example, two
     * calls with "switch" return one object.
     */
    public synchronized SwitchConfig getConfig(String name) {
        SwitchConfig config = configs.get(name);
        if (config == null) {
            config = new SwitchConfig(name);
            configs.put(name, config);
        }
        return config;
    }
}
