/*
 * Hands out red-bag coins entirely on the device. Each request first changes the stored state (the
 * coin balance, the per-key last grant in the red_bag_coin MMKV store, the new-user flag or the
 * sign-in state), then builds a response that carries the new balance. It passes the response to
 * answer, which delivers it to the view later on the UI thread. grant is the shared step: it adds
 * the coins and remembers them under "last_" plus the key, and requestDoubleReward later reads
 * that value back and clears it.
 */
package com.prisavik.move.mvp.presenter;

import android.content.Context;

import com.face.base.framework.BasePresenter;
import com.money.common.utils.thread.ThreadPool;
import com.prisavik.move.bean.response.BbsNewUserRed;
import com.prisavik.move.bean.response.NewUserRedBagResponse;
import com.prisavik.move.bean.response.RedBagCoinResponse;
import com.prisavik.move.bean.response.SignInDetailedResponse;
import com.prisavik.move.bean.response.SignInResponse;
import com.tencent.mmkv.MMKV;
import com.velvolor.uroi.adcore.CacheStore;
import com.velvolor.uroi.adcore.CoinBalanceManager;
import com.velvolor.uroi.adcore.RedBagCoinView;
import com.velvolor.uroi.adcore.SignStateManager;

import java.util.Random;

/**
 * Red-bag coins, on the device: a request grants the coins to the balance at once and answers the
 * view on the main thread afterwards, as a server answer would come. A red bag grants 100 to 500
 * coins (10000 coins = 1 yuan); its double reward grants the same coins once more. The
 * new-user red bag is granted once ever, the sign-in coins once a day.
 */
public class RedBagCoinPresenter extends BasePresenter<RedBagCoinView> {

    /**
     * Used both to route requestRedBag to the new-user flow and, through grant, as the key under
     * which the new-user amount is stored for doubling.
     */
    public static final String NEW_USER_KEY = "new_comer_red";

    public final Random random = new Random();

    /**
     * Set only by requestNewUserRedBag, so it stays null until that call succeeds; the
     * requestRedBag new-user path does not fill it in.
     */
    public NewUserRedBagResponse newUserRedBag;

    public RedBagCoinPresenter(Context context) {
        super(context);
    }

    public NewUserRedBagResponse getNewUserRedBag() {
        return newUserRedBag;
    }

    public void requestRedBagCoin(String key) {
        // The coins are granted before balance() is read, so the response's balance already
        // includes them.
        RedBagCoinResponse response = new RedBagCoinResponse(grant(key, randomCoin()), balance());
        answer(view -> view.onRedBagCoinResult(response));
    }

    /**
     * Grants new coins on every call, exactly as requestRedBagCoin does.
     */
    public void loadCoin(String key) {
        requestRedBagCoin(key);
    }

    /** The withdrawal page's form: the new-comer key asks for the new-user red bag. */
    public void requestRedBag(String key, boolean isDouble) {
        if (isDouble) {
            requestDoubleReward(key);
        } else if (NEW_USER_KEY.equals(key)) {
            // The flag is set by grantNewUser, so it is shared with requestNewUserRedBag and a bag
            // granted through either path blocks both.
            if (CacheStore.isNewUserRedBag()) {
                error("new-user red bag already received");
                return;
            }
            BbsNewUserRed response = new BbsNewUserRed(grantNewUser(), balance());
            answer(view -> view.onBbsNewUserRedResult(response));
        } else {
            requestRedBagCoin(key);
        }
    }

    public void requestNewUserRedBag() {
        if (CacheStore.isNewUserRedBag()) {
            error("new-user red bag already received");
            return;
        }
        newUserRedBag = new NewUserRedBagResponse(grantNewUser(), balance());
        NewUserRedBagResponse response = newUserRedBag;
        answer(view -> view.onNewUserRedBagResult(response));
    }

    /**
     * Grants once more the coins last granted under the key, which are then spent; with none
     * (a popup that opens already doubled) a new amount.
     */
    public void requestDoubleReward(String key) {
        // 0 is both the default and the value written after a double, so it means there is no
        // amount waiting to be doubled under this key.
        int last = store().decodeInt("last_" + key, 0);
        int coin = last > 0 ? last : randomCoin();
        CoinBalanceManager.getInstance().addCoins(coin);
        // After clearing, a second double request under the same key finds 0 and grants a fresh
        // random amount.
        store().encode("last_" + key, 0);
        RedBagCoinResponse response = new RedBagCoinResponse(coin, balance());
        answer(view -> view.onRedBagCoinResult(response));
    }

    public void requestSignCoin(String key) {
        // SignStateManager decides what "today" means; the sign-in is marked before the coins are
        // granted, so a repeat request on the same day is refused.
        if (SignStateManager.getInstance().isSignedToday()) {
            error("already signed in today");
            return;
        }
        SignStateManager.getInstance().signToday();
        SignInResponse response = new SignInResponse(grant(key, randomCoin()), balance());
        answer(view -> view.onSignInResult(response));
    }

    public void requestSignIn(int type, String key) {
        requestSignCoin(key);
    }

    public void requestSignInDetail() {
        SignStateManager sign = SignStateManager.getInstance();
        // The response carries whether today is signed and the count from getSignDays, read after
        // any earlier sign-in has been recorded.
        SignInDetailedResponse response = new SignInDetailedResponse(sign.isSignedToday(), sign.getSignDays());
        answer(view -> view.onSignInDetailResult(response));
    }

    public final int grantNewUser() {
        // Marking comes before granting, so the received flag is set even though the coins are
        // added afterwards.
        CacheStore.markNewUserRedBag();
        return grant(NEW_USER_KEY, randomCoin());
    }

    /** Adds the coins to the balance and keeps them as the key's amount to double. */
    public final int grant(String key, int coin) {
        CoinBalanceManager.getInstance().addCoins(coin);
        // Overwrites any earlier amount under the key, so only the most recent grant can be
        // doubled.
        store().encode("last_" + key, coin);
        return coin;
    }

    public final int randomCoin() {
        // nextInt(401) returns 0 to 400, giving 100 to 500 coins; 10000 coins being 1 yuan, that
        // is 0.01 to 0.05 yuan.
        return 100 + random.nextInt(401);
    }

    public final int balance() {
        return CoinBalanceManager.getInstance().getCoinBalance();
    }

    public static MMKV store() {
        // Every call asks MMKV for the "red_bag_coin" instance again, so all callers read and
        // write the same store.
        return MMKV.mmkvWithID("red_bag_coin");
    }

    public final void error(String message) {
        // The message reaches the view wrapped in an IllegalStateException, through the same
        // deferred path as a normal answer.
        Throwable throwable = new IllegalStateException(message);
        answer(view -> view.onError(throwable));
    }

    public final void answer(Answer answer) {
        // The view is looked up when the task runs, not when it is posted, so an answer for a page
        // detached in between is dropped.
        ThreadPool.runUITask(() -> {
            RedBagCoinView view = getView();
            if (view != null) {
                answer.to(view);
            }
        });
    }

    /**
     * One callback per response type, letting answer do the thread switch and the null-view check
     * in one place.
     */
    public interface Answer {
        void to(RedBagCoinView view);
    }
}
