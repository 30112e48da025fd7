/*
 * Two static flags, both false until set, that the readers combine: the splash is off if either
 * flag is set, and the commercial SDK is off only when restricted is set.
 */
package com.velvolor.core.common;

/**
 * Process-wide switches. A store-review channel (MyApplication.checkSpecialChannel) gets no splash
 * ad on return; a restricted environment (EarlyInitializer) gets no splash and no commercial SDK.
 */
public class AppState {

    private static boolean specialChannel;
    private static boolean restricted;

    public static void setSpecialChannel(boolean special) {
        specialChannel = special;
    }

    public static void setRestricted(boolean value) {
        restricted = value;
    }

    /**
     * For example, a special channel on an unrestricted device gives true here but false from
     * isCommercialDisabled.
     */
    public static boolean isSplashDisabled() {
        return specialChannel || restricted;
    }

    public static boolean isCommercialDisabled() {
        return restricted;
    }
}
