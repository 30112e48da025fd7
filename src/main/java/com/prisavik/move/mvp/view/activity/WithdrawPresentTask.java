/*
 * When run as the task handed to the withdrawal video, it submits through the activity's
 * presenter, sending withdrawAmount / 100 (3050 becomes 30) with the runnable's channel and code.
 * randomWithdrawFlag selects withdrawWithScene with rdm_ant instead of withdraw.
 */
package com.prisavik.move.mvp.view.activity;

import com.velvolor.uroi.adcore.PermissionTask;

public class WithdrawPresentTask extends PermissionTask {
    public final WithdrawRunnable runnable;

    public WithdrawPresentTask(WithdrawRunnable runnable, int level) {
        super(level);
        this.runnable = runnable;

    }

    @Override
    public void run() {
        if (runnable.activity.randomWithdrawFlag) {
            runnable.activity.presenter.withdrawWithScene(runnable.activity.withdrawAmount / 100, runnable.channel, runnable.authCode, "rdm_ant", true);
        } else {
            runnable.activity.presenter.withdraw(runnable.activity.withdrawAmount / 100, runnable.channel, runnable.authCode, false);
        }
    }
}
