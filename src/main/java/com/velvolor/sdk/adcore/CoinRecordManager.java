/*
 * Writes go through CoinRecordStore.addRecord while reads query its coin_record table directly, so
 * both must agree on the table and columns. The constructor is protected so CoinRecorder can
 * extend it, and get makes a new manager on each call.
 */
package com.velvolor.sdk.adcore;

import android.content.Context;
import android.database.Cursor;

import com.velvolor.uroi.adcore.CoinRecordStore;

import java.util.ArrayList;
import java.util.List;

/** Saves and reads the coin records of CoinRecordStore. */
public class CoinRecordManager {
    private final CoinRecordStore store;

    protected CoinRecordManager(CoinRecordStore store) {
        this.store = store;
    }

    public static CoinRecordManager get(Context context) {
        return new CoinRecordManager(CoinRecordStore.get(context));
    }

    public void saveRecord(String fromWhere, int coin) {
        store.addRecord(fromWhere, coin);
    }

    /** The coins of the latest records from fromWhere, newest first, at most limit. */
    public List<Integer> getCoins(String fromWhere, int limit) {
        List<Integer> coins = new ArrayList<>();
        // Ordering by _id descending puts the newest first; the cursor closes when the block ends,
        // and the list stays empty when fromWhere has no rows.
        try (Cursor cursor = store.getReadableDatabase().query("coin_record", new String[]{"coin"}, "from_where = ?",
                new String[]{fromWhere}, null, null, "_id DESC", String.valueOf(limit))) {
            while (cursor.moveToNext()) {
                coins.add(cursor.getInt(0));
            }
        }
        return coins;
    }
}
