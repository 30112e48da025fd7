package com.velvolor.uroi.adcore;

import com.bumptech.glide.manager.LifecycleListener;

/**
 * Glide's Lifecycle under the names RequestManager calls: {@code ba} adds a listener, {@code Xl}
 * removes one.
 */
public interface Lifecycle extends com.bumptech.glide.manager.Lifecycle {

    default void ba(LifecycleListener listener) {
        addListener(listener);
    }

    default void Xl(LifecycleListener listener) {
        removeListener(listener);
    }
}
