/*
 * Every method has an empty or forwarding default, so a view implements only the answers it wants.
 * Overriding an on...Result method replaces its call to the shorter name, and that shorter method
 * then no longer runs for that view.
 */
package com.velvolor.uroi.adcore;

import com.prisavik.move.bean.response.BbsNewUserRed;
import com.prisavik.move.bean.response.NewUserRedBagResponse;
import com.prisavik.move.bean.response.RedBagCoinResponse;
import com.prisavik.move.bean.response.SignInDetailedResponse;
import com.prisavik.move.bean.response.SignInResponse;

/**
 * Answers of RedBagCoinPresenter. The presenter calls the on...Result methods; each hands on to
 * the shorter name other screens implement (onRedBagCoin, onSignIn, ...), so a view overrides
 * whichever form it uses.
 */
public interface RedBagCoinView {

    default void onRedBagCoinResult(RedBagCoinResponse response) {
        onRedBagCoin(response);
    }

    default void onRedBagCoin(RedBagCoinResponse response) {
    }

    default void onNewUserRedBagResult(NewUserRedBagResponse response) {
        onNewUserRedBag(response);
    }

    default void onNewUserRedBag(NewUserRedBagResponse response) {
    }

    /**
     * The one three-step chain: onBbsNewUserRedResult calls onBbsNewUserRed, which calls
     * onNewUserRed, so a view can override any of the three.
     */
    default void onBbsNewUserRedResult(BbsNewUserRed response) {
        onBbsNewUserRed(response);
    }

    default void onBbsNewUserRed(BbsNewUserRed response) {
        onNewUserRed(response);
    }

    default void onNewUserRed(BbsNewUserRed response) {
    }

    default void onSignInResult(SignInResponse response) {
        onSignIn(response);
    }

    default void onSignIn(SignInResponse response) {
    }

    default void onSignInDetailResult(SignInDetailedResponse response) {
        onSignInDetailed(response);
    }

    default void onSignInDetailed(SignInDetailedResponse response) {
    }

    /** A reward's answer: granted or not, whether a video earned it, and the money before it. */
    default void onRewardResult(boolean success, boolean videoReward, int originMoney) {
    }

    /**
     * Empty by default, so a view that does not override it ignores failures.
     */
    default void onError(Throwable throwable) {
    }
}
