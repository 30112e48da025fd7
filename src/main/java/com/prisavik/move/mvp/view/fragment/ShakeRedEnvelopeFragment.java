/*
 * Drives the shake-for-red-envelope tab. It shows the cash and coin totals, a three-step progress
 * bar toward a cash envelope, a rotating text ticker and Lottie animations, and it routes taps to
 * dialogs, activities or the presenters. Shared state lives in the RedEnvelopeManager singleton
 * and in CacheStore flags, and refreshStage reads the stage and receive count from the manager to
 * pick one of four view states. initView draws the first state, and setUserVisibleHint asks the
 * presenter for shake info on the first visible pass. Event-bus subscribers and AdPresenter
 * callbacks then redraw or re-request after rewards, ads or the activity ending.
 */
package com.prisavik.move.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.prisavik.move.R;
import com.prisavik.move.bean.event.ActivityEndEvent;
import com.prisavik.move.bean.event.BasicRedEnvelopeEvent;
import com.prisavik.move.bean.event.LoginEvent;
import com.prisavik.move.mvp.presenter.IUserInfoPresenter;
import com.prisavik.move.mvp.presenter.ShakeRedEnvelopePresenter;
import com.prisavik.move.mvp.view.activity.NewWithdrawalActivity;
import com.prisavik.move.mvp.view.activity.RulesActivity;
import com.prisavik.move.mvp.view.dialog.ActivityEndsDialog;
import com.prisavik.move.mvp.view.dialog.BasicRedEnvelopeFrontDialog;
import com.prisavik.move.mvp.view.dialog.CashProgressBarDialog;
import com.prisavik.move.mvp.view.dialog.CashWithdrawalDialog;
import com.prisavik.move.mvp.view.dialog.FirstRedEnvelopeDialog;
import com.prisavik.move.mvp.view.dialog.RedEnvelopeCeilingDialog;
import com.face.base.framework.BaseMvpFragment;
import com.face.base.framework.BasePresenter;
import com.velvolor.sdk.adcore.CoinManager;
import com.velvolor.sdk.adcore.UpdateCoinsEvent;
import com.velvolor.sdk.adcore.UpProgressEvent;
import com.velvolor.sdk.adcore.EventSubscriber;
import com.velvolor.sdk.adcore.AdPresenter;
import com.velvolor.sdk.adcore.AdListener;
import com.velvolor.sdk.adcore.StatsAgent;
import com.velvolor.uroi.adcore.PermissionTask;
import com.velvolor.sdk.adcore.RedEnvelopeManager;
import com.velvolor.sdk.adcore.LeapAnimHelper;
import com.velvolor.uroi.adcore.LogUtils;
import com.velvolor.uroi.adcore.CacheStore;
import com.velvolor.sdk.adcore.AnimationUtil;
import com.velvolor.uroi.adcore.SoundPlayer;
import com.velvolor.sdk.adcore.RedEnvelopeLeapEvent;
import com.velvolor.sdk.adcore.ShakeRedEnvelopeView;
import com.velvolor.sdk.adcore.UpHomeEvent;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.money.common.utils.thread.ThreadPool;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the ShakeRedEnvelopeView that the presenter drives and as the AdListener handed to
 * the ad presenter in addPresenters, so the callbacks near the end arrive from those two sources.
 */
