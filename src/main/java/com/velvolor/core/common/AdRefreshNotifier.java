/*
 * A single static listener slot. setListener replaces any earlier listener, and refresh calls it
 * on the caller's thread or does nothing when none is set.
 */
package com.velvolor.core.common;

/** Tells the one listener (MyApplication) that the loaded ads should be refreshed. */
public class AdRefreshNotifier {

    public interface Listener {
        void onRefresh();
    }

    private static Listener listener;

    public static void setListener(Listener l) {
        listener = l;
    }

    public static void refresh() {
        if (listener != null) {
            listener.onRefresh();
        }
    }
}
