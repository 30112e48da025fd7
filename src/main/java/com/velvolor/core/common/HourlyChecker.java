/*
 * Each check first creates or fetches the switch config, then asks AdRefreshNotifier to refresh,
 * which does nothing unless a listener is set.
 */
package com.velvolor.core.common;

/** Runs every hour from the app's loop: reloads the configs and refreshes the ads. */
public class HourlyChecker {

    private static final HourlyChecker INSTANCE = new HourlyChecker();

    public static HourlyChecker getInstance() {
        return INSTANCE;
    }

    public void check() {
        ConfigPreloader.getInstance().preload();
        AdRefreshNotifier.refresh();
    }
}
