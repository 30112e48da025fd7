/*
 * A single shared instance fronts two separate stores: AccountStore holds the cash balance and
 * CoinBalanceManager the coin balance. getCashAmount and getBalance read cash, getRemainValue and
 * setRemainValue the coins, setCoins writes cash, and getUserInfo reads the cached user from
 * CacheStore. Nothing is kept here, so every read goes to its store.
 */
package com.velvolor.sdk.adcore;

import com.prisavik.move.bean.response.UserInfo;
import com.velvolor.uroi.adcore.AccountStore;
import com.velvolor.uroi.adcore.CacheStore;
import com.velvolor.uroi.adcore.CoinBalanceManager;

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

    /** The cash balance the walk page shows (as getCashAmount). */
    public int getBalance() {
        return getCashAmount();
    }

    /** The account's oat: the coin balance. */
    public int getRemainValue() {
        return CoinBalanceManager.getInstance().getCoinBalance();
    }

    public void setRemainValue(int coins) {
        CoinBalanceManager.getInstance().setCoinBalance(coins);
    }

    /** The account's sat: the cash balance in 1/10000 yuan (10000 coins make a yuan). */
    public void setCoins(int cash) {
        AccountStore.getInstance().setCashBalance(cash);
    }

    public UserInfo getUserInfo() {
        return CacheStore.getUserInfo();
    }
}
