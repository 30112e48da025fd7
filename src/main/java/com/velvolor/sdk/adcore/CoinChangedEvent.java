/*
 * Both fields are final and set once in the constructor, so a posted event cannot change
 * afterwards.
 */
package com.velvolor.sdk.adcore;

/** The coin balance changed by a page of the given ad type; coin is the new balance. */
public class CoinChangedEvent extends UpdateCoinsEvent {
    public final long type;
    public final int coin;

    public CoinChangedEvent(long type, int coin) {
        this.type = type;
        this.coin = coin;
    }
}
