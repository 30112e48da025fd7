package com.velvolor.sdk.adcore;

import com.velvolor.uroi.adcore.LogUtils;

/** The app's log helper under the name some classes use. */
public class Logger extends LogUtils {

    /**
     * No instances elsewhere; only inherited members are used.
     */
    private Logger() {
    }
}
