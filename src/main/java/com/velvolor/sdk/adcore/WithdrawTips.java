/*
 * getTips returns the same four tips on each call; Arrays.asList gives a fixed-size list, so
 * callers cannot add or remove entries.
 */
package com.velvolor.sdk.adcore;

import java.util.Arrays;
import java.util.List;

/** The rolling tips of the account withdrawal page: the withdrawal rules in short. */
public class WithdrawTips {

    public static List<String> getTips() {
        return Arrays.asList("1元=10000金币", "需按顺序提现", "每日最多提现15次", "提现10元及以上需审核");
    }
}
