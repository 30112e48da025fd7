/*
 * Callback pair for the two ways the video task dialog can end.
 */
package com.velvolor.sdk.adcore;

/**
 * Told when the video task dialog is completed or closed.
 */
public interface TaskDialogCallback {
    void onComplete();

    void onCancel();
}
