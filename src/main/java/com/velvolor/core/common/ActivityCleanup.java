/*
 * Resets the session flags: the red bag is marked as not showing and its switch is turned back on,
 * so the next session starts fresh.
 */
package com.velvolor.core.common;

/**
 * Runs when the last screen of the app is destroyed: the next visit is a new session, in which the
 * cash red bag may show again.
 */
public class ActivityCleanup {

    public static void onAllDestroyed() {
        RedBagManager.getInstance().setShowing(false);
        RedBagSwitch.getInstance().setEnabled(true);
    }
}
