package com.velvolor.uroi.adcore;

/**
 * The withdrawal tasks shown on the walk page; refresh() tells the pages that list them to read
 * their state again.
 */
public class WithdrawTaskManager {

    private static final WithdrawTaskManager INSTANCE = new WithdrawTaskManager();

    public static WithdrawTaskManager getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        EventDispatcher.getDefault().post(new RefreshTaskEvent());
    }
}
