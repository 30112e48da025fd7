/*
 * A single lazily created instance holds the flag, which starts false and changes only through
 * setShowing; canShow tests it first and asks RedBagSwitch only when nothing is showing.
 */
package com.velvolor.core.common;

/**
 * Whether the cash red packet is showing (CashRedBagActivity); one opens only while none shows
 * and RedBagSwitch allows it.
 */
public class RedBagManager {
    public static RedBagManager instance;

    public boolean showing;

    public static synchronized RedBagManager getInstance() {
        if (instance == null) {
            instance = new RedBagManager();
        }
        return instance;
    }

    public boolean canShow() {
        return !showing && RedBagSwitch.getInstance().isEnabled();
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }
}
