/*
 * Supplies the walk page's data without any network call. The last-seen date is read and written
 * through CacheStore, the account comes from AccountManager's remaining value and balance, and
 * uploadSteps adds up the step total. The two step-target methods do nothing.
 */
package com.prisavik.move.mvp.presenter;

import android.app.Activity;

import com.face.base.framework.BasePresenter;
import com.prisavik.move.bean.response.AccountResponse;
import com.velvolor.sdk.adcore.AccountManager;
import com.velvolor.uroi.adcore.CacheStore;
import com.velvolor.uroi.adcore.IWalkView;

/**
 * The walk page's data, all from the device: the last day the page saw, the account and the step
 * total shown.
 */
public class WalkPresenter extends BasePresenter<IWalkView> {

    public WalkPresenter(Activity activity) {
        super(activity);
    }

    /**
     * Returns whatever saveDate last stored, so the page can compare it with today's date.
     */
    public String getSavedDate() {
        return CacheStore.getPreviousDate();
    }

    public void saveDate(String date) {
        CacheStore.setPreviousDate(date);
    }

    public void requestAccount() {
        AccountManager account = AccountManager.getInstance();
        if (getView() != null) {
            // The response is built from getRemainValue and getBalance in that order.
            getView().onAccountResponse(new AccountResponse(account.getRemainValue(), account.getBalance()));
        }
    }

    /** The page asks for its step target; no step target is set anywhere, so there is none. */
    public void loadStepTarget() {
    }

    /**
     * Has no effect; the page may call it at any time.
     */
    public void stopStepTargetAnim() {
    }

    /**
     * The step total shown: the sensor's steps for today plus the day's added steps and the added
     * difference where each is on. The page is told the total, which is also returned.
     */
    public int uploadSteps(int sensorSteps, String source, int addStepNum, boolean addStep, int addDifNum, boolean addDif) {
        // Worked case: 5000 sensor steps, addStep on with 300 and addDif off with 200 gives 5000 +
        // 300 + 0 = 5300.
        int total = sensorSteps + (addStep ? addStepNum : 0) + (addDif ? addDifNum : 0);
        if (getView() != null) {
            getView().updateStepCount(total);
        }
        return total;
    }
}
