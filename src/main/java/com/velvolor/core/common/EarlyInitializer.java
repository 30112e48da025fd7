/*
 * One shared instance whose two entry points can only set AppState's restricted flag, never clear
 * it.
 */
package com.velvolor.core.common;

import android.app.Application;
import android.content.Context;

/**
 * Restricts the app before anything else runs: attach() when the environment check failed, init()
 * when the running package is not the one the app was built as (a repackaged copy).
 */
public class EarlyInitializer {

    private static final EarlyInitializer INSTANCE = new EarlyInitializer();

    public static EarlyInitializer getInstance() {
        return INSTANCE;
    }

    public void attach(Context context) {
        // Unconditional: any call restricts the process.
        AppState.setRestricted(true);
    }

    public void init(Application application, String packageName) {
        // For example, a build expecting one package name but running under another is restricted;
        // a match leaves the flag unchanged.
        if (!packageName.equals(application.getPackageName())) {
            AppState.setRestricted(true);
        }
    }
}
