/*
 * Applies the shake activity's rules for one page, using the state in RedEnvelopeManager. Both
 * entry points first go through loadActivity, which records the entry time, moves the stage on,
 * and stops the call if the page is gone or the activity has ended. receiveRedEnvelope then
 * enforces the daily ceiling, opens an envelope of a random amount, marks the first-envelope time
 * once and tells the page, while EventDispatcher events tell other screens to refresh.
 */
package com.prisavik.move.mvp.presenter;

import android.app.Activity;

import com.face.base.framework.BasePresenter;
import com.velvolor.sdk.adcore.CoinManager;
import com.velvolor.sdk.adcore.RedEnvelopeLeapEvent;
import com.velvolor.sdk.adcore.RedEnvelopeManager;
import com.velvolor.sdk.adcore.ShakeRedEnvelopeView;
import com.velvolor.sdk.adcore.UpProgressEvent;
import com.velvolor.uroi.adcore.CacheStore;
import com.velvolor.uroi.adcore.EventDispatcher;

import java.math.BigDecimal;
import java.util.Random;

/**
 * The shake activity's rules over RedEnvelopeManager: an ended activity ends the page's run, a
 * day's envelopes stop at the ceiling, each envelope is worth 0.10 to 0.50 yuan.
 */
public class ShakeRedEnvelopePresenter extends BasePresenter<ShakeRedEnvelopeView> {

    /**
     * Draws only the envelope amounts.
     */
    public final Random random = new Random();

    public ShakeRedEnvelopePresenter(Activity activity) {
        super(activity);
    }

    /** Loads the activity (starting one if none runs); a missing first envelope is offered. */
    public void requestShakeInfo(boolean needFirstEnvelope) {
        // loadActivity returns true only with a view attached, so the getView() calls below never
        // see null.
        if (!loadActivity()) {
            return;
        }
        // Posted on every successful load, before any first-envelope popup is shown.
        EventDispatcher.getDefault().post(new UpProgressEvent());
        if (needFirstEnvelope) {
            getView().onFirstRedEnvelope(true);
        } else if (CacheStore.isNeedFirstEnvelope()) {
            // A shake came in before the activity was loaded: it gets its envelope now.
            CacheStore.setNeedFirstEnvelope(false);
            getView().onFirstRedEnvelope(false);
        }
    }

    /** Opens one envelope; a shake (fromShake) and a tap on the cash icon both open one. */
    public void receiveRedEnvelope(boolean fromShake, boolean userClick) {
        if (!loadActivity()) {
            return;
        }
        RedEnvelopeManager manager = RedEnvelopeManager.getInstance();
        // The count is checked before opening, so the envelope that reaches DAILY_CEILING is the
        // last one opened that day.
        if (manager.getTodayCount() >= RedEnvelopeManager.DAILY_CEILING) {
            getView().onReachCeiling();
            return;
        }
        // BigDecimal.valueOf(unscaled, 2) puts two decimals on 10 to 50, so 37 becomes 0.37 yuan.
        manager.openEnvelope(BigDecimal.valueOf(10 + random.nextInt(41), 2));
        // Only the first envelope ever opened records its time; later ones leave it unchanged.
        if (!CacheStore.hasFirstEnvelope()) {
            CacheStore.setFirstRedEnvelope(System.currentTimeMillis());
        }
        // The source label follows fromShake, and the two flags are always opposite: an automatic
        // display when userClick is false, a clicked one when it is true.
        getView().showBasicRedEnvelope(fromShake ? "shake" : "icon", !userClick, userClick);
        // Posted after the view is told, for listeners that animate the envelope.
        EventDispatcher.getDefault().post(new RedEnvelopeLeapEvent());
    }

    public int getGoldCoins() {
        return CoinManager.getInstance().getCoins();
    }

    /** False when there is no page or the activity has ended (the page is told). */
    public final boolean loadActivity() {
        if (getView() == null) {
            return false;
        }
        long now = System.currentTimeMillis();
        RedEnvelopeManager manager = RedEnvelopeManager.getInstance();
        // The same now is used for the entry time, the stage update and the end check, so all
        // three agree on one moment.
        manager.setEnterTime(now);
        manager.updateStage();
        if (manager.isEnded(now)) {
            getView().onActivityEnded();
            return false;
        }
        return true;
    }
}
