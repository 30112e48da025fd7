/*
 * Adds a dp2px that needs no context and rounds, so 10 dp at density 2.75 gives 28;
 * AppContextHolder.init must run first.
 */
package com.velvolor.uroi.adcore;

/** DensityUtils' dp to px under the name some screens use, for the app's screen. */
public class DisplayUtil extends DensityUtils {

    public static int dp2px(float dp) {
        return Math.round(dp * AppContextHolder.getContext().getResources().getDisplayMetrics().density);
    }
}
