/*
 * Keeps no state of its own; setPending writes the flag through SignStateManager, so the flag is
 * stored with the sign-in state.
 */
package com.velvolor.uroi.adcore;

/**
 * Whether a cash red bag is waiting to be shown; kept with the sign-in state.
 */
public class CashRedBagState {
    private static final CashRedBagState INSTANCE = new CashRedBagState();

    public static CashRedBagState getInstance() {
        return INSTANCE;
    }

    public void setPending(boolean pending) {
        SignStateManager.getInstance().setCashRedPending(pending);
    }
}
