/*
 * No instance can be created; show comes from ToastUtil.
 */
package com.velvolor.uroi.adcore;

/** The app's toast helper under the name some screens use. */
public class ToastHelper extends ToastUtil {

    private ToastHelper() {
    }
}
