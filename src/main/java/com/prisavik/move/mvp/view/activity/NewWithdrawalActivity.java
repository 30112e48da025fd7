/*
 * Shows the withdrawal page, which has four tabs: tab 1 holds the daily random amount, tab 2 the
 * cash balance, and tabs 3 and 4 only lead to earning. updateWithdrawButton sets the bottom
 * button's text, and onTiXianClick reads that text back to choose the action. A withdrawal starts
 * in withdrawByChannel, which checks device risk and then starts a WeChat login or asks the
 * presenter for an Alipay sign string. The auth code from either channel reaches
 * showLoadingDialog, which a second later runs WithdrawRunnable (the withdrawal video), and
 * WithdrawPresentTask then submits through the presenter. withdrawAmount and randomWithdrawFlag
 * must be set before this chain starts, because they are only read at its end. Presenter callbacks
 * and event-bus subscribers keep totalMoney and randomMoney in step with AccountStore and redraw
 * the page through refreshMoneyDisplay.
 */
package com.prisavik.move.mvp.view.activity;

import aiven.guide.view.SmartGuide;
import aiven.guide.view.layer.GuidView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.alipay.sdk.app.AuthTask;
import com.prisavik.move.R;
import com.prisavik.move.bean.event.EventCheckSign;
import com.prisavik.move.bean.event.EventFinishWithdraw;
import com.prisavik.move.bean.event.EventRandomExtraFinish;
import com.prisavik.move.bean.event.EventSignFinishAndShowCash;
import com.prisavik.move.bean.event.EventUpdateMoney;
import com.prisavik.move.bean.event.EventWxAutoFail;
import com.prisavik.move.bean.event.WxAuthCode;
import com.prisavik.move.bean.response.AccountResponse;
import com.prisavik.move.bean.response.AuthResult;
import com.prisavik.move.bean.response.BbsNewUserRed;
import com.prisavik.move.bean.response.NewUserRedBagResponse;
import com.prisavik.move.bean.response.RandomRedEnvelopeValueResponse;
import com.prisavik.move.bean.response.RedBagCoinResponse;
import com.prisavik.move.bean.response.SignInDetailedResponse;
import com.prisavik.move.bean.response.SignInResponse;
import com.prisavik.move.mvp.presenter.NewWithdrawalPresenter;
import com.prisavik.move.mvp.presenter.RedBagCoinPresenter;
import com.prisavik.move.mvp.view.fragment.AnswerResultFragment;
import com.prisavik.move.mvp.view.fragment.Cash3LoadingDialogFragment;
import com.prisavik.move.mvp.view.fragment.RedBagResultFragment;
import com.prisavik.move.mvp.view.fragment.SettingFragment;
import com.prisavik.move.mvp.view.fragment.VideoCountProgress;
import com.prisavik.move.mvp.view.fragment.WatchTheVideoForExtraCashFragment;
import com.prisavik.move.mvp.view.fragment.WithdrawResultDialogFragment;
import com.prisavik.move.wxapi.WXEntryActivity;
import com.components.BaseMvpActivity;
import com.face.base.bean.event.AdShowEvent;
import com.face.base.framework.BasePresenter;
import com.velvolor.uroi.adcore.AccountCache;
import com.velvolor.uroi.adcore.AccountStore;
import com.velvolor.uroi.adcore.ActionReporter;
import com.velvolor.uroi.adcore.AdHostView;
import com.velvolor.uroi.adcore.CacheStore;
import com.velvolor.uroi.adcore.CacheStore2;
import com.velvolor.uroi.adcore.CashRedBagState;
import com.velvolor.uroi.adcore.DateHelper;
import com.velvolor.uroi.adcore.DensityUtils;
import com.velvolor.uroi.adcore.DeviceRiskChecker;
import com.velvolor.uroi.adcore.DialogCallback;
import com.velvolor.uroi.adcore.EventPoster;
import com.velvolor.uroi.adcore.GuideConfigProvider;
import com.velvolor.uroi.adcore.GuideTagLayer;
import com.velvolor.uroi.adcore.HighlightLayer;
import com.velvolor.uroi.adcore.InterstitialAdTask;
import com.velvolor.uroi.adcore.LoadingHelper;
import com.velvolor.uroi.adcore.LogHelper;
import com.velvolor.uroi.adcore.NetworkChecker;
import com.velvolor.uroi.adcore.PermissionTask;
import com.velvolor.uroi.adcore.RandomAdState;
import com.velvolor.uroi.adcore.RedBagCoinView;
import com.velvolor.uroi.adcore.RewardVideoTask;
import com.velvolor.uroi.adcore.RewardVideoTaskFactory;
import com.velvolor.uroi.adcore.SignInManager;
import com.velvolor.uroi.adcore.SplashAdShowEvent;
import com.velvolor.uroi.adcore.StatsTracker;
import com.velvolor.uroi.adcore.Subscribe;
import com.velvolor.uroi.adcore.TextSwitcherHelper;
import com.velvolor.uroi.adcore.ToastHelper;
import com.velvolor.uroi.adcore.VideoConfig;
import com.velvolor.uroi.adcore.VideoCountEvent;
import com.velvolor.uroi.adcore.WithdrawState;
import com.velvolor.uroi.adcore.WithdrawalView;
import com.gyf.immersionbar.ImmersionBar;
import com.money.common.utils.thread.ThreadPool;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现页面
 */
public class NewWithdrawalActivity extends BaseMvpActivity implements RedBagCoinView, WithdrawalView, AdHostView, GuideConfigProvider {
    /**
     * Its text is the state that onTiXianClick dispatches on. It compares the text with the exact
     * labels set in updateWithdrawButton, so a label changed in one place must be changed in the
     * other.
     */
    @BindView(R.id.btn_tixian)
    public Button btn_tixian;
    public InterstitialAdTask bfRedTask;
    //看广告
    public RewardVideoTask extraAdTask;
    //提现
    public RewardVideoTask withdrawalVideoTask;
    //提现
    public NewWithdrawalPresenter presenter;

    public InterstitialAdTask enterInsTask;

    @BindView(R.id.iv_1)
    public View iv_1;
    @BindView(R.id.iv_2)
    public View iv_2;
    @BindView(R.id.iv_3)
    public View iv_3;
    @BindView(R.id.iv_4)
    public View iv_4;

