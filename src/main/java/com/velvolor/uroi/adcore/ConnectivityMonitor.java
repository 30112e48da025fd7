package com.velvolor.uroi.adcore;

/**
 * Glide's ConnectivityMonitor; its listener hears a change as {@code Xl(isConnected)}.
 */
public interface ConnectivityMonitor extends com.bumptech.glide.manager.ConnectivityMonitor {

    interface ConnectivityListener extends com.bumptech.glide.manager.ConnectivityMonitor.ConnectivityListener {
        void Xl(boolean isConnected);

        @Override
        default void onConnectivityChanged(boolean isConnected) {
            Xl(isConnected);
        }
    }
}
