/*
 * All state lives in the MMKV store "red_envelope", which store() opens anew on each use; stage
 * and receiveCount are only a cached copy, refreshed by updateStage, which openEnvelope and
 * claimCash call after writing. An enter_time of 0 means no activity is running. Cash is kept as a
 * decimal string apart from the rest, so resetData leaves it and resetCash clears it.
 */
package com.velvolor.sdk.adcore;

import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.util.Calendar;

/**
 * The shake activity as the device keeps it. An activity runs for ACTIVITY_DAYS calendar days from
 * the first entry; each shake opens one envelope (at most DAILY_CEILING a day) whose cash adds to
 * the activity's cash, and every third envelope fills the cash bar, which leaves one cash bag to
 * receive. Stage and receive count read -1 until updateStage() has loaded them.
 */
public class RedEnvelopeManager {

    public static final int ACTIVITY_DAYS = 3;
    public static final int DAILY_CEILING = 5;

    private static final RedEnvelopeManager INSTANCE = new RedEnvelopeManager();

    public int stage = -1;
    public int receiveCount = -1;

    public static RedEnvelopeManager getInstance() {
        return INSTANCE;
    }

    public static MMKV store() {
        return MMKV.mmkvWithID("red_envelope");
    }

    /** Starts the activity at this time unless one is running. */
    public void setEnterTime(long time) {
        if (store().decodeLong("enter_time", 0L) == 0L) {
            store().encode("enter_time", time);
        }
    }

    public void updateStage() {
        stage = store().decodeInt("stage", 0);
        receiveCount = store().decodeInt("receive", 0);
    }

    public int getStage() {
        return stage;
    }

    public int getReceiveCount() {
        return receiveCount;
    }

    public BigDecimal getCashAmount() {
        return new BigDecimal(store().decodeString("cash", "0"));
    }

    /** Calendar days from the activity's first entry to the given time. */
    public int getElapsedDays(long time) {
        long enter = store().decodeLong("enter_time", 0L);
        if (enter == 0L) {
            return 0;
        }
        // The extra hour absorbs a day shortened by a daylight-saving change: midnights two days
        // apart give 172800000 ms, plus 3600000 divided by 86400000 is 2, and a 23-hour gap still
        // counts as 1.
        return (int) ((dayStart(time) - dayStart(enter) + 3600_000L) / 86400_000L);
    }

    public boolean isEnded(long time) {
        return getElapsedDays(time) >= ACTIVITY_DAYS;
    }

    public int getTodayCount() {
        return store().decodeInt("day_" + getElapsedDays(System.currentTimeMillis()), 0);
    }

    /** Opens one envelope worth the given cash (yuan). */
    public void openEnvelope(BigDecimal amount) {
        String dayKey = "day_" + getElapsedDays(System.currentTimeMillis());
        // The count comes from the store, not from the cached stage, so it is right before
        // updateStage has run.
        int opened = store().decodeInt("stage", 0) + 1;
        store().encode(dayKey, store().decodeInt(dayKey, 0) + 1);
        store().encode("stage", opened);
        // Every third envelope adds one cash bag: with stage 2 the next opening makes 3 and raises
        // receive by one.
        if (opened % 3 == 0) {
            store().encode("receive", store().decodeInt("receive", 0) + 1);
        }
        // toPlainString keeps the stored text free of exponent form.
        store().encode("cash", getCashAmount().add(amount).toPlainString());
        updateStage();
    }

    /** Receives one full cash bag. */
    public void claimCash() {
        // Never drops below 0, even when no bag is waiting.
        store().encode("receive", Math.max(0, store().decodeInt("receive", 0) - 1));
        updateStage();
    }

    /** Ends the activity: the next entry starts a new one. */
    public void resetData() {
        MMKV store = store();
        store.encode("enter_time", 0L);
        store.encode("stage", 0);
        store.encode("receive", 0);
        // Clears day_0 through day_3; cash is left untouched.
        for (int day = 0; day <= ACTIVITY_DAYS; day++) {
            store.encode("day_" + day, 0);
        }
        stage = -1;
        receiveCount = -1;
    }

    public void resetCash() {
        store().encode("cash", "0");
    }

    public static long dayStart(long time) {
        // Local midnight, in the default time zone, of the day that holds time.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
