/*
 * Stores finished runs and walks in a local SQLite table and reads them back by time range.
 * sportCompletion inserts a row stamped with the current time. The load methods turn a day, week,
 * month or year into a half-open millisecond range, query it newest first, and hand the rows to
 * deliver. Each call opens and closes its own database connection. The medal day is kept in
 * SportStorage as a yyyymmdd integer from today().
 */
package com.example.exerciseui.presenter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.libmarketui.bean.MovementDataBean;
import com.face.base.framework.BasePresenter;
import com.velvolor.common.adcore.ResultBean;
import com.velvolor.sdk.adcore.SportStorage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Sport records kept on the device (SQLite "sport_records.db"): the running screen stores each
 * finished run or walk, the record page reads them back by day, week, month or year. Answers go
 * to the attached view through whichever of the two SportsView interfaces it implements
 * (com.velvolor.sdk.adcore for the running screen, com.velvolor.common.adcore for the record page).
 */
public class SportsPresenter extends BasePresenter {

    public SportsPresenter(Context context) {
        super(context);
    }

    /** Today's recorded seconds and whether today's medal is already taken. */
    public void requestSportData() {
        int seconds = 0;
        // Today runs from today's midnight up to, but not including, tomorrow's, and the seconds
        // of every record in it are added up.
        for (MovementDataBean record : queryRecords(dayStart(0), dayStart(1))) {
            seconds += record.getSeconds();
        }
        // The medal is taken only if the stored medal day equals today's key, so it resets on its
        // own at the next date.
        ResultBean data = new ResultBean(seconds, SportStorage.getMedalDay() == today());
        Object view = getView();
        // The view may implement either SportsView interface, or both, and each implemented one is
        // told.
        if (view instanceof com.velvolor.sdk.adcore.SportsView) {
            ((com.velvolor.sdk.adcore.SportsView) view).onSportData(data);
        }
        if (view instanceof com.velvolor.common.adcore.SportsView) {
            ((com.velvolor.common.adcore.SportsView) view).onResultLoaded(data);
        }
    }

    /** A medal was awarded: today's is taken. */
    public void addMedalTask() {
        SportStorage.setMedalDay(today());
    }

    public void sportCompletion(int sportType, int seconds, double kcal, double km, String imgPath) {
        ContentValues values = new ContentValues();
        values.put("sport_type", sportType);
        // The save time is the timestamp the range queries filter and sort on.
        values.put("time", System.currentTimeMillis());
        values.put("seconds", seconds);
        values.put("kcal", kcal);
        values.put("km", km);
        values.put("img_path", imgPath);
        // The connection is opened and closed for this single insert.
        SQLiteDatabase db = new RecordDb(mContext).getWritableDatabase();
        db.insert("records", null, values);
        db.close();
    }

    public void loadDayRecord() {
        Object view = getView();
        if (view instanceof com.velvolor.common.adcore.SportsView) {
            ((com.velvolor.common.adcore.SportsView) view).onDateLoaded();
        }
        if (view instanceof com.velvolor.sdk.adcore.SportsView) {
            ((com.velvolor.sdk.adcore.SportsView) view).onRequestFinished();
        }
        // The view callbacks above run before the query, so today's records reach the view only
        // after it has been told the load started.
        deliver(queryRecords(dayStart(0), dayStart(1)));
    }

    /** This week, Monday to Sunday. */
    public void loadWeekRecord() {
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7; adding 5 modulo 7 gives days since
        // Monday: Monday 2 gives 0, Saturday 7 gives 5, Sunday 1 gives 6.
        int sinceMonday = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        // For example on a Wednesday sinceMonday is 2, so the range runs from two days before
        // today's midnight to five days after it, covering Monday through Sunday.
        deliver(queryRecords(dayStart(-sinceMonday), dayStart(7 - sinceMonday)));
    }

    /** month is 1 to 12. */
    public void loadMonthRecord(int year, int month) {
        Calendar from = Calendar.getInstance();
        // clear zeroes the time fields, so the range starts exactly at midnight on the first of
        // the month.
        from.clear();
        from.set(year, month - 1, 1);
        Calendar to = (Calendar) from.clone();
        // Adding a month rolls over years, so month 12 ends at January 1 of the next year.
        to.add(Calendar.MONTH, 1);
        deliver(queryRecords(from.getTimeInMillis(), to.getTimeInMillis()));
    }

    public void loadYearRecord(int year) {
        Calendar from = Calendar.getInstance();
        from.clear();
        // January 1 at midnight (month 0) up to the next January 1, exclusive.
        from.set(year, 0, 1);
        Calendar to = (Calendar) from.clone();
        to.add(Calendar.YEAR, 1);
        deliver(queryRecords(from.getTimeInMillis(), to.getTimeInMillis()));
    }

    private void deliver(List<MovementDataBean> records) {
        Object view = getView();
        if (view instanceof com.velvolor.common.adcore.SportsView) {
            com.velvolor.common.adcore.SportsView recordView = (com.velvolor.common.adcore.SportsView) view;
            // The record page gets an empty state for no rows, while the running screen view gets
            // the list even when it is empty.
            if (records.isEmpty()) {
                recordView.showEmptyState();
            } else {
                recordView.onMovementLoaded(records);
            }
        }
        if (view instanceof com.velvolor.sdk.adcore.SportsView) {
            ((com.velvolor.sdk.adcore.SportsView) view).onMovementDataList(records);
        }
    }

    /** Records saved from {@code from} (inclusive) to {@code to} (exclusive), newest first. */
    public List<MovementDataBean> queryRecords(long from, long to) {
        List<MovementDataBean> records = new ArrayList<>();
        SQLiteDatabase db = new RecordDb(mContext).getReadableDatabase();
        // The bounds are bound as text parameters, and the time index order gives newest first.
        Cursor cursor = db.rawQuery("SELECT sport_type, time, seconds, kcal, km, img_path FROM records"
                + " WHERE time >= ? AND time < ? ORDER BY time DESC", new String[]{String.valueOf(from), String.valueOf(to)});
        while (cursor.moveToNext()) {
            // Column order matches the SELECT list: type, time, seconds, kcal, km, image path.
            records.add(new MovementDataBean(cursor.getInt(0), cursor.getLong(1), cursor.getInt(2),
                    cursor.getDouble(3), cursor.getDouble(4), cursor.getString(5)));
        }
        cursor.close();
        db.close();
        return records;
    }

    /** Midnight of today plus {@code days}, in milliseconds. */
    public static long dayStart(int days) {
        Calendar calendar = Calendar.getInstance();
        // The time of day is zeroed before days are added, so for example dayStart(1) is the next
        // midnight, and month ends roll over.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTimeInMillis();
    }

    private static int today() {
        Calendar calendar = Calendar.getInstance();
        // Packs the date as a yyyymmdd integer: in year Y, the fifth of March gives Y*10000 + 305.
        return calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
    }

    static class RecordDb extends SQLiteOpenHelper {
        RecordDb(Context context) {
            // Database file "sport_records.db", schema version 1.
            super(context, "sport_records.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Runs only when the database file is first created.
            db.execSQL("CREATE TABLE records (_id INTEGER PRIMARY KEY AUTOINCREMENT, sport_type INTEGER,"
                    + " time INTEGER, seconds INTEGER, kcal REAL, km REAL, img_path TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
