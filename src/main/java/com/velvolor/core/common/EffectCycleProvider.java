/*
 * One shared instance. getProperties parses the stored key=value set through
 * ExtraPropertyProvider.read and returns null when nothing is stored.
 */
package com.velvolor.core.common;

import java.util.Map;

/** User properties of the ad effect cycle, stored under AdPrefs "sp_key_effect_cycle_props". */
public class EffectCycleProvider {

    private static final EffectCycleProvider INSTANCE = new EffectCycleProvider();

    public static EffectCycleProvider getInstance() {
        return INSTANCE;
    }

    public Map<String, String> getProperties() {
        return ExtraPropertyProvider.read("sp_key_effect_cycle_props");
    }
}
