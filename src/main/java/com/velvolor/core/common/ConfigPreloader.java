/*
 * Creates the "switch" config through ConfigManager. Once it exists, later calls get the kept
 * instance and create nothing.
 */
package com.velvolor.core.common;

/** Reads the configs the app starts with, so the first screen finds them loaded. */
public class ConfigPreloader {

    private static final ConfigPreloader INSTANCE = new ConfigPreloader();

    public static ConfigPreloader getInstance() {
        return INSTANCE;
    }

    public void preload() {
        ConfigManager.getInstance().getConfig("switch");
    }
}
