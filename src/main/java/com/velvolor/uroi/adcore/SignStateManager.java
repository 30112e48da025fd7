/*
 * Everything lives in the MMKV instance with id sign_state: the last sign-in date as yyyy-MM-dd
 * text, the run of consecutive days, and two pending booleans. isSignedToday compares the stored
 * date with today's text, and signToday uses that date to extend or restart the run.
 */
package com.velvolor.uroi.adcore;

import com.tencent.mmkv.MMKV;

/**
 * Daily sign-in state on the device, and the pending flags of the sign-in and cash red bags
 * (true while such a bag waits to be shown).
 */
public class SignStateManager {
    public static SignStateManager instance;

    /**
     * Created lazily, under the class lock, on first use.
     */
    public static synchronized SignStateManager getInstance() {
        if (instance == null) {
            instance = new SignStateManager();
        }
        return instance;
    }

    public void setCashRedPending(boolean pending) {
        mmkv().encode("cash_red_pending", pending);
    }

    public void setSignPending(boolean pending) {
        mmkv().encode("sign_pending", pending);
    }

    public boolean isSignedToday() {
        // A device that has never signed in has no stored date to match, so this reads false.
        return TimeUtil.formatNow("yyyy-MM-dd").equals(mmkv().decodeString("last_sign_date", ""));
    }

    /**
     * Signs today in; days in a row go on from yesterday's sign-in, otherwise start again at 1.
     * Returns the days in a row.
     */
    public int signToday() {
        // A second sign-in on the same day changes nothing and returns the stored run.
        if (isSignedToday()) {
            return getSignDays();
        }
        String yesterday = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault())
                .format(new java.util.Date(System.currentTimeMillis() - 24L * 3600 * 1000));
        // A run of 4 that ended yesterday becomes 5; any older date, or no stored date, restarts
        // the run at 1.
        int days = yesterday.equals(mmkv().decodeString("last_sign_date", "")) ? getSignDays() + 1 : 1;
        mmkv().encode("last_sign_date", TimeUtil.formatNow("yyyy-MM-dd"));
        mmkv().encode("sign_days", days);
        // Only a fresh sign-in marks the sign-in red bag.
        CacheStore.markSignInRedBag();
        return days;
    }

    public static MMKV mmkv() {
        return MMKV.mmkvWithID("sign_state");
    }

    public int getSignDays() {
        return mmkv().decodeInt("sign_days", 0);
    }
}
