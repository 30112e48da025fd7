/*
 * Reads the review flag from its MMKV store on each call; if the flag was never set, the app is
 * not in review mode.
 */
package com.velvolor.uroi.adcore;

import com.tencent.mmkv.MMKV;

/**
 * The app's mode: in review mode the walk page hides its money features.
 */
public class AppMode {

    public static boolean isReviewMode() {
        return MMKV.mmkvWithID("app_mode").decodeBool("review_mode", false);
    }
}
