package com.velvolor.uroi.adcore;

import com.bumptech.glide.util.Util;

/**
 * Thread checks (Glide's Util).
 */
public class ThreadUtil {

    public static boolean isOnBackgroundThread() {
        return Util.isOnBackgroundThread();
    }
}
