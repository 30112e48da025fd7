/*
 * The private constructor blocks instantiation, so callers use the members inherited from
 * ToastUtil.
 */
package com.velvolor.sdk.adcore;

import com.velvolor.uroi.adcore.ToastUtil;

/** The app's toast helper under the name some screens use. */
public class ToastUtils extends ToastUtil {

    private ToastUtils() {
    }
}
