/*
 * Adds no fields; type and coin go straight to the CoinObtainedEvent constructor.
 */
package com.velvolor.sdk.adcore;

import com.velvolor.uroi.adcore.CoinObtainedEvent;

/** Coins granted by a red bag of the given type (a CoinObtainedEvent). */
public class RedBagCoinEvent extends CoinObtainedEvent {

    public RedBagCoinEvent(long type, int coin) {
        super(type, coin);
    }
}
