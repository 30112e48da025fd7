/*
 * Event whose two fields are final and set once in the constructor.
 */
package com.velvolor.uroi.adcore;

/** Coins granted by a red bag of the given type. */
public class CoinObtainedEvent {
    public final long type;
    public final int coin;

    public CoinObtainedEvent(long type, int coin) {
        this.type = type;
        this.coin = coin;
    }
}
