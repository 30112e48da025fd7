/*
 * Holds the nested Config, whose refresh interval is 30 seconds unless a stored config sets
 * refreshSeconds.
 */
package com.velvolor.uroi.adcore;

/**
 * How an ad slot behaves.
 */
public class AdStrategy {

    /** One slot's strategy: how often its ad is reloaded. */
    public static class Config {
        public int refreshSeconds = 30;

        public int getRefreshSeconds() {
            return refreshSeconds;
        }
    }
}
