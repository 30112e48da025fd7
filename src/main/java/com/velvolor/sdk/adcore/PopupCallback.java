/*
 * Implementers need only onDismiss; onClosed forwards to it unless overridden.
 */
package com.velvolor.sdk.adcore;

/** Told when a popup closes (onClosed is the same under the name some popups call). */
public interface PopupCallback {
    void onDismiss();

    default void onClosed() {
        onDismiss();
    }
}
