package com.velvolor.sdk.adcore;

import android.content.Context;

import com.velvolor.uroi.adcore.CoinRecordStore;

/** Writes coin records to CoinRecordStore. */
public class CoinRecorder {
    private final CoinRecordStore store;

    private CoinRecorder(CoinRecordStore store) {
        this.store = store;
    }

    public static CoinRecorder with(Context context) {
        return new CoinRecorder(CoinRecordStore.get(context));
    }

    public void record(String fromWhere, int coin) {
        store.addRecord(fromWhere, coin);
    }
}
