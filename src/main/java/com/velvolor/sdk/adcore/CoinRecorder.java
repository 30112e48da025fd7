/*
 * with builds a new recorder over CoinRecordStore.get(context) on each call, and record only
 * forwards to saveRecord; reads use the inherited getCoins.
 */
package com.velvolor.sdk.adcore;

import android.content.Context;

import com.velvolor.uroi.adcore.CoinRecordStore;

/** CoinRecordManager under the names the walk page calls. */
public class CoinRecorder extends CoinRecordManager {

    private CoinRecorder(CoinRecordStore store) {
        super(store);
    }

    public static CoinRecorder with(Context context) {
        return new CoinRecorder(CoinRecordStore.get(context));
    }

    public void record(String fromWhere, int coin) {
        saveRecord(fromWhere, coin);
    }
}
