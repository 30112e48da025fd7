/*
 * refresh only posts a new RefreshTaskEvent through EventDispatcher's default instance; the
 * manager keeps no task state.
 */
package com.velvolor.uroi.adcore;

/**
 * The withdrawal tasks shown on the walk page; refresh() posts RefreshTaskEvent, as the red-bag
 * result does on close (no page takes it).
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
