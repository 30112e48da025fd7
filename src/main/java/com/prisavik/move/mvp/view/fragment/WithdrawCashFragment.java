/*
 * Configures a red bag dialog on top of BaseRedBagFragment by supplying its layout, type value 8,
 * page and popup names, and an ad container. During view setup it records in CacheStore that the
 * dialog was shown, animates the open button and logs an event. loadAd adds a video request after
 * the base class's loading. The open button ends the dialog through finishRedBag(true), the close
 * button through finish().
 */
package com.prisavik.move.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisavik.move.R;
import com.velvolor.uroi.adcore.CacheStore;
import com.velvolor.sdk.adcore.EventTracker;

/**
 * 提现红包
 */
public class WithdrawCashFragment extends BaseRedBagFragment {

    @BindView(R.id.mFlAdContainer)
    public FrameLayout mFlAdContainer;
    @BindView(R.id.ivOpen)
    public ImageView ivOpen;

    /**
     * No countdown is shown, so both timer updates and the timer's end are ignored.
     */
    @Override
    public void updateCountdown(long seconds) {

    }

    @Override
    public void onTimerFinished() {

    }

    @Override
    public long getRedBagType() {
        return 8;
    }

    @Override
    public String getPageId() {
        return "withdrawalRed";
    }

    @Override
    public String getPopupName() {
        return "withdrawalRed";
    }

    public static WithdrawCashFragment newInstance() {
        Bundle args = new Bundle();
        WithdrawCashFragment fragment = new WithdrawCashFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_withdraw_cash;
    }

    @Override
    public void loadAd() {
        super.loadAd();
        // Runs after the base loadAd. The null final argument means no completion task is passed.
        configPresenter.loadVideo(getActivity(), 1, false, true, null);
    }

    @Override
    public void initListeners(View view) {

    }

    @Override
    public void initView(View view) {
        // The base setup runs first, before this dialog's own bookkeeping and animation.
        super.initView(view);
        CacheStore.markWithdrawCashShown();
        startViewAnimation(ivOpen);
        EventTracker.track("NewWithdrawCashRecPopup");
    }

    @Override
    public boolean isAutoClose() {
        return true;
    }

    @Override
    public ViewGroup getAdContainer() {
        return mFlAdContainer;
    }

    /**
     * Only mFlAdContainer is supplied as an ad container; the outer one is null.
     */
    @Override
    public ViewGroup getOuterAdContainer() {
        return null;
    }

    @Override
    public boolean isRewardReady() {
        return false;
    }

    @OnClick({R.id.ivOpen, R.id.iv_close_popup})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // Any id other than ivOpen goes to finish() instead of finishRedBag(true). With the
        // @OnClick list above, that id is iv_close_popup.
        if (viewId == R.id.ivOpen) {
            finishRedBag(true);
        }else {
            finish();
        }

    }
}