public class ShakeRedEnvelopeFragment extends BaseMvpFragment
        implements ShakeRedEnvelopeView, AdListener {

    @BindView(R.id.ctl_parent)
    public ViewGroup ctlParent;

    @BindView(R.id.img_cash_red_icon)
    public ImageView mImgCashRedIcon;

    /**
     * Anchor view where the leap animation in onRedEnvelopeLeapAnim starts; it flies toward
     * mCashAmount inside ctlParent.
     */
    @BindView(R.id.v_start_point)
    public View v_start_point;

    @BindView(R.id.progressBar)
    public ProgressBar mProgressBar;

    @BindView(R.id.Shake_receive_cash)
    public ImageView mShakeReceiveCash;

    @BindView(R.id.lottie_anim)
    public LottieAnimationView mLottieAnim;

    @BindView(R.id.txt_cash_redenvelope_tips)
    public TextView mTvCashRedEnvelopeTips;

    @BindView(R.id.txt_tv_receive)
    public TextView mTvReceive;

    @BindView(R.id.txt_Cash_amount)
    public TextView mCashAmount;

    @BindView(R.id.txt_number_of_gold_coins)
    public TextView mNumberOfGoldCoins;

    @BindView(R.id.txt_gold_coin_exchange)
    public TextView mGoldCoinExchange;

    @BindView(R.id.rl_gold_coin_exchange)
    public RelativeLayout mRlGoldCoinExchange;

    @BindView(R.id.rl_cash_layout)
    public RelativeLayout mRlCashLayout;

    @BindView(R.id.txt_tv_stage_one)
    public TextView mTvStageOne;

    @BindView(R.id.txt_tv_stage_two)
    public TextView mTvStageTwo;

    @BindView(R.id.txt_tv_stage_three)
    public TextView mTvStageThree;

    @BindView(R.id.txt_rule_description)
    public TextView mRuleDescription;

    @BindView(R.id.txt_withdraw)
    public TextView mWithdraw;

    @BindView(R.id.txt_frequency)
    public TextView mFrequency;

    @BindView(R.id.txt_tv_days_reminder)
    public TextView mTvDaysReminder;

    @BindView(R.id.ll_remind)
    public LinearLayout mRemind;

    @BindView(R.id.textSwitcher)
    public TextSwitcher mTextSwitcher;

    public ShakeRedEnvelopePresenter redEnvelopePresenter;
    public IUserInfoPresenter userInfoPresenter;
    public AdPresenter shakeTabPresenter;
    public Animation iconAnimation;
    /**
     * Position in marqueeTexts of the line shown last; marqueeRunnable keeps it within the list
     * size.
     */
    public int textIndex = 0;
    /**
     * Read from the "EntranceScene" argument in initView; only the value "HomeShake" has an effect
     * there.
     */
    public String entranceScene;
    public LottieAnimationView handAnimation;
    /**
     * Set on the first visible pass that has a presenter, so a later hide can be told apart from
     * the initial hidden state.
     */
    public boolean hasShown;

    /**
     * Once set, it is never cleared, so only the first visible pass requests shake info and
     * schedules clearing the entering-tab flag.
     */
    public boolean wasHidden;
    /**
     * Set by refreshStage when the manager has no stage or count yet (-1); the next visible pass
     * turns it into CacheStore's need-first-envelope flag and clears it.
     */
    public boolean pendingFirstShow;
    /**
     * Timestamp shared by both claim buttons in isClickAllowed, so a tap on one also throttles the
     * other.
     */
    public long lastClickTime;
    public Handler handler = new Handler();
    /**
     * Guard checked by marqueeRunnable, so a run that was already dequeued does nothing after
     * stopMarquee.
     */
    public boolean marqueeRunning = false;

    public List<String> marqueeTexts = new ArrayList<>();
    public final Runnable marqueeRunnable = new Runnable() {
        @Override
        public void run() {
            if (!marqueeRunning) return;
            textIndex++;
            mTextSwitcher.setText(marqueeTexts.get(textIndex % marqueeTexts.size()));
            if(textIndex == marqueeTexts.size()){
                textIndex = 0;
            }
            startMarquee();
        }
    };

    public ShakeRedEnvelopeFragment() {
    }

    /**
     * Passes an empty Bundle so getArguments is non-null in initView; a caller can add
     * "EntranceScene" to it.
     */
    public static ShakeRedEnvelopeFragment newInstance() {
        Bundle args = new Bundle();
        ShakeRedEnvelopeFragment fragment = new ShakeRedEnvelopeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Removing any queued run before posting keeps at most one pending marqueeRunnable, so
     * repeated calls from onResume and from the runnable itself do not speed the ticker up. A list
     * of one line or none never scrolls.
     */
    public void startMarquee() {
        if(marqueeTexts.size() > 1) {
            handler.removeCallbacks(marqueeRunnable);
            marqueeRunning = true;
            handler.postDelayed(marqueeRunnable, 3000);
        }
    }

    /**
     * Mirrors startMarquee's size check; with one line or none nothing was ever posted.
     */
    public void stopMarquee() {
        if(marqueeTexts.size() > 1){
            marqueeRunning = false;
            handler.removeCallbacks(marqueeRunnable);
        }
    }

    /**
     * Sets the factory that builds the two TextViews the switcher alternates between, plus the
     * slide animations used when the text changes.
     */
    public final void initTextSwitcher() {
        mTextSwitcher.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_up));
        mTextSwitcher.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_down));
        mTextSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(getContext());
                textView.setSingleLine();
                textView.setTextSize(14);
                textView.setTextColor(Color.parseColor("#A96A37"));
                textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                textView.setSingleLine();
                textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                textView.setLayoutParams(layoutParams);
                textView.setPadding(25, 0, 25, 0);
                return textView;
            }
        });
    }

    /**
     * Fills the ticker with ten fixed lines. With more than one line, the first setText is delayed
     * 1000 ms, which puts it after initTextSwitcher (called next in initData) has installed the
     * view factory. startMarquee then schedules the first advance at 3000 ms.
     */
    public final void loadMarqueeTexts() {
        marqueeTexts.add("赵*明 成功提现100元");
        marqueeTexts.add("钱*华 成功提现100元");
        marqueeTexts.add("孙*强 成功提现200元");
        marqueeTexts.add("周*婷 成功提现100元");
        marqueeTexts.add("陈*宇 成功提现100元");
        marqueeTexts.add("吴*杰 成功提现100元");
        marqueeTexts.add("冯*杰 成功提现200元");
        marqueeTexts.add("褚*峰 成功提现200元");
        marqueeTexts.add("卫*洋 成功提现100元");
        marqueeTexts.add("孙* 成功提现200元");
        if (marqueeTexts.size() == 1) {
            mTextSwitcher.setText(marqueeTexts.get(0));
            textIndex = 0;
        }
        if (marqueeTexts.size() > 1) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTextSwitcher.setText(marqueeTexts.get(0));
                    textIndex = 0;
                }
            }, 1000);
            mTextSwitcher.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_up));
            mTextSwitcher.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_down));
            startMarquee();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shake_red_envelope;
    }

    /**
     * Order matters here: loadMarqueeTexts posts its first setText before initTextSwitcher sets
     * the factory that the delayed call needs. All five listeners route to onViewClick.
     */
    @Override
    public void initData() {
        loadMarqueeTexts();
        initTextSwitcher();
        mRuleDescription.setOnClickListener(this::onViewClick);
        mRlGoldCoinExchange.setOnClickListener(this::onViewClick);
        mRlCashLayout.setOnClickListener(this::onViewClick);
        mShakeReceiveCash.setOnClickListener(this::onViewClick);
        mImgCashRedIcon.setOnClickListener(this::onViewClick);
    }

    @Override
    public void initView(View rootView) {
        // Inserts a status-bar spacer into ctlParent and asks for dark status-bar icons.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarView(R.id.status_bar_view, ctlParent)
                .init();

        handAnimation = rootView.findViewById(R.id.hand_animation);
        playShakeAnimation();

        // Records the time of entering this tab in the shared manager before the stage is
        // recomputed.
        RedEnvelopeManager.getInstance().setEnterTime(System.currentTimeMillis());

        updateExpiryReminder();
        // The manager recomputes its stage before updateCashAndCoins and refreshStage read it for
        // the first render.
        RedEnvelopeManager.getInstance().updateStage();
        updateCashAndCoins();
        refreshStage();

        Bundle arguments = getArguments();
        if (arguments != null) {
            entranceScene = arguments.getString("EntranceScene");
            if (!TextUtils.isEmpty(entranceScene)) {
                if (TextUtils.equals(entranceScene, "HomeShake")) {
                    // Arriving from the "HomeShake" entrance counts as becoming visible, which
                    // runs the stats event and the first shake-info request in setUserVisibleHint.
                    setUserVisibleHint(true);
                }
            }
        }

        // Cleared again 2000 ms after the first visible pass in setUserVisibleHint.
        CacheStore.setEnteringTab(true);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewClick(View v) {
        // Reports the click to the GrowingIO tracker before the view is matched.
        VdsAgent.lambdaOnClick(v);
        if (v == mRlCashLayout) {
            StatsAgent.onEvent("WithdrawCash");
            CashWithdrawalDialog.show(getActivity());
        } else if (v == mRlGoldCoinExchange) {
            NewWithdrawalActivity.startActivity(getActivity(), false, "ShakeRedPacket", true);
        } else if (v == mShakeReceiveCash) {
            // Throttle shared with the cash icon; a rejected tap still moves the 1000 ms window
            // forward.
            if(!isClickAllowed()){
                return;
            }
            StatsAgent.onEvent("ShakeRedPacketClick", "ifFirst", CacheStore.isFirstTime("ShakeRedPacketClick") ? "Firstin" : "UnFirstin");
            // The first shake tap dismisses the hand guide and stores that it should not show
            // again; onDestroy turns the flag back on.
            if (handAnimation != null && handAnimation.isAnimating()) {
                CacheStore.setShowHandGuide(false);
                handAnimation.setVisibility(View.GONE);
                handAnimation.cancelAnimation();
            }
            // With no stage or count loaded yet, the tap is turned into a shake-info request with
            // the first-envelope flag set, instead of a claim.
            if (isDataUnavailable()) {
                CacheStore.setNeedFirstEnvelope(true);
                redEnvelopePresenter.requestShakeInfo(!CacheStore.hasFirstEnvelope());
                return;
            }
            redEnvelopePresenter.receiveRedEnvelope(true, true);
        } else if (v == mImgCashRedIcon) {
            if(!isClickAllowed()){
                return;
            }
            // A positive receive count means the progress bar is full (showStageThree); tapping
            // then plays a sound and opens the cash progress dialog instead of claiming.
            if (RedEnvelopeManager.getInstance().getReceiveCount() > 0) {
                SoundPlayer.getInstance().play(getActivity());
                CashProgressBarDialog.show(getActivity());
            } else {
                if (isDataUnavailable()) {
                    CacheStore.setNeedFirstEnvelope(true);
                    redEnvelopePresenter.requestShakeInfo(!CacheStore.hasFirstEnvelope());
                    return;
                }
                redEnvelopePresenter.receiveRedEnvelope(false, true);
                // Redraws the progress views right after the claim request, from the manager's
                // current stage and count.
                refreshStage();
            }
        } else if (v == mRuleDescription) {
            RulesActivity.startActivity(getActivity());
        }
    }

    /**
     * Allows a tap only if at least 1000 ms passed since the previous tap, allowed or not.
     * Example: taps at 0, 600 and 1200 ms give allowed, blocked, blocked, because each blocked tap
     * also resets lastClickTime.
     */
    public boolean isClickAllowed() {
        long currentTime = System.currentTimeMillis();
        boolean isAllowed = currentTime - lastClickTime >= 1000;
        lastClickTime = currentTime;
        return isAllowed;
    }

    /**
     * The manager uses -1 for a stage or receive count that is not loaded yet; either one being -1
     * counts as unavailable.
     */
    public final boolean isDataUnavailable() {
        int stage = RedEnvelopeManager.getInstance().getStage();
        int receiveCount = RedEnvelopeManager.getInstance().getReceiveCount();
        return stage == -1 || receiveCount == -1;
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        redEnvelopePresenter = new ShakeRedEnvelopePresenter(getActivity());
        userInfoPresenter = new IUserInfoPresenter(getActivity());
        // This fragment is passed as the AdListener, so onActivityEnded, onReloadAfterAd and the
        // other callbacks below come from this presenter.
        shakeTabPresenter = new AdPresenter(this, 2147483648L, "ShakeTabIn", "ShakeTabIn", "shakeResult", "shake");
        // All three presenters are registered with the base fragment, which is expected to manage
        // their lifecycle.
        presenters.add(shakeTabPresenter);
        presenters.add(redEnvelopePresenter);
        presenters.add(userInfoPresenter);
    }

    /**
     * Loops the "shake_it.json" Lottie asset forever; cancelLottieAnimation stops it and drops the
     * listener when the view is destroyed.
     */
    public final void playShakeAnimation() {
        mLottieAnim.setVisibility(View.VISIBLE);
        mLottieAnim.setAnimation("shake_it.json");
        mLottieAnim.useHardwareAcceleration();
        mLottieAnim.addAnimatorListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
        mLottieAnim.playAnimation();
        mLottieAnim.setRepeatCount(LottieDrawable.INFINITE);
    }

    public final void cancelLottieAnimation() {
        if (mLottieAnim != null) {
            mLottieAnim.cancelAnimation();
            mLottieAnim.removeAllAnimatorListeners();
        }
    }

    @SuppressLint("SetTextI18n")
    public final void updateCashAndCoins() {
        // A null cash amount leaves the previous text in place.
        BigDecimal cashAmount = RedEnvelopeManager.getInstance().getCashAmount();
        if (null != cashAmount) {
            mCashAmount.setText(cashAmount.toString());
        }
        // The coin count is skipped when the presenter is not created yet; onUpdateCoinsEvent sets
        // the same view from CoinManager instead.
        if (redEnvelopePresenter != null) {
            mNumberOfGoldCoins.setText(redEnvelopePresenter.getGoldCoins() + "个");
        }
    }

    /**
     * Chooses a view state from the manager's values. A positive receive count means full (stage
     * three), and stage 15 means empty. Otherwise progress = stage + 1 and remainder = (15 -
     * progress) % 3 chooses the step. Stage 0 gives progress 1, 14 left, remainder 2, empty; stage
     * 1 gives 13, remainder 1, stage one; stage 2 gives 12, remainder 0, stage two; stage 3 gives
     * 11, remainder 2, empty again.
     */
    public final void refreshStage() {
        int stage = RedEnvelopeManager.getInstance().getStage();
        int receiveCount = RedEnvelopeManager.getInstance().getReceiveCount();
        if (stage == -1 || receiveCount == -1) {
            // Nothing is drawn until data arrives; the flag is consumed in setUserVisibleHint.
            pendingFirstShow = true;
            return;
        }
        // Refreshes the expiry text each time the stage is redrawn, since the elapsed-day count
        // depends on the current time.
        updateExpiryReminder();
        if (receiveCount > 0) {
            showStageThree();
        } else {
            if (stage == 15) {
                resetStages();
            } else {
                int progress = stage < 15 ? stage + 1 : stage;
                int coinsNeeded = 15 - progress;
                int remainder = coinsNeeded % 3;
                if (remainder == 2) {
                    resetStages();
                }else if(remainder == 1){
                    showStageOne();
                }else if(remainder == 0){
                    showStageTwo();
                }
            }
        }
    }

    /**
     * 进度归零，剩余3次
     */
    public final void resetStages() {
        mTvCashRedEnvelopeTips.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTvCashRedEnvelopeTips, View.GONE);
        mRemind.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mRemind, View.VISIBLE);
        mFrequency.setText("3");
        mTvStageOne.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTvStageOne, View.GONE);
        mTvStageTwo.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTvStageTwo, View.GONE);
        mTvStageThree.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTvStageThree, View.GONE);
        mProgressBar.setProgress(0);
        mTvReceive.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTvReceive, View.GONE);
        // The animation is read before the image is swapped and cancelled afterwards, which stops
        // the wobble started in showStageThree.
        Animation animation = mImgCashRedIcon.getAnimation();
        mImgCashRedIcon.setImageResource(R.drawable.ic_cash_red_open);
        if(null != animation){
            animation.cancel();
        }
    }

    /**
     *  第一阶段：进度30，剩余2次
     */
    public final void showStageOne() {
        mTvCashRedEnvelopeTips.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTvCashRedEnvelopeTips, View.GONE);
        mRemind.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mRemind, View.VISIBLE);
        mFrequency.setText("2");
        mTvStageOne.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mTvStageOne, View.VISIBLE);
        mTvStageTwo.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTvStageTwo, View.GONE);
        mTvStageThree.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTvStageThree, View.GONE);
        mProgressBar.setProgress(30);
        mTvReceive.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTvReceive, View.GONE);
        Animation animation = mImgCashRedIcon.getAnimation();
        mImgCashRedIcon.setImageResource(R.drawable.ic_cash_red_open);
        if(null != animation){
            animation.cancel();
        }
    }

    /**
     *  第二阶段：进度60，剩余1次
     */
    public final void showStageTwo() {
        mTvCashRedEnvelopeTips.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTvCashRedEnvelopeTips, View.GONE);
        mRemind.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mRemind, View.VISIBLE);
        mFrequency.setText("1");
        mTvStageOne.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTvStageOne, View.GONE);
        mTvStageTwo.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mTvStageTwo, View.VISIBLE);
        mTvStageThree.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTvStageThree, View.GONE);
        mProgressBar.setProgress(60);
        mTvReceive.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTvReceive, View.GONE);
        Animation animation = mImgCashRedIcon.getAnimation();
        mImgCashRedIcon.setImageResource(R.drawable.ic_cash_red_open);
        if(null != animation){
            animation.cancel();
        }
    }

    /**
     *  进度已满：红包图标开始动画，可点击领取
     */
    public final void showStageThree() {
        mTvCashRedEnvelopeTips.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mTvCashRedEnvelopeTips, View.VISIBLE);
        mRemind.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mRemind, View.GONE);
        mTvStageOne.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTvStageOne, View.GONE);
        mTvStageTwo.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTvStageTwo, View.GONE);
        mTvStageThree.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mTvStageThree, View.VISIBLE);
        // Full bar: the remaining-count row is hidden and the icon switches to the claimable image
        // with the animation from AnimationUtil, which onDestroyView cancels.
        mProgressBar.setProgress(100);
        mTvReceive.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mTvReceive, View.VISIBLE);
        iconAnimation = AnimationUtil.createAnimation(2);
        mImgCashRedIcon.startAnimation(iconAnimation);
        mImgCashRedIcon.setImageResource(R.drawable.ic_cashred_icon);
    }

    /**
     * Maps days elapsed, as counted by the manager, to the remaining-days text: 1 gives 2 days and
     * 2 gives 1 day. 3 and any other value, 0 included, fall to the 3-day text.
     */
    public final void updateExpiryReminder() {
        long currentTimeMillis = System.currentTimeMillis();
        switch (RedEnvelopeManager.getInstance().getElapsedDays(currentTimeMillis)) {
            case 1:
                mTvDaysReminder.setText("(2天后过期)");
                break;
            case 2:
                mTvDaysReminder.setText("(1天后过期)");
                break;
            case 3:
            default:
                mTvDaysReminder.setText("(3天后过期)");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from the shared manager on every resume, since dialogs and other screens may
        // have changed cash, coins or stage, and restarts the ticker stopped in onStop.
        updateCashAndCoins();
        refreshStage();
        startMarquee();
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void onUpHome(UpHomeEvent updateHome) {}


    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void onActivityEndEvent(ActivityEndEvent event) {
        RedEnvelopeManager.getInstance().resetData();
        RedEnvelopeManager.getInstance().updateStage();
        RedEnvelopeManager.getInstance().resetCash();
        updateCashAndCoins();
        CacheStore.setActivityEndFlag(true);
        redEnvelopePresenter.requestShakeInfo(false);
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void onUpProgressView(final UpProgressEvent event) {
        refreshStage();
        updateCashAndCoins();
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void onUpdateCoinsEvent(final UpdateCoinsEvent updateCoins) {
        // Takes the count from CoinManager rather than the presenter used in updateCashAndCoins.
        StringBuffer goldCoins = new StringBuffer().append(CoinManager.getInstance().getCoins()).append("个");
        mNumberOfGoldCoins.setText(goldCoins);
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event) {
        LogUtils.d("onLogin", "登录成功回调");
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void onRedEnvelopeLeapAnim(final RedEnvelopeLeapEvent event) {
        refreshStage();
        LeapAnimHelper.startLeapAnim(getContext(), 5, ctlParent, v_start_point, mCashAmount);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            StatsAgent.onEvent("ShakeRedPacketShow", "ifFirst", CacheStore.isFirstTime("ShakeRedPacketShow") ? "Firstin" : "UnFirstin", "entrance", CacheStore.getShakeRedEnvelopeEntrance());
        }
        // A hide counts only after a real show, so the hidden calls a pager makes before the first
        // show do not block the first request.
        if (hasShown && !isVisibleToUser) {
            wasHidden = true;
        }
        if (isVisibleToUser && redEnvelopePresenter != null) {
            hasShown = true;
            if (pendingFirstShow) {
                CacheStore.setNeedFirstEnvelope(true);
                pendingFirstShow = false;
            }
            // The guide flag is true unless a shake tap has cleared it since the fragment was
            // created.
            if (CacheStore.isShowHandGuide()) {
                showHandAnimation();
            }
            if (!wasHidden) {
                redEnvelopePresenter.requestShakeInfo(!CacheStore.hasFirstEnvelope());
                // Keeps CacheStore's entering-tab flag, set in initView, on for 2000 ms after the
                // first request, then clears it on the UI thread.
                ThreadPool.runUITask(new Runnable() {
                    @Override
                    public void run() {
                        CacheStore.setEnteringTab(false);
                    }
                }, 2000);
            }
        }
    }

    /**
     * Loops the "new_hand.json" guide until a shake tap hides it or the view is destroyed;
     * handAnimation must already be bound by initView.
     */
    public final void showHandAnimation() {
        handAnimation.setVisibility(View.VISIBLE);
        handAnimation.setAnimation("new_hand.json");
        handAnimation.setRepeatCount(ValueAnimator.INFINITE);
        handAnimation.playAnimation();
    }

    @Override
    public void onDestroyView() {
        if (handAnimation != null) {
            handAnimation.setVisibility(View.GONE);
            handAnimation.cancelAnimation();
        }
        if (null != iconAnimation) {
            iconAnimation.cancel();
            mImgCashRedIcon.clearAnimation();
        }
        cancelLottieAnimation();
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the ticker so it does not post while off screen; onResume starts it again.
        stopMarquee();
    }

    @Override
    public void onDestroy() {
        // Re-enables the hand guide so a new instance of this tab shows it again.
        CacheStore.setShowHandGuide(true);
        super.onDestroy();
    }

    @Override
    public void onAdLoad(String tag) {
    }

    @Override
    public void onActivityEnded() {
        runRedEnvelopeTask(true, false);
    }

    @Override
    public void onAdShow(String key) {
    }

    @Override
    public void onReloadAfterAd(boolean needLoadAd) {
        if (needLoadAd) {
            runRedEnvelopeTask(true, true);
        }
    }

    @Override
    public void onAdClose(String key) {
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
    }

    @Override
    public void onReachCeiling() {
        RedEnvelopeCeilingDialog.show(getActivity());
    }

    @Override
    public void onFirstRedEnvelope(boolean isOpen) {
        if (isOpen) {
            CacheStore.setNeedFirstEnvelope(false);
            FirstRedEnvelopeDialog.show(getActivity());
        } else {
            redEnvelopePresenter.receiveRedEnvelope(true, false);
        }
    }

    @Override
    public void showBasicRedEnvelope(String type, boolean isOpen, boolean reset) {
        BasicRedEnvelopeFrontDialog.show(getActivity(), type, isOpen, reset);
    }

    /**
     * Hands showAd a task that runs after the ad step; adShowInBack chooses between re-requesting
     * shake info and showing ActivityEndsDialog.
     */
    public final void runRedEnvelopeTask(boolean loadAD, boolean adShowInBack) {
        shakeTabPresenter.showAd(getActivity(), new PermissionTask(1) {
            @Override
            public void run() {
                if (adShowInBack) {
                    redEnvelopePresenter.requestShakeInfo(false);
                } else {
                    ActivityEndsDialog.show(getActivity());
                }
            }
        });
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void onBasicRedEnvelope(final BasicRedEnvelopeEvent event) {
        if (event.isOpenAd()) {
            CacheStore.setActivityEndFlag(false);
        } else {
            redEnvelopePresenter.receiveRedEnvelope(true, false);
        }
    }
}
