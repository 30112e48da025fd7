/*
 * Two callbacks, one for each button of the withdrawal result dialog.
 */
package com.velvolor.common.adcore;

/**
 * The buttons of the withdrawal result dialog.
 */
public interface WithdrawResultListener {
    void onConfirm();

    void onCancel();
}
