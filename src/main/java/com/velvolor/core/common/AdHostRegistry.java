/*
 * One shared instance with a public field. host stays null until it is assigned, so readers must
 * check it before calling showAd.
 */
package com.velvolor.core.common;

/** Holds the AdShowHost that MyApplication registers in startMain. */
public class AdHostRegistry {

    private static final AdHostRegistry INSTANCE = new AdHostRegistry();
    public AdShowHost host;

    public static AdHostRegistry getInstance() {
        return INSTANCE;
    }
}
