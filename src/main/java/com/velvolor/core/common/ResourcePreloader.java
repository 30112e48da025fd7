/*
 * A single shared instance whose preload returns at once without doing anything, so calling it has
 * no effect.
 */
package com.velvolor.core.common;

/**
 * Fetches the resources that do not ship with the app. There is no server: every resource ships
 * in the APK, so there is nothing to fetch.
 */
public class ResourcePreloader {

    private static final ResourcePreloader INSTANCE = new ResourcePreloader();

    public static ResourcePreloader getInstance() {
        return INSTANCE;
    }

    public void preload() {
    }
}
