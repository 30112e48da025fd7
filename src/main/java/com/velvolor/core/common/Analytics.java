/*
 * Only init has an effect: it stores the app key and the manifest's channel as EventReporter user
 * properties.
 */
package com.velvolor.core.common;

import android.app.Application;

import com.velvolor.uroi.adcore.EventReporter;

import java.util.HashMap;
import java.util.Map;

/**
 * Start of the app's analytics. Events go to the local EventReporter; init hands it the app key
 * and channel as user properties.
 */
public class Analytics {

    public static void setDebug(boolean on) {
    }

    /**
     * application, debugMode and maxCached are not read. When the manifest has no CHANNEL entry,
     * the channel is put into the map as null.
     */
    public static void init(Application application, boolean debugMode, String appKey, int maxCached) {
        Map<String, String> props = new HashMap<>();
        props.put("app_key", appKey);
        props.put("channel", ChannelUtil.getChannel());
        EventReporter.setUserProperties(props);
    }
}
