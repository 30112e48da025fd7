/*
 * Finds a drawable by name in the app's own package through getIdentifier, where an id of 0 means
 * no such resource; AppContextHolder.init must run first.
 */
package com.velvolor.uroi.adcore;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Looks up one of the app's drawables by its resource name.
 */
public class DrawableProvider {

    /** Null when the app has no drawable of that name. */
    public static Drawable getDrawable(String name) {
        Context context = AppContextHolder.getContext();
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id == 0 ? null : context.getResources().getDrawable(id);
    }
}
