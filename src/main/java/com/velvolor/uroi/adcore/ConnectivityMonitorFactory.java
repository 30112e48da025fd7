package com.velvolor.uroi.adcore;

import android.content.Context;

/**
 * Glide's ConnectivityMonitorFactory under the name RequestManager calls.
 */
public interface ConnectivityMonitorFactory {

    ConnectivityMonitor Xl(Context context, ConnectivityMonitor.ConnectivityListener listener);
}
