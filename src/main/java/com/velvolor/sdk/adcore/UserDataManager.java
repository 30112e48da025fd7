/*
 * setTotalCoin overwrites the coin balance held by CoinBalanceManager and does not add to it.
 */
package com.velvolor.sdk.adcore;

import com.velvolor.uroi.adcore.CoinBalanceManager;

/** The user's coin total, kept by CoinBalanceManager. */
public class UserDataManager {
    private static final UserDataManager INSTANCE = new UserDataManager();

    public static UserDataManager getInstance() {
        return INSTANCE;
    }

    public void setTotalCoin(int coins) {
        CoinBalanceManager.getInstance().setCoinBalance(coins);
    }
}
