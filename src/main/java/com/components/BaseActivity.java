/*
 * A shared FragmentActivity parent for the app's screens, with a static hook for the initialized
 * flag.
 */
package com.components;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the app's activities. MyApplication marks the app initialized once the user has let it
 * start (startMain); no activity asks.
 */
public class BaseActivity extends FragmentActivity {

    public static void setInitialized(boolean initialized) {
    }
}
