/*
 * Maps PopupCallback's two endings onto onConfirm and onCancel, which implementers still provide;
 * overriding onClosed or onDismiss replaces the mapping.
 */
package com.velvolor.uroi.adcore;

import com.velvolor.common.adcore.WithdrawResultListener;
import com.velvolor.sdk.adcore.PopupCallback;

/**
 * The two ways out of a dialog: confirm or cancel. As a PopupCallback, a popup that closes after
 * its reward flow (onClosed) confirms, and one dismissed otherwise (onDismiss) cancels.
 */
public interface DialogCallback extends PopupCallback, WithdrawResultListener {

    @Override
    default void onClosed() {
        onConfirm();
    }

    @Override
    default void onDismiss() {
        onCancel();
    }
}
