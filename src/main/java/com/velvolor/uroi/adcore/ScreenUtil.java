/*
 * dpToPx uses the given context's density, while the width methods read the system display metrics
 * and need no context.
 */
package com.velvolor.uroi.adcore;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen sizes and dp conversion from the system display metrics.
 */
public class ScreenUtil {

    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which rounds to 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidthDp() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // For example, 1080 px at density 2.75 is 392.7, which rounds to 393 dp.
        return Math.round(metrics.widthPixels / metrics.density);
    }
}
