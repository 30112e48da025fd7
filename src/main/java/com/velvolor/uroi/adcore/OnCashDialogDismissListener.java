/*
 * One method only, so a lambda can serve as the listener.
 */
package com.velvolor.uroi.adcore;

/** Told when the cash dialog closes, by its timer or its close button. */
public interface OnCashDialogDismissListener {
    void onDismiss();
}
