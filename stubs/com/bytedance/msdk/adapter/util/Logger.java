// Stand-in for GroMore's (bytedance msdk) log helper (com.bytedance.msdk.adapter.util.Logger):
// hands on to Android's Log.
package com.bytedance.msdk.adapter.util;

import android.util.Log;

public class Logger {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
