/*
 * Runs the walking home tab: it shows today's step count, the account balance, a task list and
 * several red-bag entries, and it hosts a bottom ad and three interstitial ad helpers. initView
 * binds TodayStepService; once connected, the first reading goes through
 * WalkPresenter.uploadSteps, and StepCallback then polls the service every stepIntervalMs, with
 * lastStepCount holding the latest accepted value. Red-bag claims are counted per day, both in
 * fields and in CacheStore, with cooldowns and daily limits taken from StrategyManager at start
 * and from StrategyLoadedEvent later. Most bus events end in refreshMoneyViews, refreshHomeTitle
 * or updateSignStatus. createPresenters must run before initView, initView before initListener,
 * and onDestroyView undoes the service bind, the timers, the polling and the animations.
 */
package com.prisavik.move.mvp.view.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.prisavik.move.R;
import com.prisavik.move.bean.PlayGuideStrategyBeanManager;
import com.prisavik.move.bean.event.EventChangeStepTarget;
import com.prisavik.move.bean.event.EventFinishWithdraw;
import com.prisavik.move.bean.event.EventSignSuccess;
import com.prisavik.move.bean.event.EventUpdateMoney;
import com.prisavik.move.bean.event.LoginEvent;
import com.prisavik.move.bean.event.LogoutEvent;
import com.prisavik.move.bean.event.NewWithdrawalEvent;
import com.prisavik.move.bean.response.AccountResponse;
import com.prisavik.move.mvp.presenter.IConfigPresenter;
import com.prisavik.move.mvp.presenter.IUserInfoPresenter;
import com.prisavik.move.mvp.presenter.WalkPresenter;
import com.prisavik.move.mvp.view.activity.MainActivity;
import com.prisavik.move.mvp.view.activity.NewUserRedBagActivity;
import com.prisavik.move.mvp.view.activity.NewWithdrawalActivity;
import com.prisavik.move.mvp.view.activity.RedPackRainActivity;
import com.prisavik.move.mvp.view.activity.SignInRedBagActivity;
import com.prisavik.move.mvp.view.activity.SurpriseRedBagActivity;
import com.prisavik.move.mvp.view.activity.WatchVideoActivity;
import com.prisavik.move.mvp.view.dialog.RedBagDialog;
import com.prisavik.move.stepcounter.TodayStepService;
import com.prisavik.move.widget.BreatheTextView;
import com.prisavik.move.widget.ClockView;
import com.prisavik.move.widget.SuspendRedBagView;
import com.face.base.framework.BaseMvpFragment;
import com.velvolor.sdk.adcore.AccountManager;
import com.velvolor.sdk.adcore.UpdateCoinsEvent;
import com.velvolor.uroi.adcore.ActivityAdConfig;
import com.velvolor.uroi.adcore.AdStrategy;
import com.velvolor.uroi.adcore.AppContextHolder;
import com.velvolor.uroi.adcore.AppMode;
import com.velvolor.uroi.adcore.BottomAdPresenter;
import com.velvolor.uroi.adcore.CacheStore;
import com.velvolor.uroi.adcore.CalendarPermissionHelper;
import com.velvolor.uroi.adcore.CloseNotifyEvent;
import com.velvolor.uroi.adcore.ConfigCenter;
import com.velvolor.uroi.adcore.ConfigChangedEvent;
import com.velvolor.uroi.adcore.DateChangedEvent;
import com.velvolor.uroi.adcore.EventDispatcher;
import com.velvolor.uroi.adcore.EventSubscribe;
import com.velvolor.uroi.adcore.IAdContainerView;
import com.velvolor.uroi.adcore.IStepService;
import com.velvolor.uroi.adcore.IWalkView;
import com.velvolor.uroi.adcore.InterstitialAdHelper;
import com.velvolor.uroi.adcore.LoadingDialog;
import com.velvolor.uroi.adcore.LogUtil;
import com.velvolor.uroi.adcore.NetworkUtil;
import com.velvolor.uroi.adcore.PageTracker;
import com.velvolor.uroi.adcore.PermissionTask;
import com.velvolor.uroi.adcore.PlayRecommendEvent;
import com.velvolor.uroi.adcore.PopupState;
import com.velvolor.uroi.adcore.RedBagEvent;
import com.velvolor.uroi.adcore.RedBagRecommendEvent;
import com.velvolor.uroi.adcore.RedBagResultCallback;
import com.velvolor.uroi.adcore.RedBagStrategy;
import com.velvolor.uroi.adcore.ScreenUtil;
import com.velvolor.uroi.adcore.ShowCalendarPermissionEvent;
import com.velvolor.uroi.adcore.SignManager;
import com.velvolor.uroi.adcore.SportSortStrategyEvent;
import com.velvolor.uroi.adcore.StatUtil;
import com.velvolor.uroi.adcore.StopStepTargetAnimEvent;
import com.velvolor.uroi.adcore.StrategyLoadedEvent;
import com.velvolor.uroi.adcore.StrategyManager;
import com.velvolor.uroi.adcore.SwitchTabEvent;
import com.velvolor.uroi.adcore.TaskAdapter;
import com.velvolor.uroi.adcore.TaskCounter;
import com.velvolor.uroi.adcore.TaskSortStrategy;
import com.velvolor.uroi.adcore.TimeUtil;
import com.velvolor.uroi.adcore.ToastUtil;
import com.velvolor.uroi.adcore.UserLevelChangeEvent;
import com.velvolor.uroi.adcore.VideoTaskTimerFinishEvent;
import com.velvolor.uroi.adcore.WithdrawAdFinishEvent;
import com.velvolor.uroi.adcore.WithdrawTaskManager;
import com.gyf.immersionbar.ImmersionBar;
import com.money.common.sdk.CommercializeSDK;
import com.money.common.utils.thread.ThreadPool;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class WalkPageFragment extends BaseMvpFragment implements IWalkView, IAdContainerView, View.OnClickListener {

    @BindView(R.id.srbView) public SuspendRedBagView srbView;
    @BindView(R.id.fl_container) public FrameLayout resultContainer;
    /**
     * Bundle key that newInstance writes and initView reads back into pageStyle.
     */
    private static final String KEY_PAGE_STYLE = "Key_s_s_style";
    /**
     * Stays 0 unless set through the arguments or setPageStyle. The value 8 makes onPageShow run
     * the new-user guide.
     */
    public int pageStyle = 0;
    /**
     * Set by showNewUserGuide and cleared in onPause and when the tab is hidden. While it is set,
     * onPageShow does not show the guide a second time during the same visible stretch.
     */
    public boolean isAutoShowPending = false;

    /**
     * Last balance written to tvSignCount, in units of the raw balance divided by 10000. It is the
     * start value of the next roll animation and the value compared against in setSignCount.
     */
    public float signCountValue = 0;
    /**
     * The roll that is running now. It is cancelled when a newer value arrives and in
     * onDestroyView.
     */
    public ValueAnimator signCountAnimator;
    public SwipeRefreshLayout swipeRefresh;
    public BreatheTextView breatheText;
    public FrameLayout adContainer;
    /**
     * Copy of the last visibility hint. refreshWhenVisible does nothing while it is false.
     */
    public boolean userVisible;
    public AnimationDrawable boyAnimation;
    public TaskAdapter taskAdapter;
    /**
     * Lets the first scheduleStepRefresh call load the bottom ad at once, while every later call
     * waits the configured refresh delay.
     */
    public boolean isFirstRefresh = true;
    public BottomAdPresenter bottomAd;
    public FrameLayout adLayout;
    /**
     * Held so that onNewWithdrawalEvent can remove the result page it added into fl_container.
     */
    public RedBagResultFragment resultFragment;
    public InterstitialAdHelper rewardAd;
    public InterstitialAdHelper bkHpAd;
    public InterstitialAdHelper homeTabAd;
    public RotateAnimation lightRotateAnimation;
    /**
     * Set from the config's isEnabled flag in loadActivityConfig and not read anywhere else here.
     */
    public boolean isActivityAdReady = false;
    public ActivityAdConfig.Item activityConfig;

    public WalkPresenter walkPresenter;
    public IUserInfoPresenter userInfoPresenter;
    public IConfigPresenter configPresenter;
    /**
     * Date string stored by WalkPresenter. initView compares it with todayDate to detect that a
     * new day has started since the last launch.
     */
    public String lastDateString;
    public String todayDate;
    /**
     * Null until onServiceConnected runs. StepCallback skips reading while it is null, and
     * onCloseNotifyEvent catches the failure that a null would cause.
     */
    public IStepService stepService;
    /**
     * Latest step total accepted by uploadSteps. dateChanged resets it to 0, which makes the next
     * poll report whatever reading it gets.
     */
    public int lastStepCount = 0;
    /**
     * Starts true and is cleared by the first refreshHomeTitle call, so that call alone pushes
     * lastStepCount into the step label.
     */
    public boolean needsStepDisplayUpdate = true;
    public long stepIntervalMs = 6 * 1000;
    /**
     * Handler(Callback) takes the Looper of the thread that builds the fragment, so StepCallback
     * runs there, normally the main thread. The only message used is what == 0.
     */
    public Handler stepHandler = new Handler(new StepCallback());

    @BindView(R.id.mRlSign) public RelativeLayout mRlSign;
    @BindView(R.id.rlSignTips) public LinearLayout rlSignTips;
    @BindView(R.id.rlContainer) public RelativeLayout rlContainer;
    @BindView(R.id.rlBreatheView) public RelativeLayout rlBreatheView;
    @BindView(R.id.iv_boy) public ImageView iv_boy;
    @BindView(R.id.lottie_home_tixian) public LottieAnimationView mLottieHomeTiXian;
    @BindView(R.id.tvSignCount) public TextView tvSignCount;
    @BindView(R.id.tv_step_number) public TextView tv_step_number;
    @BindView(R.id.mIvLight) public ImageView mIvLight;
    @BindView(R.id.mIvSignStatue) public ImageView mIvSignStatue;
    @BindView(R.id.tvRedbagText2) public ClockView tvRedbagText2;
    @BindView(R.id.tvRedbagText3) public ClockView tvRedbagText3;
    @BindView(R.id.tvRedbagText1) public ClockView tvRedbagText1;
    @BindView(R.id.tvWechatWithdraw) public TextView tvWechatWithdraw;
    @BindView(R.id.tv_watch_video_progress) public ProgressBar tv_watch_video_progress;
    @BindView(R.id.tv_watch_video_count) public TextView tv_watch_video_count;
    @BindView(R.id.tv_max_watch_video_count) public TextView tv_max_watch_video_count;
    @BindView(R.id.tv_free_unlock) public TextView tv_free_unlock;
    @BindView(R.id.recyclerTask) public RecyclerView recyclerTask;
    @BindView(R.id.ll_watch_video_withdrew) public View ll_watch_video_withdrew;
    @BindView(R.id.ll_time_limit_reward) public View ll_time_limit_reward;
    @BindView(R.id.ll_new_user_withdrew) public View ll_new_user_withdrew;

    @BindView(R.id.rlRedbagLayout) public ConstraintLayout rlRedbagLayout;
    @BindView(R.id.rlRedbagView1) public RelativeLayout rlRedbagView1;
    @BindView(R.id.rlRedbagView2) public RelativeLayout rlRedbagView2;
    @BindView(R.id.rlRedbagView3) public RelativeLayout rlRedbagView3;
    @BindView(R.id.rlRedbagView4) public RelativeLayout rlRedbagView4;
    @BindView(R.id.mIvSignIcon) public ImageView mIvSignIcon;
    @BindView(R.id.ivRedbagIcon1) public ImageView ivRedbagIcon1;
    @BindView(R.id.ivRedbagIcon2) public ImageView ivRedbagIcon2;
    @BindView(R.id.ivRedbagIcon3) public ImageView ivRedbagIcon3;
    @BindView(R.id.ivBreatheIcon) public ImageView ivBreatheIcon;

    /**
     * Claims made today per red-bag type, mirrored into CacheStore under the same type numbers
     * used by onRedBagEvent: 1 for luckyRedBagCount, 2 to 4 for the three buttons and 5 for the
     * floating bag.
     */
    public int luckyRedBagCount;
    public int redBagCount1;
    public int redBagCount2;
    public int redBagCount3;
    public int suspendRedBagCount;
    /**
     * Loaded from CacheStore in initView and passed unchanged to every uploadSteps call.
     * addStepNum and addDifNum also take part in StepCallback's skip rule.
     */
    public int addStepNum;
    public boolean hasAddStep;
    public int addDifNum;
    public boolean isAddDif;
    public List<TaskSortStrategy.Item> sortedTaskList;
    /**
     * Every looping translation started by animateTranslationY, kept so that onDestroyView can
     * cancel them all.
     */
    public final List<Animator> redBagAnimators = new ArrayList<>();
    public CountDownTimer redBagCountdown;
    public CountDownTimer suspendCountdown;
    /**
     * Cooldown in minutes for the three red-bag buttons. Every use rounds it with Math.round
     * first, so a strategy value of 2.5 gives a 3-minute cooldown.
     */
    public double redBagIntervalMin = 6;
    /**
     * Cooldown in minutes for the floating red bag, rounded the same way before use.
     */
    public double suspendIntervalMin = 5;
    /**
     * Daily claim limits. 999 is kept unless a strategy supplies a non-zero limit.
     */
    public int redBagLimit = 999;
    public int suspendRedBagLimit = 999;

    /**
     * Factory that stores pageStyle in the arguments. initView reads it back from there, so this
     * is how the style survives fragment re-creation.
     */
    public static WalkPageFragment newInstance(int pageStyle) {
        Bundle arguments = new Bundle();
        WalkPageFragment walkPageFragment = new WalkPageFragment();
        arguments.putInt(KEY_PAGE_STYLE, pageStyle);
        walkPageFragment.setArguments(arguments);
        return walkPageFragment;
    }

    /**
     * Called each time the page is shown. It may start the new-user guide, clears the cover that
     * onNewWithdrawalEvent put over fl_container, and re-reads the balance and task figures.
     */
    @Override
    public void onPageShow() {
        LogUtil.d("DLog", WalkPageFragment.class.getSimpleName() + " onPageShow:" + pageStyle);
        // Review mode skips the guide entirely, as initView also hides the reward entries in that
        // mode.
        if (!AppMode.isReviewMode()) {
            if (8 == pageStyle) {
                if (!isAutoShowPending) {
                    showNewUserGuide();
                }
            }
        }
        // Back from the withdrawal page: the cover laid over the page when it opened comes off.
        resultContainer.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
        refreshMoneyViews();
    }

    /**
     * Reloads the saved date, queues the bottom-ad load and asks for account data. The reply
     * arrives in onAccountResponse.
     */
    @Override
    public void onPageInit() {
        lastDateString = walkPresenter.getSavedDate();
        scheduleStepRefresh();
        walkPresenter.requestAccount();
    }

    /**
     * Despite its name, this queues stepRefreshTask, which only loads the bottom ad. The first
     * call runs it at once. Later calls wait the refresh seconds from the ad config, so 30 seconds
     * gives a 30000 ms delay. A missing config falls back to no delay.
     */
    public final void scheduleStepRefresh() {
        long delayMs = 0;
        if (!isFirstRefresh) {
            // Uses the same 120 and 65536L pair that createPresenters passes to BottomAdPresenter.
            AdStrategy.Config config = StrategyManager.getInstance().getAdConfig(120, 65536L);
            if (config != null) {
                delayMs = ((long) config.getRefreshSeconds()) * 1000;
            }
        } else {
            isFirstRefresh = false;
        }
        ThreadPool.runUITask(stepRefreshTask, delayMs);
    }

    /**
     * Removes any queued stepRefreshTask. It is called when the tab is hidden and in
     * onDestroyView.
     */
    public final void cancelStepRefresh() {
        ThreadPool.removeUITaskCallbacks(stepRefreshTask);
    }

    /**
     * Loads the bottom ad sized to the screen width less 32 dp, with the second size 8 smaller. On
     * a 360 dp wide screen that is 328 and 320.
     */
    public Runnable stepRefreshTask = () -> {
        if (bottomAd != null) {
            int width = ScreenUtil.getScreenWidthDp() - 32;
            bottomAd.loadAd(getActivity(), width, (width - 8));
        }
    };

    /**
     * Runs at the end of initView outside review mode: first the new-user red bag check, then the
     * chain of reward popups.
     */
    public final void checkNewUserFlow() {
        showNewUserGuide();
        showNewUserRewards();
    }

    /**
     * The trailing space is part of the format. initView compares this string with the saved one
     * using equals, so changing the pattern makes the next launch look like a new day and triggers
     * dateChanged.
     */
    public void updateTodayDate() {
        todayDate = new SimpleDateFormat("yyyy年MM月dd日 ").format(new Date(System.currentTimeMillis()));
    }

    /**
     * Bobs the three red-bag buttons up and down by 6 px. The middle one moves in the opposite
     * phase so the three do not move in step. The fourth view is not animated.
     */
    public final void animateRedBagViews() {
        animateTranslationY(rlRedbagView1, 1000,
                -6f, 6f, -6f);
        animateTranslationY(rlRedbagView2, 1000,
                6f, -6f, 6f);
        animateTranslationY(rlRedbagView3, 1000,
                -6f, 6f, -6f);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    /**
     * Reloads the step target through the presenter and sets the fixed breathe-button text. After
     * the first call this method no longer touches the step label.
     */
    public void refreshHomeTitle() {
        walkPresenter.loadStepTarget();
        breatheText.setText("完成任务领300元");
        if (needsStepDisplayUpdate) {
            updateStepCount(lastStepCount);
            needsStepDisplayUpdate = false;
        }
    }

    /**
     * Hides the sign-in entry when signing is disabled. Otherwise it picks the done or to-do icon,
     * and only the to-do state gets a light that spins once every 2 s around its own centre. A new
     * RotateAnimation is built on every call, and the done state clears the old one.
     */
    public void updateSignStatus() {
        if (SignManager.getInstance().isSignEnabled()) {
            mRlSign.setVisibility(View.VISIBLE);
            if (SignManager.getInstance().isSignedToday()) {
                mIvSignStatue.setImageResource(R.drawable.ic_home_sign_done);
                mIvLight.clearAnimation();
            } else {
                mIvSignStatue.setImageResource(R.drawable.ic_home_sign_todo);
                lightRotateAnimation = new RotateAnimation(0.0f, 360.0f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                LinearInterpolator lin = new LinearInterpolator();
                lightRotateAnimation.setInterpolator(lin);
                lightRotateAnimation.setDuration(2 * 1000);
                lightRotateAnimation.setRepeatCount(Animation.INFINITE);
                mIvLight.setAnimation(lightRotateAnimation);
            }
        } else {
            mRlSign.setVisibility(View.GONE);
        }
    }

    /**
     * Everything added to the list is a presenter the base fragment manages. The interstitial
     * helpers take this fragment and their own placement names. rewardAd's number and names are
     * the ones RedBagResultFragment is created with in onViewClicked.
     */
    @Override
    public void createPresenters(List list) {
        walkPresenter = new WalkPresenter(getActivity());
        userInfoPresenter = new IUserInfoPresenter(getActivity());
        configPresenter = new IConfigPresenter(getActivity());
        list.add(walkPresenter);
        list.add(userInfoPresenter);
        list.add(configPresenter);
        bottomAd = new BottomAdPresenter(this.getActivity(),
                120, 65536L, "walkbottomad", null, null, "pageBottom", "walkTab");
        list.add(bottomAd);
        homeTabAd = new InterstitialAdHelper(this, 2147483648L, "homeTabIn", "homeTabIn", "homeTabSplash", "homeTabSplash");
        list.add(homeTabAd);
        bkHpAd = new InterstitialAdHelper(this, 2199023255552L, "bk_hp", "bk_hp");
        list.add(bkHpAd);
        rewardAd = new InterstitialAdHelper(this, 35184372088832L, "homepagereward", "homepagereward");
        list.add(rewardAd);
    }

    /**
     * Starts a new day: it clears the stored add-step values and the treasure index, zeroes the
     * local step offsets and lastStepCount, then reloads the title. It runs from the bus and
     * directly from initView when the saved date differs from today.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void dateChanged(DateChangedEvent event) {
        CacheStore.setAddStep(false);
        CacheStore.setAddStepNum(0);
        CacheStore.setAddDifNum(0);
        CacheStore.setAddDif(false);
        CacheStore.setPreShowTreasureIndex(0);
        hasAddStep = false;
        addStepNum = 0;// 新的一天从0再开始
        lastStepCount = 0;
        reloadData();
    }

    /**
     * Pulses the breathe button between 90% and 100% of its size around its centre, 300 ms each
     * way and without end.
     */
    public final void startBreatheAnimation() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(ScaleAnimation.REVERSE);
        scaleAnimation.setRepeatCount(ScaleAnimation.INFINITE);
        //创建加速插值器对象
        AccelerateDecelerateInterpolator acc = new AccelerateDecelerateInterpolator();
        //为动画设置插值器
        scaleAnimation.setInterpolator(acc);
        scaleAnimation.setDuration(300);
        rlBreatheView.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    /**
     * Writes the raw count without formatting, so 12000 shows as "12000".
     */
    @Override
    public void updateStepCount(int stepCount) {
        tv_step_number.setText(String.valueOf(stepCount));
    }

    @Override
    public ViewGroup getAdContainerView() {
        return adContainer;
    }

    /**
     * Keeps the per-day claim counts in step with the calendar. If the stored page time is today,
     * the counts are read from CacheStore. If it is from another day, the page time is stamped and
     * the stored and local counts go back to 0. With no stored time, only the stamp is written and
     * the fields keep their current values.
     */
    public final void refreshRedBagCounts() {
        if (CacheStore.getWalkPageTime() != null) {
            if (TimeUtil.isToday(CacheStore.getWalkPageTime())) {
                luckyRedBagCount = CacheStore.getSportRedBagNum();
                redBagCount1 = CacheStore.getLuckRedBagNum(2);
                redBagCount2 = CacheStore.getLuckRedBagNum(3);
                redBagCount3 = CacheStore.getLuckRedBagNum(4);
                suspendRedBagCount = CacheStore.getSuspendRedBagNum();
            } else {
                CacheStore.setWalkPageTime(TimeUtil.getCurrentTime());
                CacheStore.setSportRedBagNum(0);
                CacheStore.setLuckRedBagNum(2, 0);
                CacheStore.setLuckRedBagNum(3, 0);
                CacheStore.setLuckRedBagNum(4, 0);
                CacheStore.setSuspendRedBagNum(0);
                luckyRedBagCount = 0;
                redBagCount1 = 0;
                redBagCount2 = 0;
                redBagCount3 = 0;
                suspendRedBagCount = 0;
            }
        } else {
            CacheStore.setWalkPageTime(TimeUtil.getCurrentTime());

        }
    }


    public void setPageStyle(int pageStyle) {
        this.pageStyle = pageStyle;
    }

    /**
     * Reads config 139 and, when it is enabled, asks for calendar permission with no callback. It
     * runs only through showCalendarPermissions.
     */
    public final void loadActivityConfig() {
        activityConfig = ConfigCenter.getInstance().getConfig(139, ActivityAdConfig.Item.class);
        isActivityAdReady = activityConfig.isEnabled();
        if (isActivityAdReady) {
            CalendarPermissionHelper.request(this, null);
        }
    }

    /**
     * Hides the ad frame when the ad closes. showAdLayout makes it visible again.
     */
    @Override
    public void onAdClose() {
        if (adLayout != null) {
            adLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Records that the notification is closed, then asks the step service to close it. The catch
     * also absorbs the NullPointerException raised when the service has not connected yet, so the
     * flag is saved either way.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void onCloseNotifyEvent(CloseNotifyEvent event) {
        CacheStore.setNotifyCloseEnabled(true);
        try {
            stepService.closeNotification();
        } catch (Exception ex) {
        }
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void onConfigChanged(ConfigChangedEvent event) {
        refreshConfig();
        refreshHomeTitle();
    }


    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    /**
     * Tears down in reverse of initView: it stops the boy animation, unbinds the service bound in
     * initView, cancels both countdowns, stops the polling loop by removing message 0, drops the
     * queued ad load and cancels every looping animator before the base class runs.
     */
    @Override
    public void onDestroyView() {
        if (boyAnimation != null && boyAnimation.isRunning()) {
            boyAnimation.stop();
        }

        if (getActivity() != null) {
            getActivity().unbindService(stepServiceConnection);
        }
        if (sensorManager != null && stepSensorListener != null) {
            sensorManager.unregisterListener(stepSensorListener);
        }
        if (redBagCountdown != null) {
            redBagCountdown.cancel();
        }
        if (suspendCountdown != null) {
            suspendCountdown.cancel();
        }
        if (stepHandler != null) {
            stepHandler.removeMessages(0);
        }
        cancelStepRefresh();
        for (Animator anim : redBagAnimators) {
            anim.cancel();
        }
        redBagAnimators.clear();
        if (signCountAnimator != null) {
            signCountAnimator.cancel();
        }
        super.onDestroyView();
    }

    /**
     * Shows the bk_hp interstitial after a withdrawal finishes. WithdrawAdFinishEvent is posted
     * only from the task handed to the helper.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void onEventFinishWithdraw(EventFinishWithdraw event) {
        if (bkHpAd != null) {
            bkHpAd.show(getActivity(), new PermissionTask(1) {

                @Override
                public void run() {
                    EventDispatcher.getDefault().post(new WithdrawAdFinishEvent());
                }

            });

        }

    }

    /**
     * Waits 500 ms and then shows the reward popups only if the tab is still user-visible, so a
     * recommendation that arrives while another tab is shown is dropped.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void onEventRedBagRecommend(RedBagRecommendEvent event) {
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                if (getUserVisibleHint()) {
                    showNewUserRewards();
                }
            }
        }, 500);
    }

    /**
     * After login it re-requests the account and refreshes the title, balance and sign-in entry.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event) {
        walkPresenter.requestAccount();
        refreshHomeTitle();
        refreshMoneyViews();
        updateSignStatus();
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        refreshHomeTitle();
        refreshMoneyViews();
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void onChangeStepTarget(EventChangeStepTarget event) {
        if (taskAdapter != null) {
            taskAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the withdrawal page from the breathe button, then lays the splash colour over
     * fl_container. onPageShow removes that cover on return. Any result page left in fl_container
     * is removed, while the field keeps its reference.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void onNewWithdrawalEvent(NewWithdrawalEvent event) {
        if (event == null) {
            return;
        }
        // The first time consumeWidgetFirst answers true the event is tagged Firstin, and every
        // other time UnFirstin. The same pattern is used for the other click events.
        StatUtil.onEvent("ReceiveRedPacketClick", "ifFirst", CacheStore.consumeWidgetFirst("ReceiveRedPacketClick") ? "Firstin" : "UnFirstin");

        NewWithdrawalActivity.startActivity(getActivity(), false, "HomePageBreatheBtn", true);
        PlayGuideStrategyBeanManager.sceneType = PlayGuideStrategyBeanManager.SceneBType.NONE;

        resultContainer.setBackgroundColor(getResources().getColor(R.color.withdraw_splash_bg));
        if (resultFragment != null) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.remove(resultFragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Clearing the flag lets onPageShow run the guide again after the page comes back.
     */
    @Override
    public void onPause() {
        super.onPause();
        isAutoShowPending = false;
    }

    /**
     * Applies a finished, not cancelled claim. The end time uses the rounded button cooldown, so a
     * 6-minute interval gives now + 360000 ms. Type 1 only counts the claim, types 2 to 4 restart
     * their button clock, and type 5 hides the floating bag until its own countdown ends. Other
     * types are ignored.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void onRedBagEvent(RedBagEvent event) {
        if (!event.isCanceled()) {
            long endTime = System.currentTimeMillis() + ((int) Math.round(redBagIntervalMin)) * 60 * 1000;
            switch (event.getType()) {
                case 1:
                    CacheStore.setSportRedBag(TimeUtil.getCurrentTime());
                    luckyRedBagCount++;
                    CacheStore.setSportRedBagNum(luckyRedBagCount);
                    break;
                case 2:
                    CacheStore.setLuckRedBag(TimeUtil.getCurrentTime(), event.getType());
                    tvRedbagText1.setEndTime(endTime);
                    tvRedbagText1.start();
                    redBagCount1++;
                    CacheStore.setLuckRedBagNum(2, redBagCount1);
                    break;
                case 3:
                    CacheStore.setLuckRedBag(TimeUtil.getCurrentTime(), event.getType());
                    tvRedbagText2.setEndTime(endTime);
                    tvRedbagText2.start();
                    redBagCount2++;
                    CacheStore.setLuckRedBagNum(3, redBagCount2);
                    break;
                case 4:
                    CacheStore.setLuckRedBag(TimeUtil.getCurrentTime(), event.getType());
                    tvRedbagText3.setEndTime(endTime);
                    tvRedbagText3.start();
                    redBagCount3++;
                    CacheStore.setLuckRedBagNum(4, redBagCount3);
                    break;
                case 5:
                    CacheStore.setSuspendRedBag(TimeUtil.getCurrentTime());
                    // Kept in the field shared with setupSuspendRedBag. A 5-minute interval gives
                    // 300000 ms before the bag reappears.
                    suspendCountdownMs = ((int) Math.round(suspendIntervalMin)) * 60 * 1000;
                    srbView.setVisibility(View.GONE);
                    srbView.setSuspend(false);
                    startSuspendCountdown(suspendCountdownMs);
                    suspendRedBagCount++;
                    CacheStore.setSuspendRedBagNum(suspendRedBagCount);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * After a sign-in it swaps the sign icon, refreshes the balance and asks the server for the
     * new account.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void onSignSuccessEvent(EventSignSuccess event) {
        updateSignStatus();
        refreshMoneyViews();
        walkPresenter.requestAccount();
    }

    /**
     * A null event or list falls back to the sort list cached by StrategyManager. The adapter
     * created in initView must already exist for either branch.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void onSportSortStrategyEvent(SportSortStrategyEvent event) {
        if (event == null || event.getList() == null) {
            sortedTaskList = StrategyManager.getInstance().getTaskSortList(32768L);
            taskAdapter.setData(sortedTaskList);
        } else {
            taskAdapter.setData(event.getList());
        }
    }

    /**
     * Keeps the cooldowns and limits current when a strategy loads after initView. The key decides
     * which pair is updated, and zero values leave the current setting, matching
     * loadStrategyConfigs.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void onStrategyLoaded(StrategyLoadedEvent event) {
        if (event.getConfig() != null) {
            RedBagStrategy.Config strategy = event.getConfig();
            if (TextUtils.equals(event.getKey(), StrategyManager.getInstance().getStrategyKey(199, 16L))) {
                if (strategy.getIntervalMinutes() != 0 && strategy.getIntervalMinutes() != 0d) {
                    strategy.getIntervalMinutes();
                }
                if (strategy.getDailyLimit() != 0) {
                    strategy.getDailyLimit();
                }
            } else if (TextUtils.equals(event.getKey(), StrategyManager.getInstance().getStrategyKey(199, 32L))) {
                if (strategy.getIntervalMinutes() != 0 && strategy.getIntervalMinutes() != 0d) {
                    redBagIntervalMin = strategy.getIntervalMinutes();
                }
                if (strategy.getDailyLimit() != 0) {
                    redBagLimit = strategy.getDailyLimit();
                }
            } else if (TextUtils.equals(event.getKey(), StrategyManager.getInstance().getStrategyKey(199, 64L))) {
                if (strategy.getIntervalMinutes() != 0 && strategy.getIntervalMinutes() != 0d) {
                    suspendIntervalMin = strategy.getIntervalMinutes();
                }
                if (strategy.getDailyLimit() != 0) {
                    suspendRedBagLimit = strategy.getDailyLimit();
                }
            }
        }
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateCoinsEvent(UpdateCoinsEvent event) {
        refreshMoneyViews();
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateMoney(EventUpdateMoney event) {
        refreshMoneyViews();
    }

    /**
     * Redraws the task rows so a video task whose timer ended shows its new state.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void onVideoTaskCountTimerFinish(VideoTaskTimerFinishEvent event) {
        if (taskAdapter != null) {
            taskAdapter.notifyDataSetChanged();
        }
    }

    /**
     * ButterKnife routes these views here. The empty onClick further down is not reached by them.
     */
    @OnClick({R.id.rlBreatheView, R.id.rlSignTips, R.id.rlRedbagView1, R.id.rlRedbagView2, R.id.rlRedbagView3, R.id.rlRedbagView4, R.id.mIvSignStatue, R.id.ll_new_user_withdrew, R.id.ll_time_limit_reward, R.id.ll_watch_video_withdrew})
    public void onViewClicked(View view) {
        if (view == null) {
            return;
        }
        switch (view.getId()) {
            // Blocks other popups while the sign-in red bag page is open.
            case R.id.mIvSignStatue:
                PopupState.getInstance().setAllowed(false);
                SignInRedBagActivity.startActivity(getActivity(), false);
                break;
            // These three list items open the same withdrawal page and differ only in the
            // statistic sent and the source tag passed.
            case R.id.ll_new_user_withdrew:
                StatUtil.onEvent("HomeNewRewardItemClick");
                NewWithdrawalActivity.startActivity(getActivity(), false, "HomeNewRewardItem", true);
                break;
            case R.id.ll_time_limit_reward:
                StatUtil.onEvent("HomeRandowRedPacketItemClick");
                NewWithdrawalActivity.startActivity(getActivity(), false, "HomeRandowRedPacketItem", true);
                break;
            case R.id.ll_watch_video_withdrew:
                StatUtil.onEvent("HomeVideorewardItemClick");
                NewWithdrawalActivity.startActivity(getActivity(), false, "HomeVideorewardItem", true);
                break;
            // Plays the reward ad behind a loading dialog. The task given to the helper dismisses
            // the dialog, clears the cover, checks the network again and then adds a new
            // RedBagResultFragment into fl_container. Both network checks stop with a toast when
            // offline.
            case R.id.rlBreatheView:
                if (!NetworkUtil.isConnected()) {
                    showMessage("无网络，请稍后重试！");
                    return;
                }
                LoadingDialog.show(getFragmentManager());
                rewardAd.show(getActivity(), new PermissionTask(1) {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                        resultContainer.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
                        if (!NetworkUtil.isConnected()) {
                            showMessage("无网络，请稍后重试！");
                            return;
                        }
                        FragmentManager manager = getActivity().getSupportFragmentManager();
                        FragmentTransaction transaction = manager.beginTransaction();
                        resultFragment = RedBagResultFragment.newInstance(35184372088832L, "homepagereward", "homepagereward");
                        resultFragment.setCallback(new RedBagResultCallback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        if (!resultFragment.isAdded()) {
                            transaction.add(R.id.fl_container, resultFragment).commitAllowingStateLoss();
                        } else {
                            transaction.show(resultFragment).commitAllowingStateLoss();
                        }
                    }
                });
                break;
            // Each button first rolls the counts over if the stored page time is from an earlier
            // day, then refuses while the cooldown runs, then checks the daily limit. With a
            // 6-minute interval, a claim 4 minutes ago gives the cooldown toast. A claim 7 minutes
            // ago with 2 claims under a limit of 999 opens the dialog for type 2.
            case R.id.rlRedbagView1:
                StatUtil.onEvent("LuckyRedPacketClick", "ifFirst", CacheStore.consumeWidgetFirst("LuckyRedPacketClick") ? "Firstin" : "UnFirstin");
                if (!TimeUtil.isToday(CacheStore.getWalkPageTime())) {
                    refreshRedBagCounts();
                }
                if (CacheStore.getLuckRedBag(2) != null && !TimeUtil.isMinutesPassed(CacheStore.getLuckRedBag(2), (int) Math.round(redBagIntervalMin))) {
                    ToastUtil.show("红包冷却中，请稍后再来");
                } else {
                    if (redBagCount1 < redBagLimit) {
                        RedBagDialog.startActivity(getContext(), 2);
                    } else {
                        ToastUtil.show("今日手气红包领取已达到上限");
                    }
                }
                break;
            case R.id.rlRedbagView2:
                StatUtil.onEvent("LuckyRedPacketClick", "ifFirst", CacheStore.consumeWidgetFirst("LuckyRedPacketClick") ? "Firstin" : "UnFirstin");
                if (!TimeUtil.isToday(CacheStore.getWalkPageTime())) {
                    refreshRedBagCounts();
                }
                if (CacheStore.getLuckRedBag(3) != null && !TimeUtil.isMinutesPassed(CacheStore.getLuckRedBag(3), (int) Math.round(redBagIntervalMin))) {
                    ToastUtil.show("红包冷却中，请稍后再来");
                } else {
                    if (redBagCount2 < redBagLimit) {
                        RedBagDialog.startActivity(getContext(), 3);
                    } else {
                        ToastUtil.show("今日步数红包领取已达到上限");
                    }
                }
                break;
            case R.id.rlRedbagView3:
                StatUtil.onEvent("LuckyRedPacketClick", "ifFirst", CacheStore.consumeWidgetFirst("LuckyRedPacketClick") ? "Firstin" : "UnFirstin");
                if (!TimeUtil.isToday(CacheStore.getWalkPageTime())) {
                    refreshRedBagCounts();
                }
                if (CacheStore.getLuckRedBag(4) != null && !TimeUtil.isMinutesPassed(CacheStore.getLuckRedBag(4), (int) Math.round(redBagIntervalMin))) {
                    ToastUtil.show("红包冷却中，请稍后再来");
                } else {
                    if (redBagCount3 < redBagLimit) {
                        RedBagDialog.startActivity(getContext(), 4);
                    } else {
                        ToastUtil.show("今日手气红包领取已达到上限");
                    }
                }
                break;
            // Switches to tab 1, the same switch the crazy_guess_idiom task makes.
            case R.id.rlRedbagView4:
                StatUtil.onEvent("HomePageIdiomsClick");
                EventDispatcher.getDefault().post(new SwitchTabEvent(1));
                break;
            case R.id.rlSignTips:
                StatUtil.onEvent("checkIneckInEntranceClick", "chechInEntranceTypes", "homePage");
                NewWithdrawalActivity.startActivity(getActivity(), false, "HomePageMakeMoneyBtn", true);
                break;
            default:
                break;
        }
    }

    /**
     * Needs the host to be MainActivity, otherwise the cast throws. skipNextGuide suppresses
     * exactly one guide and is then cleared.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void onPlayRecommend(PlayRecommendEvent event) {
        ((MainActivity) getActivity()).showPlayRecommend();
        if (PlayGuideStrategyBeanManager.getInstance().skipNextGuide) {
            PlayGuideStrategyBeanManager.getInstance().skipNextGuide = false;
            return;
        }
        PlayGuideStrategyBeanManager.getInstance().showGuide(getActivity(), "playback", "play_wheel", null);
    }

    /**
     * Blocks popups while the home-tab ad runs. When the helper runs its task, popups are allowed
     * again and ShowCalendarPermissionEvent is posted, which leads to loadActivityConfig through
     * showCalendarPermissions.
     */
    public final void showHomeTabAd() {
        PopupState.getInstance().setAllowed(false);
        homeTabAd.show(getActivity(), new PermissionTask(1) {

            @Override
            public void run() {
                PopupState.getInstance().setAllowed(true);
                EventDispatcher.getDefault().post(new ShowCalendarPermissionEvent());
            }

        });

    }

    public void reloadData() {
        refreshHomeTitle();
    }

    /**
     * Rolls the daily counts first, then applies the stored strategies. A zero interval or limit
     * keeps the default, so an interval of 0 leaves 6 minutes while a daily limit of 3 makes
     * redBagLimit 3. initView calls this before setRedBagTimers and setupSuspendRedBag because
     * both read the intervals.
     */
    public final void loadStrategyConfigs() {
        refreshRedBagCounts();
        RedBagStrategy.Config strategy;
        strategy = StrategyManager.getInstance().getRedBagStrategy(16L);
        if (strategy != null) {
            if (strategy.getIntervalMinutes() != 0 && strategy.getIntervalMinutes() != 0d) {
                strategy.getIntervalMinutes();
            }
            if (strategy.getDailyLimit() != 0) {
                strategy.getDailyLimit();
            }
        }
        RedBagStrategy.Config redBagStrategy = StrategyManager.getInstance().getRedBagStrategy(32L);
        if (redBagStrategy != null) {
            if (redBagStrategy.getIntervalMinutes() != 0 && redBagStrategy.getIntervalMinutes() != 0d) {
                redBagIntervalMin = redBagStrategy.getIntervalMinutes();
            }
            if (redBagStrategy.getDailyLimit() != 0) {
                redBagLimit = redBagStrategy.getDailyLimit();
            }
        }
        RedBagStrategy.Config suspendStrategy = StrategyManager.getInstance().getRedBagStrategy(64L);
        if (suspendStrategy != null) {
            if (suspendStrategy.getIntervalMinutes() != 0 && suspendStrategy.getIntervalMinutes() != 0d) {
                suspendIntervalMin = suspendStrategy.getIntervalMinutes();
            }
            if (suspendStrategy.getDailyLimit() != 0) {
                suspendRedBagLimit = suspendStrategy.getDailyLimit();
            }
        }
    }

    /**
     * Does nothing unless all three CacheStore flags are true. When isSurpriseRedBagDue is false,
     * the surprise red bag opens with popups blocked. When it is true, the home-tab ad chain
     * starts instead.
     */
    public final void showNewUserRewards() {
        if (CacheStore.isNewUserRedBag() && CacheStore.isSignInRedBag() && CacheStore.isWithdrawCash()) {
            if (!CacheStore.isNewUserRedBag()) {
                NewUserRedBagActivity.startActivity(getContext());
            } else {
                if (!CacheStore.isSurpriseRedBagDue()) {
                    PopupState.getInstance().setAllowed(false);
                    SurpriseRedBagActivity.startActivity(getContext());
                } else {
                    showHomeTabAd();
                }
            }
        }
    }


    /**
     * The show statistic is sent even before the view exists. After the view is created, showing
     * the tab refreshes money and reward popups 100 ms later, refreshes the bottom ad and queues
     * its reload, and hiding the tab cancels the queued load.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        LogUtil.d("DLog", WalkPageFragment.class.getSimpleName() + " setUserVisibleHint:" + userVisible);
        if (userVisible && CacheStore.isHomeSportNotifi() == false) {
            StatUtil.onEvent("HomePageSportShow", "ifFirst", CacheStore.consumeWidgetFirst("HomePageSportShow") ? "Firstin" : "UnFirstin", "entrance", "tabclick");
        }
        if (getView() == null) {
            return;
        }
        if (userVisible) {
            // 每次切到walk页面时都会刷新下数据
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    refreshWhenVisible(true);
                    showNewUserRewards();
                }
            }, 100);
            bottomAd.refresh();
            scheduleStepRefresh();
        } else {
            cancelStepRefresh();
            isAutoShowPending = false;
        }
    }

    /**
     * Loads the activity config only while popups are allowed, so a popup that is still open drops
     * this request.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void showCalendarPermissions(ShowCalendarPermissionEvent event) {
        if (PopupState.getInstance().isAllowed()) {

            loadActivityConfig();
        }
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void stopStepTargetAnim(StopStepTargetAnimEvent event) {
        walkPresenter.stopStepTargetAnim();
    }


    /**
     * Polling loop for the step service. Each message 0 reads the service when it is connected,
     * reports accepted readings, and always queues the next message, so the loop keeps going until
     * onDestroyView removes it. Returning false lets the Handler fall through to its own
     * handleMessage.
     */
    public class StepCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                if (stepService != null) {
                    int stepCount = 0;
                    try {
                        stepCount = stepService.getCurrentSteps();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    // 步数有变化或尚未取得步数时重新上报
                    if ((lastStepCount != stepCount && lastStepCount - addStepNum != stepCount && addDifNum + stepCount != lastStepCount)
                            || lastStepCount == 0) {
                        // A reading is reported when it differs from lastStepCount, from
                        // lastStepCount minus addStepNum and from lastStepCount minus addDifNum,
                        // or whenever lastStepCount is 0. For example, with lastStepCount 1500,
                        // addStepNum 500 and addDifNum 0, a reading of 1000 or 1500 is skipped and
                        // a reading of 1200 is reported. A failed remote call leaves stepCount at
                        // 0.
                        lastStepCount = stepCount;
                        // uploadSteps returns the value to keep, and that value, not the raw
                        // reading, becomes lastStepCount and is passed to CommercializeSDK.
                        lastStepCount = walkPresenter.uploadSteps(lastStepCount, "FROMSENSORCHANGE", addStepNum, hasAddStep, addDifNum, isAddDif);
                        CommercializeSDK.getInstance().updateSteps(lastStepCount);
                    }
                }
                // Queued even when the service is missing or the read failed, so polling starts
                // again as soon as stepService is set.
                stepHandler.sendEmptyMessageDelayed(0, stepIntervalMs);
            }
            return false;
        }

    }


    /**
     * Labels the three button clocks and, after a restart, resumes any cooldown still running,
     * using the stored claim time of types 2, 3 and 4. Clocks whose cooldown has passed are left
     * stopped.
     */
    public final void setRedBagTimers() {
        tvRedbagText1.setType(ClockView.TYPE_COUNTDOWN);
        tvRedbagText1.setContent("手气红包");
        tvRedbagText2.setType(ClockView.TYPE_COUNTDOWN);
        tvRedbagText2.setContent("步数红包");
        tvRedbagText3.setType(ClockView.TYPE_COUNTDOWN);
        tvRedbagText3.setContent("手气红包");
        long countdownMs;
        if (CacheStore.getLuckRedBag(2) != null && !TimeUtil.isMinutesPassed(CacheStore.getLuckRedBag(2), (int) Math.round(redBagIntervalMin))) {
            // The remaining cooldown is the interval minus the time since the last claim. For
            // example, a 6-minute interval claimed 2 minutes ago gives 360000 - 120000 = 240000
            // ms. The clock then counts down from there.
            countdownMs = ((int) Math.round(redBagIntervalMin)) * 60 * 1000 - TimeUtil.getElapsedMillis(CacheStore.getLuckRedBag(2));
            long endTime = System.currentTimeMillis() + countdownMs;
            tvRedbagText1.setEndTime(endTime);
            tvRedbagText1.start();
        }
        if (CacheStore.getLuckRedBag(3) != null && !TimeUtil.isMinutesPassed(CacheStore.getLuckRedBag(3), (int) Math.round(redBagIntervalMin))) {
            countdownMs = ((int) Math.round(redBagIntervalMin)) * 60 * 1000 - TimeUtil.getElapsedMillis(CacheStore.getLuckRedBag(3));
            long endTimeTwo = System.currentTimeMillis() + countdownMs;
            tvRedbagText2.setEndTime(endTimeTwo);
            tvRedbagText2.start();
        }
        if (CacheStore.getLuckRedBag(4) != null && !TimeUtil.isMinutesPassed(CacheStore.getLuckRedBag(4), (int) Math.round(redBagIntervalMin))) {
            countdownMs = ((int) Math.round(redBagIntervalMin)) * 60 * 1000 - TimeUtil.getElapsedMillis(CacheStore.getLuckRedBag(4));
            long endTimeThree = System.currentTimeMillis() + countdownMs;
            tvRedbagText3.setEndTime(endTimeThree);
            tvRedbagText3.start();
        }
    }

    /**
     * Length in ms of the most recent floating-bag countdown, set by onRedBagEvent and
     * setupSuspendRedBag.
     */
    public long suspendCountdownMs;

    /**
     * Shows the floating bag at once if it was never claimed or its rounded interval has passed.
     * Otherwise the view is left as it is until the remaining time runs out, so with 5 minutes and
     * a claim 2 minutes ago the countdown is 300000 - 120000 = 180000 ms. The click handler rolls
     * the day over and checks the daily limit, but has no cooldown check of its own.
     */
    public final void setupSuspendRedBag() {
        if (CacheStore.getSuspendRedBag() == null) {
            srbView.setVisibility(View.VISIBLE);
            srbView.setSuspend(true);
        } else {
            if (TimeUtil.isMinutesPassed(CacheStore.getSuspendRedBag(), (int) Math.round(suspendIntervalMin))) {
                srbView.setVisibility(View.VISIBLE);
                srbView.setSuspend(true);
            } else {
                suspendCountdownMs = ((int) Math.round(suspendIntervalMin)) * 60 * 1000 - TimeUtil.getElapsedMillis(CacheStore.getSuspendRedBag());
                startSuspendCountdown(suspendCountdownMs);
            }
        }
        srbView.setMoveSpeed(1);
        srbView.setResourceId(R.drawable.icon_suspend_red_bag);
        srbView.setOnRedBagClickListener(new SuspendRedBagView.OnRedBagClickListener() {
            @Override
            public void onRedBagClick() {
                StatUtil.onEvent("SuspendedRedPacketClick", "ifFirst", CacheStore.consumeWidgetFirst("SuspendedRedPacketClick") ? "Firstin" : "UnFirstin");
                if (!TimeUtil.isToday(CacheStore.getWalkPageTime())) {
                    refreshRedBagCounts();
                }
                if (suspendRedBagCount < suspendRedBagLimit) {
                    RedBagDialog.startActivity(getContext(), 5);
                } else {
                    ToastUtil.show("今日悬浮红包领取已达到上限");
                }
            }
        });

    }

    /**
     * Reads the balance and the video progress and updates every money figure. A raw balance of
     * 12345 becomes 1.2345 and shows as 1.23. Video progress 3 of 10 shows "3/10" on the bar label
     * and 7 remaining. The new-user item hides when either CacheStore flag is set.
     */
    public final void refreshMoneyViews() {
        setSignCount(AccountManager.getInstance().getBalance() / 10000f);

        int[] videoCounts = VideoCountProgress.getVideoProgress();
        int present = videoCounts[0];
        int max = videoCounts[1];

        tv_watch_video_progress.setMax(max);
        tv_watch_video_progress.setProgress(present);
        tv_max_watch_video_count.setText(present + "/" + max);
        tv_watch_video_count.setText((max - present) + "次");
        if (CacheStore.isSaveNewUserWithDraw() || CacheStore.isUrUgSet()) {
            ll_new_user_withdrew.setVisibility(View.GONE);
        } else {
            ll_new_user_withdrew.setVisibility(View.VISIBLE);
        }
        WithdrawTaskManager.getInstance().refresh();
        if (CacheStore.isCompleteRandomTask()) {
            tv_free_unlock.setText("明日\n提现");
        } else {
            tv_free_unlock.setText("免费\n解锁");
        }

    }

    /**
     * Marks the guide as pending before anything else. A user who has not had the new-user red bag
     * and whose account reports isNew 1 gets that page, and every other case only sets the
     * start-again flag.
     */
    public final void showNewUserGuide() {
        isAutoShowPending = true;

        if (!CacheStore.isNewUserRedBag() && AccountManager.getInstance().getUserInfo().getIsNew() == 1) {
            NewUserRedBagActivity.startActivity(getContext());
        } else {
            CacheStore.setStartAgain(true);
        }


    }

    /**
     * 页面可见时刷新金额和任务显示
     */
    public void refreshWhenVisible(final boolean refreshLottery) {
        if (!userVisible) {
            return;
        }
        if (walkPresenter == null) {
            return;
        }
        refreshMoneyViews();
    }

    /**
     * Only unregistered in onDestroyView, and only when both fields are set.
     */
    public SensorManager sensorManager;
    public SensorEventListener stepSensorListener;

    @Override
    public int[] getAdMargins() {
        return new int[]{85, 0, 30, 0, 4};
    }

    /**
     * Order matters here. Outside review mode, strategies load before the clocks and the floating
     * bag read the intervals. The add-step values are read before the service is bound, because
     * onServiceConnected passes them on. The date check can call dateChanged, which clears those
     * values again. The adapter made here is needed by initListener and the sort event.
     */
    @Override
    public void initView(View root) {
        swipeRefresh = root.findViewById(R.id.swipe_refresh_walk);
        breatheText = root.findViewById(R.id.breathe_text);
        breatheText.setTag(2131689546, 0);
        adContainer = root.findViewById(R.id.rl_ad_container);
        adLayout = root.findViewById(R.id.fl_ad_layout);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            pageStyle = bundle.getInt(KEY_PAGE_STYLE, 0);
        }
        // Review mode hides the sign, reward, red-bag and breathe entries and skips all red-bag
        // setup, but step counting and the task list still start.
        if (AppMode.isReviewMode()) {
            rlSignTips.setVisibility(View.INVISIBLE);
            mRlSign.setVisibility(View.INVISIBLE);
            rlRedbagLayout.setVisibility(View.INVISIBLE);
            rlBreatheView.setVisibility(View.INVISIBLE);
        } else {
            CacheStore.setNotifyCloseEnabled(false);
            loadStrategyConfigs();
            updateSignStatus();
            animateRedBagViews();
            setRedBagTimers();
            setupSuspendRedBag();
            checkNewUserFlow();
        }
        swipeRefresh.setColorSchemeColors(
                AppContextHolder.getContext().getResources().getColor(R.color.walk_swipe));
        // Pull to refresh only reloads the title and then stops the spinner right away, without
        // waiting for the presenter.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadData();
                swipeRefresh.setRefreshing(false);
            }
        });
        hasAddStep = CacheStore.hasAddStep();
        addStepNum = CacheStore.getAddStepNum();
        isAddDif = CacheStore.isAddDif();
        addDifNum = CacheStore.getAddDifNum();

        // 后台计步
        Intent stepIntent = new Intent(getActivity(), TodayStepService.class);
        // startService keeps the service alive on its own, so unbinding in onDestroyView does not
        // stop background counting. The bind gives stepServiceConnection its binder.
        getActivity().startService(stepIntent);
        getActivity().bindService(stepIntent, stepServiceConnection, Context.BIND_AUTO_CREATE);

        updateTodayDate();
        lastDateString = walkPresenter.getSavedDate();
        // A different saved date means a new day: today's string is stored and dateChanged resets
        // the daily step offsets. With no saved date, today is stored and nothing is reset.
        if (lastDateString != null) {
            if (!lastDateString.equals(todayDate)) {
                lastDateString = todayDate;
                walkPresenter.saveDate(lastDateString);
                dateChanged(new DateChangedEvent());
            }
        } else {
            walkPresenter.saveDate(todayDate);
        }
        taskAdapter = new TaskAdapter(null, getActivity());
        recyclerTask.bringToFront();
        recyclerTask.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerTask.setAdapter(taskAdapter);
        // Outside review mode, the cached sort list is shown when it is not empty, and the adapter
        // otherwise keeps the null data it was built with.
        if (!AppMode.isReviewMode()) {
            sortedTaskList = StrategyManager.getInstance().getTaskSortList(32768L);
            if (sortedTaskList != null && sortedTaskList.size() > 0) {
                taskAdapter.setData(sortedTaskList);
            }
        }
        initImmersionBar();

        isFirstVisitToday = isFirstShow();
        if (isFirstVisitToday) {
            StatUtil.onEvent("newPageShow", "ifFirst", "Firstin", "pageEnter", "moneyTabPage");
        } else {
            StatUtil.onEvent("newPageShow", "ifFirst", "UnFirstin", "pageEnter", "moneyTabPage");
        }
        PageTracker.getInstance().report("page", new String[]{"page", "page_walk"});


        startBreatheAnimation();


        // The boy's background in the layout must be an AnimationDrawable, otherwise this cast
        // throws.
        boyAnimation = (AnimationDrawable) iv_boy.getBackground();
        if (!boyAnimation.isRunning()) {
            boyAnimation.start();
        }
    }

    /**
     * Counts down with 1 s ticks that do nothing. When the timer finishes, the floating bag shows
     * again. The new timer replaces the field without stopping the one held before.
     */
    public final void startSuspendCountdown(long ms) {
        suspendCountdown = new CountDownTimer(ms, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                srbView.setVisibility(View.VISIBLE);
                srbView.setSuspend(true);
                cancel();
            }

        }.start();
    }

    /**
     * Each value is a keyframe in pixels, and the duration covers one pass through them, so -6, 6,
     * -6 over 1000 ms moves the view from 6 px up to 6 px down and back once per second.
     */
    @SuppressLint("WrongConstant")
    public final void animateTranslationY(View view, int duration, float... values) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationY", values);
        anim.setDuration(duration);
        // An infinite repeat count loops until onDestroyView cancels it.
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.setRepeatMode(-1);
        anim.start();
        redBagAnimators.add(anim);
    }

    /**
     * Maps each task key from the adapter to its page or tab. watch_video refuses once TaskCounter
     * reports 10 or more today. The wheel and quiz entries also set the guide scene that the
     * target tab reads. Unknown keys are ignored.
     */
    @Override
    public void initListener(View view) {
        taskAdapter.setOnTaskClickListener(new TaskAdapter.OnTaskClickListener() {
            @Override
            public void onTaskClick(String str) {
                switch (str) {
                    case "limited_red_rain":
                        RedPackRainActivity.startActivity(getActivity());
                        StatUtil.onEvent("TimeLimitRedPacketClick", "ifFirst", CacheStore.consumeTimeLimitRedPacketClickFirst());
                        break;
                    case "watch_video":
                        if (TaskCounter.getInstance().getTodayCount(256L) >= 10) {
                            showMessage("今日次数上限啦，请明日再来");
                        } else {
                            WatchVideoActivity.startActivity(getActivity());
                        }
                        StatUtil.onEvent("VedioGoldCoinClick", "ifFirst", CacheStore.consumeVideoGoldCoinClickFirst());
                        break;
                    case "crazy_guess_idiom":
                        EventDispatcher.getDefault().post(new SwitchTabEvent(1));
                        PlayGuideStrategyBeanManager.sceneType = PlayGuideStrategyBeanManager.SceneBType.QUIZ;
                        break;
                    case "fun_answering_king":
                        EventDispatcher.getDefault().post(new SwitchTabEvent(3));
                        break;
                    case "luck_turntable":
                        EventDispatcher.getDefault().post(new SwitchTabEvent(4));
                        CacheStore.setHideTurntableGuide(true);
                        PlayGuideStrategyBeanManager.sceneType = PlayGuideStrategyBeanManager.SceneBType.WHEEL;
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The toast is skipped once the activity is gone or finishing, so late callbacks do not toast
     * over a closing screen.
     */
    @Override
    public void showMessage(String str) {
        super.showMessage(str);
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            ToastUtil.show(str);
        }
    }

    /**
     * showBg picks the walk background or none. showTopMargin does not change the layout here.
     */
    @Override
    public void showAdLayout(boolean showBg, boolean showTopMargin) {
        if (adLayout != null) {
            adLayout.setVisibility(View.VISIBLE);
            if (showBg) {
                adLayout.setBackgroundResource(R.drawable.bg_walk_ad);
            } else {
                adLayout.setBackground(null);
            }
        }
    }

    public void refreshConfig() {

    }

    /**
     * The getOat value goes to setRemainValue and the getSat value to setCoins. The balance views
     * then read AccountManager again, and a null response changes nothing.
     */
    @Override
    public void onAccountResponse(AccountResponse accountResponse) {
        if (accountResponse != null) {
            int coinBalance = accountResponse.getOat();
            int cashBalance = accountResponse.getSat();
            AccountManager.getInstance().setRemainValue(coinBalance);
            AccountManager.getInstance().setCoins(cashBalance);
            refreshMoneyViews();
        }
    }

    /**
     * @param count 只支持小数点后两位
     */
    public final void setSignCount(final float count) {
        DecimalFormat format = new DecimalFormat("0.##");

        if (signCountValue == count) {
            tvSignCount.setText(format.format(signCountValue));
        } else {
            mLottieHomeTiXian.playAnimation();
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(signCountValue, count).setDuration(900);
            valueAnimator.setStartDelay(300);

            valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float f = (Float) animation.getAnimatedValue();
                    String animatedCount = format.format(f);
                    tvSignCount.setText(animatedCount);
                }
            });
            // Stored before the animation starts, so repeated calls with the same value do not
            // replay it. A roll still running gives way to the new one, and onDestroyView ends it.
            signCountValue = count;
            if (signCountAnimator != null) {
                signCountAnimator.cancel();
            }
            signCountAnimator = valueAnimator;
            valueAnimator.start();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_walk;
    }

    @Override
    public int getTitleLayoutId() {
        return R.layout.layout_walk_title;
    }

    @Override
    public void initListeners() {

    }

    /**
     * Set once in initView from isFirstShow and used only to tag the page-show event.
     */
    public boolean isFirstVisitToday;

    @Override
    public void onClick(View v) {

    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void onUserLevelChangeEvent(UserLevelChangeEvent event) {
    }

    /**
     * On connect it wraps the binder, reports the first reading through uploadSteps and refreshes
     * the title, then starts the polling loop. The loop starts even if that first read throws. On
     * disconnect nothing is cleared, so stepService keeps the old proxy.
     */
    public ServiceConnection stepServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            stepService = IStepService.Stub.asInterface(service);
            try {
                int stepCount = stepService.getCurrentSteps();
                lastStepCount = walkPresenter.uploadSteps(stepCount, "FROMSENSORCHANGE", addStepNum, hasAddStep, addDifNum, isAddDif);
                // 进到页面内如果拿到了最新步数就刷新首页文案
                refreshHomeTitle();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            stepHandler.sendEmptyMessage(0);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

}
