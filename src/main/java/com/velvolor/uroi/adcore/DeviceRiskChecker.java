/*
 * Keeps one shared instance and reads default MMKV on each call: the risk level, which is 2 when
 * unset, and the whitelist flag, which is false when unset. The freeze rule is not applied here;
 * callers combine the two values.
 */
package com.velvolor.uroi.adcore;

import com.tencent.mmkv.MMKV;

/**
 * The device's risk rating for withdrawals, kept on the device. Levels 0 and 1 freeze withdrawals
 * unless the device is whitelisted; a device that was never rated has level 2.
 */
public class DeviceRiskChecker {
    private static final DeviceRiskChecker INSTANCE = new DeviceRiskChecker();

    public static DeviceRiskChecker getInstance() {
        return INSTANCE;
    }

    public int getRiskLevel() {
        return MMKV.defaultMMKV().decodeInt("device_risk_level", 2);
    }

    public boolean isWhitelisted() {
        return MMKV.defaultMMKV().decodeBool("device_risk_whitelisted", false);
    }
}
