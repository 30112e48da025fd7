/*
 * Shows a red-bag page that, once its views are built, reports two show events and animates the
 * open button. It also fills a progress bar with videos watched against videos required. Tapping
 * open plays a tone and calls startRedBagFlow. Tapping close, only when the host is
 * CashRedBagActivity, marks the red bag as not showing, posts an EventCheckSign, releases the ad
 * presenter and finishes the activity. The countdown callbacks show the remaining seconds and then
 * replace the timer text with the close button.
 */
package com.prisavik.move.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisavik.move.R;
import com.prisavik.move.bean.event.EventCheckSign;
import com.prisavik.move.mvp.view.activity.CashRedBagActivity;
import com.velvolor.uroi.adcore.AppEventBus;
import com.velvolor.core.common.RedBagManager;
import com.velvolor.uroi.adcore.SoundPlayer;
import com.velvolor.uroi.adcore.StatReporter;
import com.gyf.immersionbar.ImmersionBar;

public class CashRedBagFragment extends BaseRedBagFragment {
    @BindView(R.id.iv_open)
    public ImageView iv_open;

    @BindView(R.id.mFlAdContainer)
    public FrameLayout mFlAdContainer;

    @BindView(R.id.ll_ad_container)
    public ViewGroup ll_ad_container;

    @BindView(R.id.tv_timer)
    public TextView tvTimer;

    @BindView(R.id.iv_close)
    public ImageView ivClose;

    @BindView(R.id.pb_splash)
    public ProgressBar pb_splash;

    @BindView(R.id.tv_progress_tips)
    public TextView tv_progress_tips;


    @BindView(R.id.tv_look_video_number)
    public TextView tv_look_video_number;

    public static CashRedBagFragment newInstance() {
        Bundle args = new Bundle();
        CashRedBagFragment fragment = new CashRedBagFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cash_red_bag;
    }

    @Override
    public void loadAd() {
        super.loadAd();
        // The base loadAd runs first, then an ad is requested for the host activity through the
        // shared configPresenter.
        configPresenter.requestAd(getActivity(), 1, false, true, null);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_walk;
    }

    @Override
    public String getPageId() {
        return "cashRedPacket";
    }

    @Override
    public String getPopupName() {
        return "CashRedPacketResultPopup";
    }

    @Override
    public void setupListeners(View view) {

    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }


    @Override
    public ViewGroup getOuterAdContainer() {
        return ll_ad_container;
    }

    @Override
    public ViewGroup getAdContainer() {
        return mFlAdContainer;
    }

    @Override
    public long getRedBagType() {
        return 65536L;
    }

    /**
     * Returns false, so the base class does not close this page automatically.
     */
    @Override
    public boolean isAutoClose() {
        return false;
    }

    @Override
    public void onTimerFinished() {
        // The timer and close button share the corner: once the countdown ends, the timer is
        // hidden and the close button appears.
        tvTimer.setVisibility(View.GONE);
        ivClose.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateCountdown(long seconds) {
        tvTimer.setVisibility(View.VISIBLE);
        // Shows whole seconds with an "s" suffix, so 5 becomes "5s"; each update also re-shows the
        // timer.
        tvTimer.setText(seconds + "s");
    }

    @Override
    public void initViews(View mRootView) {
        super.initViews(mRootView);
        StatReporter.onEvent("CashRedPacketResultPopup");
        StatReporter.onEvent("cashRedPacketPopupShow");
        startViewAnimation(iv_open);

        // [0] = videos watched, [1] = videos required
        int[] ints = VideoCountProgress.getVideoProgress();
        int progress = ints[0];
        int maxProgress = ints[1];
        // The max is set before the progress because the bar clamps progress to its current max.
        // For example, progress 150 set under the default max of 100 would stick at 100.
        pb_splash.setMax(maxProgress);
        pb_splash.setProgress(progress);
        // Shows how many videos remain: with 2 of 5 watched, this reads 3 and the tips read "2/5".
        tv_look_video_number.setText((maxProgress - progress) + "个");
        tv_progress_tips.setText(progress + "/" + maxProgress);
    }

    @OnClick({R.id.iv_open, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_open:
                StatReporter.onEvent("cashRedPacketPopupClick");
                SoundPlayer.getInstance().playDefaultTone(getContext());
                startRedBagFlow();
                break;
            case R.id.iv_close:
                // With any other host activity, tapping close does nothing.
                if (getActivity() instanceof CashRedBagActivity) {
                    RedBagManager.getInstance().setShowing(false);
                    AppEventBus.getInstance().post(new EventCheckSign());
                    configPresenter.release();
                    getActivity().finish();
                }

                break;
        }

    }

    @Override
    public void onAdStatusChanged(int adStatus) {
        super.onAdStatusChanged(adStatus);
    }

    @Override
    public boolean isRewardReady() {
        // Always returns false, so this page reports its reward as never ready.
        return false;
    }
}
