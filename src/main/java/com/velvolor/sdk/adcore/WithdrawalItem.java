/*
 * Builds the withdrawal amounts from the fixed AMOUNTS table. It counts the withdrawals of each id
 * in default MMKV under a key for that id. Ids start at 1 and positions at 0, so an item from
 * loadAll has id = position + 1. The remaining count is read from storage on every call. state is
 * set once in the constructor and afterwards only by setState, so markUsed does not change the
 * state of an item that already exists.
 */
package com.velvolor.sdk.adcore;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * One amount of the account withdrawal grid. Each amount can be withdrawn once; the withdrawals
 * made are counted on the device, so the remaining count is read from there.
 * State: 0 not withdrawn, 1 withdrawn with times left, 2 used up.
 */
public class WithdrawalItem {
    /**
     * Index i holds the amount, in yuan, for id i + 1; for example, id 3 is 5.
     */
    private static final double[] AMOUNTS = {0.3, 1, 5, 10, 20, 50};
    /**
     * The total number of times each amount can be withdrawn.
     */
    private static final int TIMES = 1;

    private final int id;
    private final int position;
    private final double amount;
    private int withdrawable = 1;
    private int state;

    public WithdrawalItem(int id, int position, double amount) {
        this.id = id;
        this.position = position;
        this.amount = amount;
        // An amount already withdrawn TIMES times starts in state 2, and any other amount starts
        // in state 0.
        state = getRemainCount() == 0 ? 2 : 0;
    }

    /** The grid's amounts in order. */
    public static List<WithdrawalItem> loadAll() {
        List<WithdrawalItem> items = new ArrayList<>();
        for (int i = 0; i < AMOUNTS.length; i++) {
            items.add(new WithdrawalItem(i + 1, i, AMOUNTS[i]));
        }
        return items;
    }

    /** The amount of the given id, 0 for an unknown id. */
    public static double amountOf(int id) {
        // Ids outside 1 to 6 give 0, so amountOf(0) and amountOf(7) both return 0.
        return id >= 1 && id <= AMOUNTS.length ? AMOUNTS[id - 1] : 0;
    }

    /** How many more times the amount of the given id can be withdrawn. */
    public static int remainOf(int id) {
        // With TIMES = 1, no use leaves 1 and one use leaves 0; a stored count above TIMES is
        // clamped to 0, never negative.
        return amountOf(id) == 0 ? 0 : Math.max(0, TIMES - usedTimes(id));
    }

    private static int usedTimes(int id) {
        return MMKV.defaultMMKV().decodeInt("account_withdraw_used_" + id, 0);
    }

    /** Counts one withdrawal of the given id. */
    public static void markUsed(int id) {
        // Read, add one and write: a stored count of 0 becomes 1.
        MMKV.defaultMMKV().encode("account_withdraw_used_" + id, usedTimes(id) + 1);
    }

    public int getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    /** In yuan. */
    public double getAmount() {
        return amount;
    }

    public int getRemainCount() {
        return remainOf(id);
    }

    public void setWithdrawable(int withdrawable) {
        this.withdrawable = withdrawable;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "WithdrawalItem{id=" + id + ", amount=" + amount + ", remain=" + getRemainCount() + ", state=" + state + "}";
    }
}
