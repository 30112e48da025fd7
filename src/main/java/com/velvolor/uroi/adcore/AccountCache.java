/*
 * Builds a new AccountResponse on each call from AccountStore's cash balance, which is the coin
 * balance, so nothing is held between calls.
 */
package com.velvolor.uroi.adcore;

import com.prisavik.move.bean.response.AccountResponse;

/**
 * The account as last stored on the device.
 */
public class AccountCache {
    private static final AccountCache INSTANCE = new AccountCache();

    public static AccountCache getInstance() {
        return INSTANCE;
    }

    public AccountResponse getAccount() {
        AccountStore store = AccountStore.getInstance();
        return new AccountResponse(store.getCashBalance(), store.getCashBalance());
    }
}
