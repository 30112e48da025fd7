/*
 * Maps PopupCallback's onClosed to onSuccess and onDismiss to onCancel, so an implementer writes
 * only those two.
 */
package com.velvolor.uroi.adcore;

import com.velvolor.sdk.adcore.PopupCallback;

/**
 * The walk page's answer from a red-bag result popup: closed after its reward flow (success) or
 * dismissed otherwise (cancel).
 */
public interface RedBagResultCallback extends PopupCallback {

    void onSuccess();

    void onCancel();

    @Override
    default void onClosed() {
        onSuccess();
    }

    @Override
    default void onDismiss() {
        onCancel();
    }
}
