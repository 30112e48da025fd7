/*
 * The one method takes the outcome as a plain Object, so each receiver must know which type its
 * sender passes.
 */
package com.velvolor.uroi.adcore;

/** Told the result of a dialog or a task. */
public interface ResultCallback {
    void onSuccess(Object result);
}
