/*
 * Keeps a single play count in PrefsHelper under one key, read with a default of 0, so the first
 * increment stores 1 and each later one reads the stored value and writes it back one higher.
 */
package com.velvolor.uroi.adcore;

/**
 * How many games the user has played, kept across launches.
 */
public class GamePlayCounter {

    private static final String KEY = "play_game_count";
    private static final GamePlayCounter INSTANCE = new GamePlayCounter();

    public static GamePlayCounter getInstance() {
        return INSTANCE;
    }

    public void increment() {
        PrefsHelper.getInstance().putInt(KEY, getCount() + 1);
    }

    public int getCount() {
        return PrefsHelper.getInstance().getInt(KEY, 0);
    }
}