    @BindView(R.id.lottie_main_hand)
    public LottieAnimationView mLottieAnimationView;
    @BindView(R.id.lottie_extra_hand)
    public LottieAnimationView mLottieExtraAnimationView;

    @BindView(R.id.ll_extra)
    public LinearLayout mExtraLayout;
    @BindView(R.id.rl_ctl)
    public RelativeLayout mRlCtl;
    @BindView(R.id.ts_tips)
    public TextSwitcher mTextSwitcher;

    @BindView(R.id.tv_tips)
    public TextView mTvTips;

    /**
     * Read from the intent; when true, initView skips the new-user red bag request.
     */
    public boolean isDoubleClick;

    /**
     * Copied into WithdrawState when the page starts; the click paths, onWithdrawResult and
     * finishWithdrawal later reset that shared flag to false.
     */
    public boolean isFromCashRedBag = false;

    @BindView(R.id.tv_total_coin)
    public TextView tv_total_coin;

    @BindView(R.id.tv_total_video_count)
    public TextView tv_total_video_count;

    /**
     * Indexed by updateWithdrawButton: 0 for the earn and wait states, 1 with WeChat labels, 2
     * with Alipay labels.
     */
    public int[] buttonBackgrounds = new int[]{R.drawable.btn_bottom_float_orange_bg, R.drawable.btn_bottom_float_green_bg, R.drawable.btn_bottom_float_blue_bg};

    /**
     * 1 is the random amount, 2 the cash balance, and 3 and 4 offer only earning. It starts at 2,
     * so the first selectTab(2) returns early without redrawing the button.
     */
    public int selectedTab = 2;

    @BindView(R.id.tv_ran_tips)
    public TextView tv_ran_tips;
    @BindView(R.id.tv_1)
    public TextView tv_1;
    @BindView(R.id.tv_2)
    public TextView tv_2;
    @BindView(R.id.tv_no_money)
    public TextView tv_no_money;
    @BindView(R.id.tv_finish)
    public TextView tv_finish;
    @BindView(R.id.tv_nextDayOpen)
    public ImageView tv_nextDayOpen;
    /**
     * Amount of the pending withdrawal in balance units, copied from totalMoney or randomMoney
     * just before withdrawByChannel. WithdrawPresentTask sends it divided by 100, while the
     * loading and result dialogs receive it unchanged.
     */
    public int withdrawAmount = 0;

