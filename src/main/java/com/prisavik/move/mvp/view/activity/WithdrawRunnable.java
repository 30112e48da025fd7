/*
 * Carries the activity, channel and auth code of one withdrawal. showLoadingDialog posts it after
 * one second, and run shows the withdrawal video with a WithdrawPresentTask that submits using
 * these fields.
 */
package com.prisavik.move.mvp.view.activity;

public class WithdrawRunnable implements Runnable {

    public final NewWithdrawalActivity activity;
    public final String channel;
    public final String authCode;

    public WithdrawRunnable(NewWithdrawalActivity activity, String channel, String authCode) {
        this.activity = activity;
        this.channel = channel;
        this.authCode = authCode;
    }

    @Override
    public void run() {
        activity.withdrawalVideoTask.show(activity, 2, true, true, new WithdrawPresentTask(this, 1));
    }
}
