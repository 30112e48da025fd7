/*
 * One shared instance whose init does nothing; the context passed in is not kept.
 */
package com.velvolor.core.common;

import android.content.Context;

/** Start of the app's databases; each store opens itself on first use, so nothing is kept here. */
public class DatabaseManager {

    private static final DatabaseManager INSTANCE = new DatabaseManager();

    public static DatabaseManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }
}