    @SuppressLint("HandlerLeak")
    public final Handler authHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    LogHelper.info("alipay", "handleMessage authResult: " + resultStatus);
                    // 判断resultStatus 为“9000”且result_code为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ActionReporter.getInstance().report(83);
                        showLoadingDialog("alipay", authResult.getAuthCode());
                    } else {
                        // 其他状态值则为授权失败
                        showToast("支付宝授权失败，请重试！");
                        // Removes the channel loading that withdrawByChannel put up, since no
                        // withdrawal will follow.
                        LoadingHelper.dismissLoading();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    public int totalMoney = 0; // 总余额
    public int randomMoney = 0; // 随机金额

    public AnswerResultFragment answerResultFragment;

    public TextSwitcherHelper textSwitcherHelper;
    /**
     * Reloaded from CacheStore.isCompleteRandomTask in initView and refreshMoneyDisplay. With
     * randomMoney at 0 it switches tab 1 to the wait state, and it is the flag openRandomTask
     * passes on.
     */
    public boolean isRandomTomorrow = false;

    public RewardVideoTask randomTaskVideoTask;


    public boolean randomWithdrawFlag = false; //是否是随机提现

    /**
     * Leaves out isNewUserFlowPath, so initView reads it as false and the entry interstitial is
     * shown.
     */
    public static void startActivity(Context context, boolean isFromCashRedBag, String entrance, boolean isDoubleClick) {
        Intent intent = new Intent(context, NewWithdrawalActivity.class);
        intent.putExtra("isFromCashRedBag", isFromCashRedBag);
        intent.putExtra("entrance", entrance);
        intent.putExtra("isDoubleClick", isDoubleClick);
        context.startActivity(intent);
    }

    public String entrance;

    public RedBagCoinPresenter redBagCoinPresenter;

    public RedBagResultFragment redBagResultFragment;

    public RewardVideoTask cashRedPacketTask;
    public boolean isNewUserFlowPath = false; //是否是新手流程
    public boolean isGuideShowing = false; //是否在引导状态

    /**
     * Added by showLoadingDialog while a withdrawal is submitted and closed by
     * dismissLoadingDialog in onWithdrawResult.
     */
    public Cash3LoadingDialogFragment cash3LoadingDialog;

    @OnClick(R.id.tv_nextDayOpen) //选中第一个
    public void onRamMoneyBannerClick() {
        WithdrawState.getInstance().setFromCashRedBag(false);
        selectTab(1);
        randomWithdrawFlag = true;
        //随机页面跳转
        long completeTaskTime = CacheStore.getCompleteRandomTaskTime();

        if (completeTaskTime > 0L) {
            //完成随机任务
            Date date = new Date(completeTaskTime);
            boolean completedToday = DateHelper.isToday(date);
            if (completedToday) {
                //刷新随机红包
                openRandomTask();
            } else {
                randomMoney = CacheStore.getRandomCoinCount();
                // Must be set before withdrawByChannel, because WithdrawPresentTask reads it only
                // after the auth and video steps. Example: 2500 stored coins go to Alipay, while
                // 3000 or more go to WeChat.
                withdrawAmount = randomMoney;

                if (withdrawAmount > 0) {
                    StatsTracker.track("randombannerclick", "type", "random_task");
                    if (randomMoney < 3000) {
                        withdrawByChannel("alipay");
                    } else {
                        withdrawByChannel("weixin");
                    }

                    return;
                }


                //看视频
                showRandomTaskAd();
            }

        } else {
            openRandomTask();
        }
    }

    /**
     * 看随机视频
     */
    public final void showRandomTaskAd() {
        // Logs the exposure, then shows a loading spinner until the video task calls back or fails
        // to show.
        presenter.reportExposure("rdm_ant");
        LoadingHelper.showLoading(getSupportFragmentManager());
        // Marked showing before show(). Reset when show returns false, with the loading taken off,
        // so neither is left without an ad.
        RandomAdState.getInstance().setShowing(true);
        final boolean success = randomTaskVideoTask.show(this, 2, true, true, new PermissionTask(1) {
            @Override
            public void run() {
                // When the video task runs this callback, the loading is hidden and the presenter
                // fetches a random amount, which comes back through onRandomRedEnvelopeValue.
                LoadingHelper.hideLoading();
                presenter.loadRandomRedEnvelope();
            }
        });
        if (!success) {
            RandomAdState.getInstance().setShowing(false);
            LoadingHelper.hideLoading();
        }
    }

    /**
     * 任务与提现按钮动效
     */
    public final void startButtonPulse() {
        // Clears any running pulse first so that repeated calls do not stack animations on the
        // button area.
        stopButtonPulse();
        // Scales the button area between 90% and 100% around its centre, reversing every 300 ms
        // with no end.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1f, 0.9f, 1f, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(300);
        mRlCtl.setAnimation(scaleAnimation);
        scaleAnimation.start();

        // 150 ms later the hand animation restarts; updateHandAnimation keeps it paused while the
        // guide is showing.
        ThreadPool.runUITask(new PermissionTask(1) {
            @Override
            public void run() {
                updateHandAnimation();
            }
        }, 150);

    }

    /**
     * 任务与提现按钮动效
     */
    public final void stopButtonPulse() {
        mRlCtl.clearAnimation();
    }

    /**
     * 隐藏提示
     */
    public final void hideTips() {
        mTvTips.clearAnimation();
        mTvTips.setVisibility(View.GONE);
    }

    /**
     * 显示上下跳动的提示
     */
    public final void showTips(String tips) {
        // Resets any earlier bounce before the new text starts.
        hideTips();
        mTvTips.setVisibility(View.VISIBLE);
        // Moves the tip 20 px down and back every 300 ms until hideTips clears it.
        TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, 0f, 20f);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        translateAnimation.setRepeatCount(Animation.INFINITE);
        translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnimation.setDuration(300);
        mTvTips.setText(tips);
        mTvTips.setAnimation(translateAnimation);
        translateAnimation.start();
    }

    /**
     * Sets the button label, colour, pulse and tip from selectedTab and the two amounts. Example
     * on tab 2: totalMoney 0 gives 立即赚钱 with the tip, 2999 gives 支付宝提现, and 3000 gives 微信提现. On
     * tab 1 a positive randomMoney splits at 3000 the same way. With no random amount,
     * isRandomTomorrow chooses between the wait label and the task label.
     */
    public final void updateWithdrawButton() {
        if (selectedTab == 3 || selectedTab == 4) {
            btn_tixian.setText("立即赚钱");
            btn_tixian.setBackgroundResource(buttonBackgrounds[0]);
            startButtonPulse();
            showTips("余额不足，快去赚钱吧！");
        } else if (selectedTab == 2) {
            if (totalMoney == 0) {
                btn_tixian.setText("立即赚钱");
                btn_tixian.setBackgroundResource(buttonBackgrounds[0]);
                showTips("余额不足，快去赚钱吧！");
                startButtonPulse();
            } else if (totalMoney < 3000) {
                btn_tixian.setText("支付宝提现");
                btn_tixian.setBackgroundResource(buttonBackgrounds[2]);
                startButtonPulse();
                hideTips();
            } else {
                btn_tixian.setText("微信提现");
                btn_tixian.setBackgroundResource(buttonBackgrounds[1]);
                startButtonPulse();
                hideTips();
            }
        } else if (selectedTab == 1) {
            if (randomMoney > 0) {//当前金额
                if (randomMoney < 3000) {
                    btn_tixian.setText("支付宝提现");
                    btn_tixian.setBackgroundResource(buttonBackgrounds[2]);

                } else {
                    btn_tixian.setText("微信提现");
                    btn_tixian.setBackgroundResource(buttonBackgrounds[1]);

                }

                startButtonPulse();
                hideTips();
            } else {
                if (isRandomTomorrow) {
                    btn_tixian.setText("明天领取");
                    btn_tixian.setBackgroundResource(buttonBackgrounds[0]);

                    // If completion was recorded on an earlier day the wait is over, so only the
                    // text changes to 立即提现 while the pulse, tip and hand stay off.
                    long completeTaskTime = CacheStore.getCompleteRandomTaskTime();

                    if (completeTaskTime > 0L) {
                        //完成随机任务
                        Date date = new Date(completeTaskTime);
                        boolean completedToday = DateHelper.isToday(date);
                        if (!completedToday) {
                            btn_tixian.setText("立即提现");
                        }
                    }

                    stopButtonPulse();
                    hideTips();
                    stopHandAnimation();
                } else {
                    btn_tixian.setText("完成任务立即提现");
                    btn_tixian.setBackgroundResource(buttonBackgrounds[0]);
                    startButtonPulse();
                    hideTips();
                }
            }
        }
    }


    @OnClick(R.id.tv_finish) //看视频
    public void onWatchVideoClick() {
        WithdrawState.getInstance().setFromCashRedBag(false);
        loadExtraAd("videocash", true);
        StatsTracker.track("withdrawvideoclick");
    }


    @OnClick(R.id.btn_tixian)
    public void onTiXianClick() {
        if (!NetworkChecker.isConnected()) {
            showToast("网络不通畅，请检查网络");
            return;
        }

        // On tabs 2 to 4, withdraw labels need the incentive video count to reach the required
        // count. A lower count shows the watch-video dialog instead. Tab 1 is exempt.
        if (selectedTab != 1
                && ("微信提现".equals(btn_tixian.getText().toString().trim()) || "支付宝提现".equals(btn_tixian.getText().toString().trim()))
                && CacheStore2.getIncentiveVideoCount() < VideoConfig.getInstance().getRequiredVideoCount()) {
            WatchTheVideoForExtraCashFragment watchTheVideoForExtraCashFragment = WatchTheVideoForExtraCashFragment.newInstance();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(watchTheVideoForExtraCashFragment, "WatchTheVideoForExtraCashFragment");
            ft.commitAllowingStateLoss();
            return;
        }

        // Tabs 3 and 4 act only on the earn label; any other text does nothing.
        if (selectedTab == 3 || selectedTab == 4) {
            if ("立即赚钱".equals(btn_tixian.getText().toString().trim())) {
                loadExtraAd("videocash", true);
                StatsTracker.track("withdrawbtnclick", "type", "normal");
            }
        } else if (selectedTab == 2) {
            randomWithdrawFlag = false;
            // Set before the text is checked so that the withdrawal chain and the result dialog
            // see the cash balance.
            withdrawAmount = totalMoney; //当前余额
            //页面按钮切换
            if ("立即赚钱".equals(btn_tixian.getText().toString().trim())) {
                StatsTracker.track("withdrawbtnclick", "type", "extra_video");
                loadExtraAd("videocash", true);
            } else if ("微信提现".equals(btn_tixian.getText().toString().trim())) {
                StatsTracker.track("withdrawbtnclick", "type", "extra_withdraw_weixin");
                withdrawByChannel("weixin");
            } else if ("支付宝提现".equals(btn_tixian.getText().toString().trim())) {
                StatsTracker.track("withdrawbtnclick", "type", "extra_withdraw_alipay");
                withdrawByChannel("alipay");
            }


        } else if (selectedTab == 1) {//随机金额
            // Makes WithdrawPresentTask call withdrawWithScene instead of withdraw.
            randomWithdrawFlag = true;
            long completeTaskTime = CacheStore.getCompleteRandomTaskTime();

            if (completeTaskTime > 0L) {
                //完成随机任务
                Date date = new Date(completeTaskTime);
                boolean completedToday = DateHelper.isToday(date);
                if (completedToday) {
                    //刷新随机红包
                    openRandomTask();
                } else {
                    randomMoney = CacheStore.getRandomCoinCount();
                    withdrawAmount = randomMoney;

                    if (withdrawAmount > 0) {
                        if (randomMoney < 3000) {
                            withdrawByChannel("alipay");
                            StatsTracker.track("withdrawbtnclick", "type", "random_withdraw_alipay");
                        } else {
                            withdrawByChannel("weixin");
                            StatsTracker.track("withdrawbtnclick", "type", "random_withdraw_weixin");
                        }

                        return;
                    }


                    //看视频
                    showRandomTaskAd();
                }

            } else {
                openRandomTask();
            }
        }
    }

    /**
     * 隐藏动效
     */
    public final void stopHandAnimation() {
        mLottieAnimationView.cancelAnimation();
        mLottieAnimationView.setVisibility(View.GONE);
    }

    /**
     * 选中第几个
     */
    public void selectTab(int index) {
        // Reselecting the current tab returns at once, so the button is not redrawn.
        if (index == selectedTab) {
            return;
        }
        selectedTab = index;

        // All four tabs are reset to the plain shape first, and then only the chosen one is
        // highlighted. An index outside 1 to 4 highlights none but is still stored.
        rl_1.setBackgroundResource(R.drawable.recycle_bin_shape_1);
        iv_1.setVisibility(View.GONE);
        rl_2.setBackgroundResource(R.drawable.recycle_bin_shape_1);
        iv_2.setVisibility(View.GONE);
        rl_3.setBackgroundResource(R.drawable.recycle_bin_shape_1);
        iv_3.setVisibility(View.GONE);
        rl_4.setBackgroundResource(R.drawable.recycle_bin_shape_1);
        iv_4.setVisibility(View.GONE);

        if (index == 1) {
            rl_1.setBackgroundResource(R.drawable.recycle_bin_shape_2);
            iv_1.setVisibility(View.VISIBLE);

        } else if (index == 2) {
            rl_2.setBackgroundResource(R.drawable.recycle_bin_shape_2);
            iv_2.setVisibility(View.VISIBLE);

        } else if (index == 3) {
            rl_3.setBackgroundResource(R.drawable.recycle_bin_shape_2);
            iv_3.setVisibility(View.VISIBLE);

        } else if (index == 4) {
            rl_4.setBackgroundResource(R.drawable.recycle_bin_shape_2);
            iv_4.setVisibility(View.VISIBLE);
        }
        // Redraws the button because its label depends on the tab.
        updateWithdrawButton();

    }

    @BindView(R.id.rl_1)
    public RelativeLayout rl_1;
    @BindView(R.id.rl_2)
    public RelativeLayout rl_2;
    @BindView(R.id.rl_3)
    public RelativeLayout rl_3;
    @BindView(R.id.rl_4)
    public RelativeLayout rl_4;

    /**
     * Holds RedBagResultFragment. Its background is tinted while a splash ad shows and set back to
     * transparent on resume and whenever the result fragment is shown.
     */
    public FrameLayout fragmentContainer;

    @Override
    public int getAdLayoutId() {
        return R.layout.fragment_walk;
    }


    @Override
    public void onRequestError(String error) {

    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarView(R.id.status_bar_view)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void initView() {
        totalMoney = AccountStore.getInstance().getCashBalance();
        randomMoney = AccountStore.getInstance().getRandomMoney();
        isRandomTomorrow = CacheStore.isCompleteRandomTask();
        presenter.loadAccount();
        isFromCashRedBag = getIntent().getBooleanExtra("isFromCashRedBag", false);
        entrance = getIntent().getStringExtra("entrance");
        isDoubleClick = getIntent().getBooleanExtra("isDoubleClick", false);
        isNewUserFlowPath = getIntent().getBooleanExtra("isNewUserFlowPath", false);
        if (!isDoubleClick) {
            redBagCoinPresenter.requestRedBag(RedBagCoinPresenter.NEW_USER_KEY, false);
        }

        WithdrawState.getInstance().setFromCashRedBag(isFromCashRedBag);

        fragmentContainer = findViewById(R.id.fl_fragment_container);
        //下次开启时间
        updateNextDayImage();
        findViewById(R.id.iv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithdrawal();
            }
        });


        //填写体验码
        findViewById(R.id.iv_ti_yan_ma).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WithdrawState.getInstance().setFromCashRedBag(false);
                addFragment(null, SettingFragment.newInstance());
            }
        });

        rl_1.setOnClickListener(v -> {
            selectTab(1);
        });
        rl_2.setOnClickListener(v -> {
            selectTab(2);
        });

        rl_3.setOnClickListener(v -> {
            selectTab(3);
        });

        rl_4.setOnClickListener(v -> {
            selectTab(4);
        });
        // Entry from the home random item opens tab 1; otherwise selectTab(2) returns early
        // because tab 2 is already selected.
        if (TextUtils.equals("HomeRandowRedPacketItem", entrance)) {
            //从首页随机红包进入
            selectTab(1);
        } else {
            //默认选中
            selectTab(2);
        }

        updateVideoCount();
        // ifFirst is Firstin only when consumeFirstKey returns true for this key.
        StatsTracker.track("WithdrawCashShow", "ifFirst", CacheStore.consumeFirstKey("WithdrawCashShow_ifFirst") ? "Firstin" : "UnFirstin", "entrance", entrance);
        //进入页面的插屏广告
        if (!isNewUserFlowPath) {
            // Skipped in the new-user flow; the empty callback means nothing follows the
            // interstitial here.
            enterInsTask.show(this, new PermissionTask(1) {
                @Override
                public void run() {

                }
            });
        }


        // Created only once; after that, onResume and onStop start and stop the same helper.
        if (textSwitcherHelper == null) {
            textSwitcherHelper = new TextSwitcherHelper(this,
                    mTextSwitcher,
                    25,
                    22,
                    25,
                    0);
            textSwitcherHelper.start();
        }
    }


    /**
     * 下次开启时间
     */
    public final void updateNextDayImage() {
        // Picks the banner image by the same rules as tab 1 of updateWithdrawButton: first a
        // positive random amount, then waiting for tomorrow, then a wait that ended on an earlier
        // day.
        if (randomMoney > 0) {
            tv_nextDayOpen.setImageResource(R.drawable.random_red_second_result);
        } else {
            if (isRandomTomorrow) {
                //明天领取
                tv_nextDayOpen.setImageResource(R.drawable.random_red_tomorrow_tip);
                long completeTaskTime = CacheStore.getCompleteRandomTaskTime();
                if (completeTaskTime > 0L) {
                    //完成随机任务
                    Date date = new Date(completeTaskTime);
                    boolean completedToday = DateHelper.isToday(date);
                    if (!completedToday) {
                        //立即提现
                        tv_nextDayOpen.setImageResource(R.drawable.random_red_day_over_tips);
                    }
                }

            } else {
                tv_nextDayOpen.setImageResource(R.drawable.random_red_second_result);
            }

        }
    }

    /**
     * Clears the shared from-cash-red-bag flag and posts EventFinishWithdraw before closing, so
     * subscribers hear of the exit whether it came from the close icon or from Back.
     */
    public final void finishWithdrawal() {
        WithdrawState.getInstance().setFromCashRedBag(false);
        EventPoster.getDefault().post(new EventFinishWithdraw());
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back first pops any fragment on the back stack; only an empty stack closes the page.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
        } else {
            finishWithdrawal();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Re-applies the status bar and reloads amounts that other pages may have changed.
        initImmersionBar();
        refreshMoneyDisplay();
    }

    /**
     * 开屏
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowAdEvent(SplashAdShowEvent event) {
        // Covers the page with the splash colour and removes the red bag result so it is gone when
        // the user returns; onResume makes the container transparent again.
        fragmentContainer.setBackgroundColor(getResources().getColor(R.color.withdraw_splash_bg));
        if (redBagResultFragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(redBagResultFragment);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the splash ad: the cover it laid over the page comes off.
        fragmentContainer.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
        // Reloads the amounts and the banner, and clears any loading left over from an ad or auth
        // flow that sent the user away.
        refreshMoneyDisplay();
        updateNextDayImage();
        LoadingHelper.dismissLoading();
        if (textSwitcherHelper != null) {
            textSwitcherHelper.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the text switcher while the page is hidden; onResume starts it again.
        if (textSwitcherHelper != null) {
            textSwitcherHelper.stop();
        }
    }

    public final void updateVideoCount() {

        // vals[0] is the watched count and vals[1] the total. The format string receives watched,
        // total, watched, in that order.
        int[] vals = VideoCountProgress.getVideoProgress();
        int totalVidCnt = vals[1]; //总数
        int videoCount = vals[0];

        tv_total_video_count.setText(getString(R.string.video_count_moren,
                videoCount,
                totalVidCnt,
                videoCount
        ));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_new_withdrawal;
    }


    @Override
    public ViewGroup getAdParentView() {
        return null;
    }

    @Override
    public void onAdLoad(String adCacheKey) {

    }

    @Override
    public void onAdClose() {

    }

    @Override
    public void onMessage(String text) {

    }

    @Override
    public void onLoadFailed() {

    }

    @Override
    public void onCountChanged(int count) {

    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        // Each ad task and presenter created here is added to the list passed in. presenter and
        // redBagCoinPresenter take this activity as their view, which is how their results reach
        // the callbacks below.
        bfRedTask = new InterstitialAdTask(this, 137438953472L, "bf_rd", "bf_rd");

        withdrawalVideoTask = RewardVideoTaskFactory.getInstance().createTask(8L, "withdrawalRed", "withdrawalRed");

        enterInsTask = new InterstitialAdTask(this, 17592186044416L, "enterWithdrawIns",
                "enterWithdrawIns", "enterWithdrawIns", "enterWithdrawIns");

        extraAdTask = RewardVideoTaskFactory.getInstance().createTask(131072L, "rw_rd", "rw_rd");

        cashRedPacketTask = RewardVideoTaskFactory.getInstance().createTask(65536L, "cashRedPacket", "CashRedPacketResultPopup");
        presenters.add(cashRedPacketTask);
        presenter = new NewWithdrawalPresenter(this);
        presenters.add(presenter);
        presenters.add(withdrawalVideoTask);
        presenters.add(enterInsTask);
        presenters.add(bfRedTask);
        presenters.add(extraAdTask);

        redBagCoinPresenter = new RedBagCoinPresenter(this);
        presenters.add(redBagCoinPresenter);

        randomTaskVideoTask = RewardVideoTaskFactory.getInstance().createTask(131072L, "randomtaskvideo", "randomtaskvideo");

        presenters.add(randomTaskVideoTask);
    }

    @Override
    public ViewGroup getAdContainerView() {
        return null;
    }

    @Override
    public void onAlipaySignResponse(String authInfo) {
        LogHelper.info("alipay", "onAlipaySingResponse：" + authInfo);
        authAliPay(authInfo);
    }

    @Override
    public void onLoadFinished() {
    }

    @Override
    public void onWithdrawStatistics(boolean success, String withdrawMethod, String withdrawAmount) {
        int currentCount = CacheStore.incrementClickedAccountWithdrawCount();

        if (success) {
            StatsTracker.track("WithdrawCashResult",
                    "withdrawcount",
                    "" + currentCount,
                    "success",
                    "true",
                    "withdrawamount",
                    withdrawAmount
            );
        } else {
            StatsTracker.track("WithdrawCashResult",
                    "withdrawcount",
                    "" + currentCount,
                    "success",
                    "false",
                    "withdrawamount",
                    TextUtils.isEmpty(withdrawAmount) ? "0" : withdrawAmount,
                    "FalseReason",
                    withdrawMethod
            );
        }
    }

    @Override
    public void onRandomRedEnvelopeValue(RandomRedEnvelopeValueResponse pack) {
        // A null pack is ignored. The amount is saved to AccountStore because refreshMoneyDisplay
        // reads randomMoney back from there and would overwrite a value set only in the field.
        if (pack == null) {
            return;
        }
        randomMoney = pack.getRrv_red_pack();
        AccountStore accountStore = AccountStore.getInstance();
        accountStore.setRandomMoney(randomMoney);
        //下次开启时间
        updateNextDayImage();


        // 按钮状态
        updateWithdrawButton();
        //刷新余额
        refreshMoneyDisplay();

    }

    /**
     * Reloads every amount from AccountStore and CacheStore, redraws the two balance cards, and
     * then the video count and the button. Balances are shown divided by 10000, so 15000 is
     * formatted from 1.5.
     */
    public final void refreshMoneyDisplay() {
        isRandomTomorrow = CacheStore.isCompleteRandomTask();
        tv_total_coin.setText(AccountStore.getInstance().getCoinText());
        //积分余额
        totalMoney = AccountStore.getInstance().getCashBalance();
        tv_2.setText(String.format("%s元", AccountStore.MONEY_FORMAT.format(totalMoney / 10000f)));
        //随机金额
        randomMoney = AccountStore.getInstance().getRandomMoney();
        //随机时间
        long completeTaskTime = CacheStore.getCompleteRandomTaskTime();
        // With no recorded completion time this tests the epoch date.
        boolean completedToday = DateHelper.isToday(new Date(completeTaskTime));

        if (randomMoney > 0) {
            // A positive random amount clears the stored copy flag, so tv_1 shows 随机余额 again once
            // the amount is gone.
            CacheStore.setCompleteTaskAndModifyCopy(false);
            tv_1.setText(String.format("%s元", AccountStore.MONEY_FORMAT.format(randomMoney / 10000f)));
            tv_ran_tips.setText("当天有效");

        } else {
            if (!CacheStore.isCompleteTaskAndModifyCopy()) {
                tv_1.setText("随机余额");
            } else {
                //明日可提现
                tv_1.setText("明日可提现");
            }
            tv_ran_tips.setText("最高5元");
            // A task completed before today with nothing left overrides both texts to prompt
            // checking the amount.
            if (randomMoney == 0 && !completedToday && isRandomTomorrow) {
                tv_1.setText("查看提现金额");
                tv_ran_tips.setText("当天有效");
            }


        }
        updateVideoCount();
        updateWithdrawButton();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateMoney(EventUpdateMoney event) {
        refreshMoneyDisplay();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoCountEvent(VideoCountEvent event) {
        updateVideoCount();
    }


    /**
     * Sets the flag and two parameters on the task before showing it. onAdShowEvent matches the
     * same flag and reads sceneStatics and isFromUserClick back from the event map, and it also
     * hides the loading shown here.
     */
    public final void loadExtraAd(String sceneStatics, boolean isFromUserClick) {


        LoadingHelper.showLoading(getSupportFragmentManager());
        extraAdTask.setFlag("loadExTraAd");
        HashMap<String, String> map = new HashMap<>();
        map.put("sceneStatics", sceneStatics); //场景
        map.put("isFromUserClick", isFromUserClick ? "1" : "0");
        extraAdTask.setExtraParams(map);
        extraAdTask.show(this, 2, true, true, new PermissionTask(1) {
            @Override
            public void run() {

            }
        });
    }

    /**
     * 随机任务
     */
    public final void openRandomTask() {

        // RandomTaskActivity receives isRandomTomorrow as its flag, and the stats type tells the
        // two cases apart.
        if (isRandomTomorrow) {
            StatsTracker.track("withdrawbtnclick", "type", "random_tomorrow");
            RandomTaskActivity.startActivity(this, true);
        } else {
            StatsTracker.track("withdrawbtnclick", "type", "random_task");
            RandomTaskActivity.startActivity(this, false);
        }
    }


    /**
     * 提现：设备无风险时发起微信登录或支付宝授权
     */
    public final void withdrawByChannel(String channel) {
        // Shows the channel loading, then after 1000 ms on the UI thread reads the device risk
        // state. A whitelisted device always goes on. Other devices go on only with a risk level
        // other than 0 and 1; otherwise a toast shows. Any channel other than weixin is handled as
        // Alipay.
        LoadingHelper.showChannelLoading(getSupportFragmentManager(), channel);
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                boolean whitelisted = DeviceRiskChecker.getInstance().isWhitelisted();
                int riskLevel = DeviceRiskChecker.getInstance().getRiskLevel();
                if (1 != riskLevel && riskLevel != 0 || whitelisted) {
                    if ("weixin".equals(channel)) {
                        startWxLogin();
                    } else {
                        presenter.requestAlipaySign();
                    }
                    return;
                }
                ToastHelper.show("你的设备存在风险已被临时冻结");
            }
        }, 1000);
    }

    /**
     * Empty auth info stops here with only a log. authV2 blocks until the Alipay flow ends, so it
     * runs on a new thread and hands the result map to authHandler as message 2.
     */
    public final void authAliPay(final String authInfo) {
        LogHelper.info("alipay", "authAliPay：" + authInfo);
        if (TextUtils.isEmpty(authInfo)) {
            LogHelper.info("alipay", "authInfo isEmpty");
            return;
        }
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(NewWithdrawalActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);
                Message msg = new Message();
                msg.what = 2;
                msg.obj = result;
                authHandler.sendMessage(msg);
                LogHelper.info("alipay", "sendMessage");
            }
        };

        // 必须异步调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * 提现结果
     */
    @Override
    public void onWithdrawResult(boolean success) {
        //关闭弹层
        dismissLoadingDialog();
        //改变按钮状态
        updateWithdrawButton();
        WithdrawState.getInstance().setFromCashRedBag(false);


        // Only a successful withdrawal from the cash balance tab is saved as the new-user
        // withdrawal.
        if (success && this.selectedTab == 2) {
            CacheStore.setSaveNewUserWithDraw(true);
        }

        if (success) {
            // Reloads the balances; the answer comes back through onAccountResponse.
            presenter.loadAccount();
        }
        // Both dialog buttons lead to the same next step.
        WithdrawResultDialogFragment fragment = WithdrawResultDialogFragment.newInstance(success, withdrawAmount);
        fragment.setListener(new DialogCallback() {
            @Override
            public void onConfirm() {
                //关闭弹窗后弹出 签到或者刮金卡
                showCashRedBagOrSignIn();
            }

            @Override
            public void onCancel() {
                showCashRedBagOrSignIn();
            }
        });
        getSupportFragmentManager().beginTransaction()
                .add(fragment, "WithdrawResultDialogFragment")
                .commitAllowingStateLoss();
    }

    /**
     * 显示刮金卡或者签到红包
     */
    public final void showCashRedBagOrSignIn() {
        // Type 0 from MainActivity skips sign-in: new users get the guide with the sign check, and
        // others get the cash red bag page. For any other type, sign-in opens when it is enabled
        // and not yet done today, and the cash red bag page opens otherwise.
        presenter.reportExposure("cash_red");
        CashRedBagState.getInstance().setPending(false);
        int showCashRedPacketType = MainActivity.getShowCashRedPacketType();
        LogHelper.info("withdrawResultShowSignInOrCashRedBagDialog", "signTime = " + showCashRedPacketType);
        if (showCashRedPacketType == 0) {
            if (isNewUserFlowPath) {
                startGuide(true);
                // Cleared after use so that the guide runs once per page.
                isNewUserFlowPath = false;
            } else {
                CashRedBagActivity.startActivity(this);
            }
            return;
        }

        if (!SignInManager.getInstance().isSignedToday() && SignInManager.getInstance().isSignInEnabled()) {
            SignInRedBagActivity.start(this, true);
        } else {

            CashRedBagActivity.startActivity(this);


        }

    }

    public final void updateHandAnimation() {

        mLottieAnimationView.setVisibility(View.VISIBLE);
        mLottieAnimationView.setAnimation("new_hand.json");
        mLottieAnimationView.useHardwareAcceleration();
        mLottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
        if (isGuideShowing) {
            mLottieAnimationView.playAnimation();
            mLottieAnimationView.pauseAnimation();
        } else {
            mLottieAnimationView.playAnimation();
        }

    }

    public final void showExtraHandAnimation() {
        // Second hand shown over the extra section while the guide highlights it;
        // stopExtraHandAnimation hides it when the guide ends.
        mLottieExtraAnimationView.setVisibility(View.VISIBLE);
        mLottieExtraAnimationView.setAnimation("new_hand.json");
        mLottieExtraAnimationView.useHardwareAcceleration();
        mLottieExtraAnimationView.setRepeatCount(LottieDrawable.INFINITE);
        mLottieExtraAnimationView.playAnimation();

    }

    public final void stopExtraHandAnimation() {
        mLottieExtraAnimationView.cancelAnimation();
        mLottieExtraAnimationView.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSignFinishAndShowCash(EventSignFinishAndShowCash event) {
        // Passes false to startGuide, so the red packet video that follows the guide does not post
        // EventCheckSign.
        if (isNewUserFlowPath) {
            startGuide(false);
            isNewUserFlowPath = false;
        } else {
            CashRedBagActivity.startActivity(this);
        }

    }

    public final void startGuide(boolean checkSign) {
        // Marks the guide as showing and freezes the main hand before the overlay opens. The layer
        // highlights mExtraLayout with corners of 8 dp. When the callback's no-argument override
        // runs, it restores both hands, clears the flag and calls checkSignAndShowCash with
        // checkSign.
        isGuideShowing = true;
        pauseHandAnimation();
        showExtraHandAnimation();
        SmartGuide guide = SmartGuide.Xl(this);
        guide.Xl(0xCC000000);

        GuideTagLayer guideLayer = guide.Xl("TAG_USER_HEADER");
        guideLayer.setLayerProvider(new SmartGuide.Xl<HighlightLayer>() {
            @Override
            public HighlightLayer Xl() {
                HighlightLayer layer = HighlightLayer.create();
                layer.setTargetView(mExtraLayout);
                layer.setCornerRadius(DensityUtils.dp2px(getApplicationContext(), 8));
                return layer;
            }
        });
        guideLayer.setCallback(new SmartGuide.ba() {
            @Override
            public void Xl(SmartGuide smartGuide, GuidView layer, String s) {
                smartGuide.ba();
            }

            @Override
            public void ba(SmartGuide smartGuide, GuidView layer, String s) {
                smartGuide.ba();
            }

            @Override
            public void Xl() {
                super.Xl();
                resumeHandAnimation();
                stopExtraHandAnimation();
                isGuideShowing = false;
                checkSignAndShowCash(checkSign);
            }

            @Override
            public boolean Xl(SmartGuide smartGuide) {
                return true;
            }
        });
        guideLayer.show();
    }

    public final void resumeHandAnimation() {
        if (mLottieAnimationView != null) {
            mLottieAnimationView.resumeAnimation();
        }
    }

    public final void pauseHandAnimation() {
        if (mLottieAnimationView != null) {
            mLottieAnimationView.pauseAnimation();
        }
    }

    public final void dismissLoadingDialog() {
        // Does nothing when the dialog was never created or is no longer visible.
        if (cash3LoadingDialog != null && cash3LoadingDialog.isVisible()) {
            cash3LoadingDialog.dismissAllowingStateLoss();
        }
    }

    public final void showLoadingDialog(String channel, String authCode) {
        // Shared by both channels once an auth code exists. It swaps the channel loading for the
        // amount dialog, then after 1000 ms runs WithdrawRunnable, which plays the withdrawal
        // video before submitting.
        LoadingHelper.dismissLoading();
        cash3LoadingDialog = Cash3LoadingDialogFragment.newInstance(withdrawAmount);
        getSupportFragmentManager().beginTransaction()
                .add(cash3LoadingDialog, "Cash3LoadingDialogFragment")
                .commitAllowingStateLoss();

        ThreadPool.runUITask(new WithdrawRunnable(this, channel, authCode), 1000);

    }

    public final void startWxLogin() {
        // Sends a WeChat auth request only when WeChat is installed and reports API support; the
        // code comes back as a WxAuthCode event to acceptWxAuthCode. Any error thrown here is
        // caught and only logged.
        try {
            //发送请求

            IWXAPI api = WXAPIFactory.createWXAPI(this, WXEntryActivity.APP_ID, false);
            boolean ret = api.isWXAppInstalled() && api.getWXAppSupportAPI() > 0;
            if (ret) {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                api.sendReq(req);
            } else {
                showToast("用户没有安装微信");
                LoadingHelper.dismissLoading();
            }

        } catch (Throwable e) {
            LogHelper.debug("test", "====> wx login failed: " + e.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void acceptWxAuthCode(WxAuthCode weChatEvent) {
        LogHelper.debug("OKHttp", "微信授权");
        // An empty code is ignored; a failed auth arrives separately as EventWxAutoFail.
        if (TextUtils.isEmpty(weChatEvent.code)) {
            return;
        }
        ActionReporter.getInstance().report(83);
        showLoadingDialog("weixin", weChatEvent.code);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelWxAuthEvent(EventWxAutoFail event) {
        // Removes the loading from withdrawByChannel when WeChat auth fails.
        LoadingHelper.dismissLoading();
    }

    @Override
    public void onSignInDetailed(SignInDetailedResponse pack) {

    }

    @Override
    public void onAccountResponse(AccountResponse pack) {
        // A null pack is ignored. The balances are written into AccountStore before the refresh
        // because refreshMoneyDisplay reloads totalMoney from there.
        if (pack == null) {
            return;
        }
        int coinBalance = pack.getOat();
        int cashBalance = pack.getSat();
        totalMoney = cashBalance;
        AccountStore accountStore = AccountStore.getInstance();
        accountStore.setCoinBalance(coinBalance);
        accountStore.setCashBalance(cashBalance);


        //下次开启时间
        updateNextDayImage();

        // 按钮状态
        updateWithdrawButton();
        //刷新余额
        refreshMoneyDisplay();
    }

    @Override
    public void onRedBagCoin(RedBagCoinResponse pack) {

    }

    @Override
    public void onNewUserRedBag(NewUserRedBagResponse pack) {

    }

    @Override
    public void onSignIn(SignInResponse signInResponse) {

    }

    @Override
    public void onRewardResult(boolean success, boolean videoReward, int originMoney) {
    }

    @Override
    public void onBbsNewUserRed(BbsNewUserRed pack) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRandomExtraFinish(EventRandomExtraFinish randomExtraEvent) {
        // Replays the cached account through onAccountResponse; nothing happens when no account is
        // cached.
        AccountResponse account = AccountCache.getInstance().getAccount();
        if (account != null) {
            onAccountResponse(account);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdShowEvent(AdShowEvent event) {
        // Handles only events flagged loadExTraAd by loadExtraAd. The first user-clicked one, as
        // decided by consumeFirstKey, shows the answer result; later ones and non-click ones go
        // straight to the red bag result.
        if (event == null || event.mMap == null) {
            return;
        }
        if (event.mFlag.equals("loadExTraAd")) {
            String sceneStatics = event.mMap.get("sceneStatics");
            boolean isFromUserClick = Objects.equals(event.mMap.get("isFromUserClick"), "1");
            LoadingHelper.hideLoading();
            //刷新视频数量
            updateVideoCount();
            if (isFromUserClick && CacheStore.consumeFirstKey("loadExTraAd")) {
                showAnswerResult();
            } else {
                showRedBagResultFragment(false, sceneStatics, false);
            }
        }
    }

    /**
     * 答题结果
     */
    public final void showAnswerResult() {
        // Any earlier dialog is dismissed so only one is on screen. Confirm shows the red bag
        // result with the extra reward set, and cancel shows it without.
        if (answerResultFragment != null) {
            answerResultFragment.dismissAllowingStateLoss();
            answerResultFragment = null;
        }
        answerResultFragment = AnswerResultFragment.newInstance();
        answerResultFragment.callback = new DialogCallback() {
            @Override
            public void onConfirm() {
                showRedBagResultFragment(false, "videocash", true);
            }

            @Override
            public void onCancel() {
                showRedBagResultFragment(false, "videocash", false);
            }
        };
        getSupportFragmentManager().beginTransaction()
                .add(answerResultFragment, "answerResultFragment")
                .commitAllowingStateLoss();
    }

    /**
     * 看完红包广告后检查签到
     */
    public final void checkSignAndShowCash(boolean showCash) {
        // Plays the cash red packet video. When its callback runs the loading hides, and with
        // showCash true the checking flag is cleared and EventCheckSign is posted.
        LoadingHelper.showLoading(getSupportFragmentManager());
        cashRedPacketTask.show(this, 2, true, true, new PermissionTask(1) {
            @Override
            public void run() {
                LoadingHelper.hideLoading();
                if (showCash) {
                    WithdrawState.getInstance().setCheckingSign(false);
                    EventPoster.getDefault().post(new EventCheckSign());
                }
            }
        });
    }


    public final void showRedBagResultFragment(boolean awardFlow, String type, Boolean isExtraReward) {
        //曝光
        presenter.reportExposure("ex_veo_cs");

        // The container is kept clear so the result shows over the page, even after a splash has
        // tinted it.
        fragmentContainer.setBackgroundColor(getResources().getColor(R.color.colorTransparent));

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        // The field is replaced on each call, and onCancel removes whatever the field holds at
        // that time.
        redBagResultFragment = RedBagResultFragment.newInstance(131072L, type, type);

        redBagResultFragment.setDoubleMode(awardFlow);
        redBagResultFragment.setExtraReward(isExtraReward);

        redBagResultFragment.setCallback(new DialogCallback() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {
                // The result's close takes it off the page.
                getSupportFragmentManager().beginTransaction().remove(redBagResultFragment).commitAllowingStateLoss();
            }
        });

        if (!redBagResultFragment.isAdded()) {
            ft.add(R.id.fl_fragment_container, redBagResultFragment);
        } else {
            ft.show(redBagResultFragment);
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * The only entry point here that sets isNewUserFlowPath. That flag skips the entry
     * interstitial and sends the first result through the guide.
     */
    public static void startActivity(Context context, boolean isFromCashRedBag, String entrance, boolean isDoubleClick, boolean isNewUserFlowPath) {
        Intent intent = new Intent(context, NewWithdrawalActivity.class);
        intent.putExtra("isFromCashRedBag", isFromCashRedBag);
        intent.putExtra("entrance", entrance);
        intent.putExtra("isDoubleClick", isDoubleClick);
        intent.putExtra("isNewUserFlowPath", isNewUserFlowPath);
        context.startActivity(intent);
    }

    @Override
    public int[] getGuideConfig() {
        return new int[]{85, 0, 30, 0, 4};
    }


}
