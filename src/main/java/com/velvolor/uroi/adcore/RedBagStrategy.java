/*
 * Config is a plain holder with public fields and matching getters.
 */
package com.velvolor.uroi.adcore;

/**
 * A red bag's rules: minutes between two claims and claims a day (0 = not set).
 */
public class RedBagStrategy {

    public static class Config {
        /**
         * A double, so a fraction of a minute can be set: 0.5 is thirty seconds.
         */
        public double intervalMinutes;
        public int dailyLimit;

        public double getIntervalMinutes() {
            return intervalMinutes;
        }

        public int getDailyLimit() {
            return dailyLimit;
        }
    }
}
