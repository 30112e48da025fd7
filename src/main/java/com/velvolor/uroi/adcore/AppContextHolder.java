/*
 * Static holder for one Context. getContext returns null, and getPackageName throws, until init
 * has run.
 */
package com.velvolor.uroi.adcore;

import android.content.Context;

/**
 * Holds the application context, set once by MyApplication.onCreate.
 */
public class AppContextHolder {

    private static Context context;

    public static void init(Context ctx) {
        // Keeps the application context when one exists, so an activity passed in is not held
        // here.
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }

    public static String getPackageName() {
        return context.getPackageName();
    }
}
