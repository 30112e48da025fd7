/*
 * An immutable pair of a strategy key and the red-bag config loaded under it; the getters return
 * the final fields unchanged.
 */
package com.velvolor.uroi.adcore;

/**
 * A red-bag strategy was loaded under this strategy key.
 */
public class StrategyLoadedEvent {
    public final String key;
    public final RedBagStrategy.Config config;

    public StrategyLoadedEvent(String key, RedBagStrategy.Config config) {
        this.key = key;
        this.config = config;
    }

    public String getKey() {
        return key;
    }

    public RedBagStrategy.Config getConfig() {
        return config;
    }
}
