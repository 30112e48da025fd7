/*
 * Holds only the nested Item, whose public enabled field starts false and is returned by
 * isEnabled.
 */
package com.velvolor.uroi.adcore;

/**
 * The config of the in-app activity that the walk page offers.
 */
public class ActivityAdConfig {

    /** The activity's switch; off unless a config turns it on. */
    public static class Item {
        public boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }
    }
}
