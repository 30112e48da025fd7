/*
 * One eagerly created instance holds the flag, which starts true, so the red bag is allowed until
 * something calls setEnabled(false).
 */
package com.velvolor.core.common;

/**
 * Whether the return-to-app cash red bag may open. MyApplication turns it off when it opens the red
 * bag; ActivityCleanup turns it on again when the session ends.
 */
public class RedBagSwitch {

    private static final RedBagSwitch INSTANCE = new RedBagSwitch();
    private boolean enabled = true;

    public static RedBagSwitch getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
