/*
 * Keeps one shared instance. The cash and coin setters both write the same CoinBalanceManager
 * value, and the random money is read and written through CacheStore.
 */
package com.velvolor.uroi.adcore;

import java.text.DecimalFormat;

/**
 * The balances of the withdrawal page. Cash and coins are one balance, CoinBalanceManager's
 * (10000 coins = 1 yuan, so the cash balance is in 1/10000 yuan). Today's random amount is kept
 * under CacheStore's day key, so it is valid only on the day it was drawn.
 */
public class AccountStore {
    /** Amounts in yuan with at most two decimals: 2.5f gives "2.5", 0.3f gives "0.3". */
    public static final DecimalFormat MONEY_FORMAT = new DecimalFormat("0.##");

    private static final AccountStore INSTANCE = new AccountStore();

    public static AccountStore getInstance() {
        return INSTANCE;
    }

    public int getCashBalance() {
        // The value is in coins, not yuan: 25000 means 2.5 yuan.
        return CoinBalanceManager.getInstance().getCoinBalance();
    }

    public void setCashBalance(int cash) {
        // Writes the same value as setCoinBalance, so whichever of the two is called last wins.
        CoinBalanceManager.getInstance().setCoinBalance(cash);
    }

    public int getRandomMoney() {
        return CacheStore.getRandomCoinCount();
    }

    public void setRandomMoney(int money) {
        CacheStore.setRandomCoinCount(money);
    }

    public void setCoinBalance(int coins) {
        CoinBalanceManager.getInstance().setCoinBalance(coins);
    }

    public CharSequence getCoinText() {
        // Plain decimal digits with no grouping: 12345 gives "12345".
        return String.valueOf(getCashBalance());
    }
}
