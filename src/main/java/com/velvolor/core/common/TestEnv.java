/*
 * True when the system reports a test harness run or a monkey-driven user; either one suffices.
 */
package com.velvolor.core.common;

import android.app.ActivityManager;

/** Whether the app runs in a test harness or under the monkey. */
public class TestEnv {

    public static boolean isTestMode() {
        return ActivityManager.isRunningInTestHarness() || ActivityManager.isUserAMonkey();
    }
}
