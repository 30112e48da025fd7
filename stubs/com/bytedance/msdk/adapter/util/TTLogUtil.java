// Stand-in for GroMore's (bytedance msdk) log-tag helper (com.bytedance.msdk.adapter.util.TTLogUtil).
package com.bytedance.msdk.adapter.util;

public class TTLogUtil {

    /** A log prefix naming the adapter's rit and the slot. */
    public static String getTagThirdLevelById(String rit, String slotId) {
        return "[" + rit + "|" + slotId + "] ";
    }
}
