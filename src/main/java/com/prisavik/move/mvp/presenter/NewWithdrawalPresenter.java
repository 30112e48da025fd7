/*
 * Runs the withdrawal page's money on the device, with no server round trip. loadAccount and
 * loadRandomRedEnvelope feed the view its starting data. The two withdraw entry points share one
 * path: refusal checks the request, the matching stored balance is lowered only when refusal
 * returns null, and report then records the coin entry, broadcasts EventUpdateMoney and tells the
 * view the outcome. Every view call is guarded against a detached page, but the balance change
 * happens even when no view is attached.
 */
package com.prisavik.move.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.face.base.framework.BasePresenter;
import com.prisavik.move.bean.enumlation.CoinRecordFromWhere;
import com.prisavik.move.bean.event.EventUpdateMoney;
import com.prisavik.move.bean.response.RandomRedEnvelopeValueResponse;
import com.velvolor.sdk.adcore.CoinRecordManager;
import com.velvolor.uroi.adcore.AccountCache;
import com.velvolor.uroi.adcore.AccountStore;
import com.velvolor.uroi.adcore.CacheStore;
import com.velvolor.uroi.adcore.EventPoster;
import com.velvolor.uroi.adcore.StatsTracker;
import com.velvolor.uroi.adcore.WithdrawalView;

import java.util.Random;

/**
 * The withdrawal page's account, worked out on the device: balances come from AccountStore, a
 * withdrawal is taken off the balance it draws on and recorded as FROM_GET_MONEY.
 * Amounts are in 1/10000 yuan; withdraw requests come in fen (1/100 yuan).
 */
public class NewWithdrawalPresenter extends BasePresenter<WithdrawalView> {
    /** Random red envelopes hold 0.01 to 5 yuan. */
    private static final int RANDOM_MIN = 100;
    /**
     * In the same 1/10000-yuan units as the balances, so 50000 is 5 yuan and RANDOM_MIN's 100 is
     * 0.01 yuan.
     */
    private static final int RANDOM_MAX = 50000;

    /**
     * One generator per presenter, used only to draw the random red envelope.
     */
    private final Random random = new Random();

    public NewWithdrawalPresenter(Context context) {
        super(context);
    }

    /**
     * Reads the account from AccountCache, not from AccountStore; with no view attached, nothing
     * is read or reported.
     */
    public void loadAccount() {
        WithdrawalView view = getView();
        if (view != null) {
            view.onAccountResponse(AccountCache.getInstance().getAccount());
            view.onLoadFinished();
        }
    }

    /** Draws today's random red envelope; until it is withdrawn, later calls today give the same. */
    public void loadRandomRedEnvelope() {
        AccountStore store = AccountStore.getInstance();
        int value = store.getRandomMoney();
        // A stored value of 0 or less means nothing has been drawn yet or the amount was withdrawn
        // (withdrawWithScene stores 0), so only then is a new amount drawn and saved.
        if (value <= 0) {
            // nextInt(49901) returns 0 to 49900, so the value spans 100 to 50000 inclusive; the +1
            // makes the top of the range reachable.
            value = RANDOM_MIN + random.nextInt(RANDOM_MAX - RANDOM_MIN + 1);
            store.setRandomMoney(value);
        }
        if (getView() != null) {
            getView().onRandomRedEnvelopeValue(new RandomRedEnvelopeValueResponse(value));
        }
    }

    /** No server signs here, so the authorisation request goes out unsigned. */
    public void requestAlipaySign() {
        if (getView() != null) {
            // The current time as target_id makes each returned string differ from the last.
            getView().onAlipaySignResponse("auth_type=AUTHACCOUNT&target_id=" + System.currentTimeMillis());
        }
    }

    /** Withdraws fen from the cash balance. */
    public void withdraw(int fen, String channel, String authCode, boolean auto) {
        AccountStore store = AccountStore.getInstance();
        int balance = store.getCashBalance();
        // The balance is read once and that same value is checked and then lowered, so nothing may
        // change it between these two steps.
        String reason = refusal(fen, balance, authCode);
        if (reason == null) {
            // Fen become 1/10000 yuan by multiplying by 100: withdrawing 30 fen (0.30 yuan) lowers
            // a balance of 5000 to 2000.
            store.setCashBalance(balance - fen * 100);
        }
        report(reason, fen, channel);
    }

    /** Scene "rdm_ant" withdraws today's random amount and closes the random task for today. */
    public void withdrawWithScene(int fen, String channel, String authCode, String scene, boolean auto) {
        // Any other scene, null included, is an ordinary cash withdrawal.
        if (!"rdm_ant".equals(scene)) {
            withdraw(fen, channel, authCode, auto);
            return;
        }
        AccountStore store = AccountStore.getInstance();
        // Under this scene the amount is checked against today's random money, not the cash
        // balance, and the cash balance is left untouched.
        String reason = refusal(fen, store.getRandomMoney(), authCode);
        if (reason == null) {
            // Storing 0 makes the next loadRandomRedEnvelope draw a fresh amount.
            store.setRandomMoney(0);
            CacheStore.recordCompleteRandomTaskTime();
        }
        report(reason, fen, channel);
    }

    public void reportExposure(String key) {
        // Sends one statistics event named exposure, with the key as its "key" value.
        StatsTracker.track("exposure", "key", key);
    }

    /** Why fen can't be withdrawn from balance, or null when it can. */
    private String refusal(int fen, int balance, String authCode) {
        // The checks run in order, so a missing auth code is reported even when the amount is also
        // zero or larger than the balance.
        if (TextUtils.isEmpty(authCode)) {
            return "NoAuthCode";
        }
        if (fen <= 0) {
            return "AmountTooSmall";
        }
        // Worked case: a balance of 2500 (0.25 yuan) and a request of 30 fen gives 3000 > 2500, so
        // BalanceNotEnough.
        if (fen * 100 > balance) {
            return "BalanceNotEnough";
        }
        return null;
    }

    private void report(String reason, int fen, String channel) {
        // The absence of a refusal reason is the only sign of success.
        boolean success = reason == null;
        if (success) {
            // The coin record is kept in the same 1/10000-yuan units: 30 fen is saved as 3000.
            CoinRecordManager.get(getContext()).saveRecord(CoinRecordFromWhere.FROM_GET_MONEY.name, fen * 100);
            // Sent only on success, so listeners refresh their money display only after a balance
            // has actually changed.
            EventPoster.getDefault().post(new EventUpdateMoney());
        }
        WithdrawalView view = getView();
        if (view != null) {
            // On success the statistics carry the channel, on failure the refusal reason; the
            // amount goes in as yuan, so 150 fen becomes 1.5f before MONEY_FORMAT formats it.
            view.onWithdrawStatistics(success, success ? channel : reason, AccountStore.MONEY_FORMAT.format(fen / 100f));
            view.onWithdrawResult(success);
        }
    }
}
