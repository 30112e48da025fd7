/*
 * Coin balance over CacheStore's stored count with no copy kept here, so every read returns the
 * latest stored value.
 */
package com.velvolor.uroi.adcore;

/**
 * The user's coin balance (10000 coins = 1 yuan), kept in CacheStore's GoldCoinNum key, which the
 * walk and withdrawal pages read.
 */
public class CoinBalanceManager {
    public static CoinBalanceManager instance;

    /**
     * Synchronized so that two first calls on different threads cannot create two instances.
     */
    public static synchronized CoinBalanceManager getInstance() {
        if (instance == null) {
            instance = new CoinBalanceManager();
        }
        return instance;
    }

    public void setCoinBalance(int coins) {
        CacheStore.setGoldCoinNum(coins);
    }

    public int getCoinBalance() {
        return CacheStore.getGoldCoinNum();
    }

    /**
     * Adds coins to the balance and returns the new balance.
     */
    public int addCoins(int coins) {
        // Reads, adds and writes: a balance of 500 plus 300 stores and returns 800, and a negative
        // argument subtracts.
        int total = getCoinBalance() + coins;
        setCoinBalance(total);
        return total;
    }
}
