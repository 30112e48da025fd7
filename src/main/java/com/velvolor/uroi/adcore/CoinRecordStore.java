/*
 * SQLite helper for the coin_record database at version 1, with one table created the first time
 * the database is opened. get keeps one helper for each application context. addRecord stamps each
 * row with the current time in epoch milliseconds.
 */
package com.velvolor.uroi.adcore;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The coin records: one row per grant, with where it came from, the coins and the time.
 */
public class CoinRecordStore extends SQLiteOpenHelper {
    public static CoinRecordStore instance;
    public final Context context;

    public CoinRecordStore(Context context) {
        super(context, "coin_record.db", null, 1);
        this.context = context;
    }

    public static synchronized CoinRecordStore get(Context context) {
        Context app = context.getApplicationContext();
        // A different application context replaces the cached helper, and the same context reuses
        // it.
        if (instance == null || instance.context != app) {
            instance = new CoinRecordStore(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id is assigned automatically; the other columns match the keys that addRecord writes.
        db.execSQL("CREATE TABLE coin_record (_id INTEGER PRIMARY KEY AUTOINCREMENT, from_where TEXT, coin INTEGER, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addRecord(String fromWhere, int coin) {
        ContentValues values = new ContentValues();
        values.put("from_where", fromWhere);
        values.put("coin", coin);
        values.put("time", System.currentTimeMillis());
        // getWritableDatabase opens or creates the database file and runs onCreate on first use.
        getWritableDatabase().insert("coin_record", null, values);
    }
}
