/*
 * A lazily created, synchronized singleton keeps no count of its own: getCoins and getCoin both
 * read CoinBalanceManager afresh on each call.
 */
package com.velvolor.sdk.adcore;

import com.velvolor.uroi.adcore.CoinBalanceManager;

/** Reads the user's coin balance (CoinBalanceManager's). */
public class CoinManager {
    public static CoinManager instance;

    public static synchronized CoinManager getInstance() {
        if (instance == null) {
            instance = new CoinManager();
        }
        return instance;
    }

    public int getCoins() {
        return CoinBalanceManager.getInstance().getCoinBalance();
    }

    public int getCoin() {
        return getCoins();
    }
}
