/*
 * One in-memory instance holds both flags. They start false, are not persisted, and last only as
 * long as the process.
 */
package com.velvolor.uroi.adcore;

/**
 * Flags of the withdrawal flow shared between screens: whether the page was entered from the
 * cash red bag, and whether the sign-in check is still running.
 */
public class WithdrawState {
    private static final WithdrawState INSTANCE = new WithdrawState();
    private boolean fromCashRedBag;
    private boolean checkingSign;

    public static WithdrawState getInstance() {
        return INSTANCE;
    }

    public void setFromCashRedBag(boolean fromCashRedBag) {
        // Stays as set until a caller sets it again.
        this.fromCashRedBag = fromCashRedBag;
    }

    public void setCheckingSign(boolean checkingSign) {
        this.checkingSign = checkingSign;
    }
}
