package com.velvolor.sdk.adcore;

import com.velvolor.uroi.adcore.DeviceRiskChecker;

/** DeviceRiskChecker under the name the account withdrawal page uses. */
public class RiskConfig extends DeviceRiskChecker {
}
