/*
 * Runs a withdrawal entirely on the device. It checks login, the remaining count and the balance
 * in that order, then deducts, records and posts EventUpdateMoney so views showing balances
 * refresh.
 */
package com.prisavik.move.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.face.base.framework.BasePresenter;
import com.prisavik.move.bean.event.EventUpdateMoney;
import com.velvolor.sdk.adcore.AccountWithdrawalView;
import com.velvolor.sdk.adcore.CoinManager;
import com.velvolor.sdk.adcore.ToastUtils;
import com.velvolor.sdk.adcore.WithdrawalItem;
import com.velvolor.uroi.adcore.CacheStore;
import com.velvolor.uroi.adcore.CacheStore2;
import com.velvolor.uroi.adcore.CoinBalanceManager;
import com.velvolor.uroi.adcore.EventDispatcher;
import com.velvolor.uroi.adcore.RewardVideoPresenter;

/**
 * The account withdrawal page's account, worked out on the device: the user is logged in once
 * WeChat handed a sign-in code (kept as the token); a withdrawal is taken off the coin balance
 * (10000 coins = 1 yuan), added to the deducted total and counted against its amount's times.
 */
public class AccountWithdrawalPresenter extends BasePresenter<AccountWithdrawalView> {

    public AccountWithdrawalPresenter(Context context) {
        super(context);
    }

    /** Gets the withdrawal video ready; the page reads the balance and the amounts itself. */
    public void loadData() {
        RewardVideoPresenter.preload(getContext(), 8L);
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(CacheStore2.getToken());
    }

    /** Withdraws fen of the amount with the given id from the coin balance. */
    public void withdraw(int fen, int id, boolean isAuto) {
        AccountWithdrawalView view = getView();
        // One fen is 100 coins (10000 coins per yuan); for example, 30 fen costs 3000 coins.
        int coins = fen * 100;
        int balance = CoinManager.getInstance().getCoin();
        String amount = String.valueOf(WithdrawalItem.amountOf(id));
        // The first failing check names the reason. With login present, times remaining and a
        // balance of 2000, 30 fen fails as BalanceNotEnough; a fen of 0 or less fails as
        // NoRemainCount.
        String reason = !isLogin() ? "WechatNotbinding"
                : coins <= 0 || WithdrawalItem.remainOf(id) == 0 ? "NoRemainCount"
                : coins > balance ? "BalanceNotEnough" : null;
        if (reason != null) {
            // Only BalanceNotEnough gets its own toast text; the other reasons share the generic
            // failure text.
            ToastUtils.show("BalanceNotEnough".equals(reason) ? "余额不足，快去赚钱吧！" : "提现失败");
            if (view != null) {
                view.reportWithdrawResult(false, reason, amount);
            }
            return;
        }
        // These state changes run whether or not a view is attached, so a withdrawal that finishes
        // after the page has detached still takes effect.
        CoinBalanceManager.getInstance().setCoinBalance(balance - coins);
        CacheStore.addAccountWithdrawalDeductGold(coins);
        WithdrawalItem.markUsed(id);
        EventDispatcher.getDefault().post(new EventUpdateMoney());
        if (view != null) {
            view.updateBalance(balance - coins);
            view.reportWithdrawResult(true, null, amount);
            view.showWithdrawSuccess(fen, isAuto);
        }
    }
}
