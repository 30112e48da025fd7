package com.velvolor.core.common;

import android.content.Context;

/** Holds the application context for the app's databases. */
public class DatabaseManager {

    private static final DatabaseManager INSTANCE = new DatabaseManager();
    private Context context;

    public static DatabaseManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
