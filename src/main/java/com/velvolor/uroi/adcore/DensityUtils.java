/*
 * Converts dp to pixels with the given context's display metrics and truncates: 10 dp at density
 * 2.75 gives 27.
 */
package com.velvolor.uroi.adcore;

import android.content.Context;
import android.util.TypedValue;

/** dp to px for the screen's density. */
public class DensityUtils {

    public static int dp2px(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
