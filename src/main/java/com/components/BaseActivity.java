package com.components;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the app's activities. MyApplication marks the app initialized once the user has let it
 * start (startMain).
 */
public class BaseActivity extends FragmentActivity {

    private static boolean sInitialized;

    public static void setInitialized(boolean initialized) {
        sInitialized = initialized;
    }

    public static boolean isInitialized() {
        return sInitialized;
    }
}
