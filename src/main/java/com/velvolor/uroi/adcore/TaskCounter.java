/*
 * Counts live in the MMKV instance task_counter, keyed by today's yyyy-MM-dd text plus the type.
 * Each day therefore starts from 0, and older days' keys stay stored.
 */
package com.velvolor.uroi.adcore;

import com.tencent.mmkv.MMKV;

/**
 * How many times each task (by its type bit, e.g. 256 for watch-video) was done today.
 */
public class TaskCounter {

    private static final TaskCounter INSTANCE = new TaskCounter();

    public static TaskCounter getInstance() {
        return INSTANCE;
    }

    public static String key(long type) {
        // For example, type 256 is keyed as today's date text followed by _256.
        return TimeUtil.formatNow("yyyy-MM-dd") + "_" + type;
    }

    public int getTodayCount(long type) {
        return MMKV.mmkvWithID("task_counter").decodeInt(key(type), 0);
    }

    public void increment(long type) {
        // Reads today's count and writes it back plus one; an absent key counts as 0.
        MMKV.mmkvWithID("task_counter").encode(key(type), getTodayCount(type) + 1);
    }
}
