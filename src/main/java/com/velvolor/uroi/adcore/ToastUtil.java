/*
 * show runs the toast at once when called on the main thread, and otherwise posts it there through
 * a new main-looper Handler. It uses the app context from AppContextHolder.
 */
package com.velvolor.uroi.adcore;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** The app's toast helper (ToastUtils and ToastHelper are this helper under other names). */
public class ToastUtil {

    /**
     * Protected so that ToastHelper can extend it.
     */
    protected ToastUtil() {
    }

    /** Shows a short toast from any thread. */
    public static void show(String msg) {
        Runnable show = () -> Toast.makeText(AppContextHolder.getContext(), msg, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
