package com.velvolor.uroi.adcore;

/**
 * Whether a cash red bag is waiting to be shown.
 */
public class CashRedBagState {
    private static final CashRedBagState INSTANCE = new CashRedBagState();
    private boolean pending;

    public static CashRedBagState getInstance() {
        return INSTANCE;
    }

    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }
}
