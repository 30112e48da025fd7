package com.velvolor.sdk.adcore;

import com.velvolor.uroi.adcore.AccountStore;

/**
 * The cash balance as AccountStore keeps it, in 1/10000 yuan.
 */
public class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public int getCashAmount() {
        return AccountStore.getInstance().getCashBalance();
    }
}
