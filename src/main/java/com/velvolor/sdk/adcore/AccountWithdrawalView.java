package com.velvolor.sdk.adcore;

/**
 * What AccountWithdrawalPresenter tells the account withdrawal page.
 */
public interface AccountWithdrawalView {

    /** The coin balance after a withdrawal. */
    void updateBalance(int coins);

    /** success, the reason of a failure and the amount in yuan. */
    void reportWithdrawResult(boolean success, String reason, String amount);

    /** A withdrawal of fen went through. */
    void showWithdrawSuccess(double fen, boolean isAuto);
}
