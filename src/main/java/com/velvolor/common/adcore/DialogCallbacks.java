package com.velvolor.common.adcore;

import com.example.exerciseui.dialog.DateDialog;

/**
 * The default answers of the date dialog's listener.
 */
public class DialogCallbacks {
    /** A cancelled date pick changes nothing. */
    public static void onCancel(DateDialog.OnDateSelectedListener listener) {
    }
}
