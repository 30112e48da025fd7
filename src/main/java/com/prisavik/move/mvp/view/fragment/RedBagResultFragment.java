/*
 * Shows the reward result popup for a red-bag entrance: it requests coins through
 * RedBagCoinPresenter, rolls the amount into view, and offers either a video to double it or a
 * button that accepts and closes. newInstance stores the entrance type, page id and statistics
 * name in the arguments Bundle, and getRedBagType picks the layout, request method, stats labels
 * and coin-record category. Presenter result callbacks go to onCoinReceived, which updates the
 * balance, posts a CoinObtainedEvent and calls showCoin. When the reward is requested with an ad,
 * a 5-second UI-thread timeout calls showCoin(0) if no result arrives first. The busy flag blocks
 * the main button until showCoin or the doubling-ad task clears it, and a Handler rotates the
 * TextSwitcher label every three seconds until stopScroll or onDestroyView.
 */
package com.prisavik.move.mvp.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.prisavik.move.R;
import com.prisavik.move.bean.enumlation.CoinRecordFromWhere;
import com.prisavik.move.bean.event.EventCheckSign;
import com.prisavik.move.bean.event.NewUserRedBagActivityFinishEvent;
import com.prisavik.move.bean.event.NewWithdrawalEvent;
import com.prisavik.move.bean.response.BbsNewUserRed;
import com.prisavik.move.bean.response.NewUserRedBagResponse;
import com.prisavik.move.bean.response.RedBagCoinResponse;
import com.prisavik.move.bean.response.SignInDetailedResponse;
import com.prisavik.move.bean.response.SignInResponse;
import com.prisavik.move.mvp.presenter.RedBagCoinPresenter;
import com.prisavik.move.widget.RollingView;
import com.face.base.framework.BasePresenter;
import com.velvolor.uroi.adcore.AppEventBus;
import com.velvolor.uroi.adcore.CacheStore;
import com.velvolor.uroi.adcore.CoinBalanceManager;
import com.velvolor.uroi.adcore.CoinObtainedEvent;
import com.velvolor.uroi.adcore.CoinRecordStore;
import com.velvolor.uroi.adcore.DisplayUtil;
import com.velvolor.uroi.adcore.LoadingDialogHelper;
import com.velvolor.uroi.adcore.LogUtils;
import com.velvolor.uroi.adcore.PermissionTask;
import com.velvolor.uroi.adcore.RedBagCoinView;
import com.velvolor.uroi.adcore.RedBagNormalCloseEvent;
import com.velvolor.uroi.adcore.RedBagResultCloseEvent;
import com.velvolor.uroi.adcore.RedBagStateManager;
import com.velvolor.uroi.adcore.RefreshTaskEvent;
import com.velvolor.uroi.adcore.RewardAdListener;
import com.velvolor.uroi.adcore.RewardVideoPresenter;
import com.velvolor.uroi.adcore.SignStateManager;
import com.velvolor.uroi.adcore.SoundPlayer;
import com.velvolor.uroi.adcore.StatsTracker;
import com.velvolor.uroi.adcore.TaskReporter;
import com.velvolor.uroi.adcore.VideoCashManager;
import com.velvolor.uroi.adcore.VideoCoinResultShowEvent;
import com.money.common.utils.thread.ThreadPool;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包结果fragment
 */
public class RedBagResultFragment extends BaseRedBagFragment implements RedBagCoinView, RewardAdListener {

    @BindView(R.id.tv_timer)
    public TextView tvTimer;
    @BindView(R.id.tv_unit)
    public TextView tv_unit;
    @BindView(R.id.tv_unit_1)
    public TextView tv_unit_1;
    @BindView(R.id.iv_answer_main)
    public ImageView iv_answer_main;
    @BindView(R.id.ll_ad_container)
    public ViewGroup ll_ad_container;
    @BindView(R.id.mFlAdContainer)
    public FrameLayout mFlAdContainer;
    @BindView(R.id.ll_red_bag_coin)
    public ConstraintLayout ll_red_bag_coin;
    /**
     * Starts true, so taps on the main button are ignored until showCoin or the doubling-ad task
     * sets it to false.
     */
    public boolean busy = true;
    /**
     * Created in addPresenters; every coin request goes through it, and its results come back
     * through the RedBagCoinView callbacks below.
     */
    public RedBagCoinPresenter coinPresenter;

    /**
     * Shows the doubling video when the main button is tapped, and is also used by
     * requestRewardWithAd once videoAdEnabled is false.
     */
    public RewardVideoPresenter rewardAdHelper;

    /**
     * Set when timeoutTask fires and reset by scheduleTimeout; onAdFail and onRewardVideoResult
     * return early while it is set, because the amount has already been shown as 0.
     */
    public boolean timeoutReached;
    // 5秒内未收到金币回调，则显示金额
    public Runnable timeoutTask = () -> {
        // Marks the timeout before showing zero, so ad callbacks that arrive later skip their
        // cancel; showCoin(0) also hides the switcher label and clears busy.
        timeoutReached = true;
        showCoin(0);
    };

    @BindView(R.id.tvCoin)
    public RollingView tvCoin;
    @BindView(R.id.tvHappyGet)
    public ImageButton tvHappyGet;
    @BindView(R.id.mTextSwitcher)
    public TextSwitcher mTextSwitcher;
    @BindView(R.id.ivClose)
    public ImageView ivClose;

    /**
     * True until the doubling-ad task runs. While it is true, and the popup is neither in double
     * mode nor of type 4, the main button offers the video; requestReward sends the first-time
     * request while it is true and the double request afterwards.
     */
    public boolean videoAdEnabled = true;

    /**
     * Set through setExtraReward. When true, a cached ad shown for doubling increments
     * CacheStore's extra-reward count, and closing skips RedBagNormalCloseEvent.
     */
    public boolean extraReward = false;

    /**
     * Set through setDoubleMode and read in initView and requestReward, so it has to be set before
     * the view is built. In double mode the popup starts in the doubled state, requests the double
     * reward and skips recordRewardShown.
     */
    public boolean doubleMode = false;

    /**
     * Set only for type 2, by the doubling-ad task; showCoin then swaps in the doubled tag texts.
     */
    public boolean showDoubled = false;

    /**
     * Index in texts of the label the switcher is showing; scrollRunnable advances it and wraps it
     * back to 0.
     */
    public int textIndex = 0;

    /**
     * Carries the 3-second rotation and the 1-second first-label tasks; onDestroyView removes
     * everything queued on it.
     */
    public Handler handler = new Handler();
    // 是否正在滚动
    public boolean isScrolling = false;

    // 准备滚动的数据
    public List<String> texts = new ArrayList<>();
    @BindView(R.id.mLottieHand)
    public LottieAnimationView mLottieHand;
    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_result;
    }

    /**
     * Overwritten on every makeView call, so it refers to the last TextView the factory created.
     */
    public TextView switcherTextView;

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_red_result;
    }

    @OnClick(R.id.ivClose)
    public void onIvClose() {
        // The close icon takes the same close path as the accept button, including every event and
        // state reset in closeAndReport.
        closeAndReport();
    }

    @Override
    public void addPresenters(List<BasePresenter> presenterList) {
        super.addPresenters(presenterList);
        // Both presenters are added to the list that super filled, next to those of the base
        // class.
        coinPresenter = new RedBagCoinPresenter(getContext());
        presenterList.add(coinPresenter);

        // The long id and the two scene strings go to RewardVideoPresenter unchanged; this
        // fragment is passed as the listener that receives its ad callbacks.
        rewardAdHelper = new RewardVideoPresenter(this, 274877906944L, "db_rw", "db_rw");
        presenterList.add(rewardAdHelper);

    }

    @Override
    public void requestRewardWithAd() {
        // The ad comes from configPresenter while videoAdEnabled is true and from rewardAdHelper
        // after that. The coin request is sent right away without waiting for the ad, and the
        // 5-second fallback makes sure an amount appears even if no result callback arrives.
        if (videoAdEnabled) {
            configPresenter.showVideoAd(getActivity(), 4, false, false, null);
        } else {
            rewardAdHelper.showRewardVideo(getActivity(), null);
        }
        requestReward();
        scheduleTimeout();
    }

    @Override
    public void initView(View view) {
        // Loads the config for this entrance type before any of the type-specific setup below.
        configPresenter.loadConfig(getRedBagType());
        // A first (non-double) showing is recorded for type 256 and for types 128, 32, 16, 64 and
        // 4. Type 256 also posts VideoCoinResultShowEvent and a popup stat with a first-time flag
        // that CacheStore consumes.
        if(256L == getRedBagType()) {
            if(!doubleMode) {
                CacheStore.recordRewardShown();
            }
            AppEventBus.getDefault().post(new VideoCoinResultShowEvent());
            StatsTracker.onEvent("VedioGoldCoinResultPopup", "ifFirst", CacheStore.consumeVideoGoldCoinResultPopupFirst());
        }else if ( 128L == getRedBagType() || 32L == getRedBagType()
        || 16L == getRedBagType() || 64L == getRedBagType() || 4L == getRedBagType()) {
            if(!doubleMode) {
                CacheStore.recordRewardShown();
            }
        }
        SoundPlayer.getInstance().play(getActivity());

        // The popup stat is sent only when newInstance was given a statistics entrance name.
        if (!TextUtils.isEmpty(getPopupName())) {
            StatsTracker.onEvent(getPopupName());
        }

        // Offer state: the doubling-video button, the looping hand and the type-specific layout.
        // Type 4, double mode and a popup whose video has already been used all take the accept
        // state instead.
        if(videoAdEnabled && !doubleMode && 4L != getRedBagType()) {
            tvHappyGet.setImageResource(R.drawable.btn_double_video);
            showHand();

            applyLayoutForMode();

        } else {
            // Accept state: shows the doubled label. The factory is installed right after
            // startDoubledScroll, and that is soon enough, because the label text is only set by
            // the task posted with a 1-second delay.
            startDoubledScroll();
            setupSwitcherFactory();
            tvHappyGet.setImageResource(R.drawable.btn_happy_get);
            hideHand();
        }

        // startScroll removes any pending scrollRunnable before posting it again, so this second
        // call after the text setters still leaves a single rotation queued.
        startScroll();

        StatsTracker.onEvent("videorewardshow", "adScene", getAdScene());

        // For the videocash page outside double mode, the showing is recorded and VideoCashManager
        // is marked rewarded, on top of any type-based recording above.
        if(TextUtils.equals(getPageId(), "videocash") && !doubleMode) {
            CacheStore.recordRewardShown();
            VideoCashManager.getInstance().markRewarded();
        }
    }

    /**
     * Gives the key sent with each coin request. Types not listed, such as the 0 returned when
     * there are no arguments, give null, and requestReward passes that null to the presenter. For
     * example, type 256 gives "watch_video".
     */
    private String getEntranceKey() {
        if (getRedBagType() == 2L) {
            return "new_comer_red";
        }else if (getRedBagType() == 4L) {
            return "sign";
        }else if (getRedBagType() == 8L) {
            return "withdraw";
        }else if (getRedBagType() == 16L) {
            return "step_red";
        }else if (getRedBagType() == 32L) {
            return "luck_red";
        }else if (getRedBagType() == 64L) {
            return "suspend_red";
        }else if (getRedBagType() == 128L) {
            return "shake_red";
        }else if (getRedBagType() == 256L) {
            return "watch_video";
        }else if (getRedBagType() == 512L) {
            return "crazy_guess_idiom";
        }else if (getRedBagType() == 1024L) {
            return "fun_answering_king";
        }else if (getRedBagType() == 2048L) {
            return "limited_red_rain";
        }else if (getRedBagType() == 4096L) {
            return "luck_turntable";
        }else if (getRedBagType() == 8192L) {
            return "surprise_red";
        }else if (getRedBagType() == 16384L) {
            return "exit_app_retain_1";
        }else if (getRedBagType() == 131072L) {
            return "ex_veo_cs";
        }else if (getRedBagType() == 65536L) {
            return "cash_red";
        } else if (getRedBagType() == 35184372088832L) {
            return "mn_300";
        }
        return null;
    }

    @Override
    public long getRedBagType() {
        // Reads the type that newInstance stored. Without arguments it returns 0, which matches no
        // branch in this class, so every type-specific step is skipped.
        return getArguments() != null ? getArguments().getLong("EXTRA_ENTRANCE_ID") : 0L;
    }

    /**
     * Stats label for the entrance. Type 4096 depends on CacheStore.isFromLuckyDraw, type 131072
     * reuses the page id from the arguments, and unlisted types, 65536 among them, give "unknow".
     */
    public final String getAdScene() {
        if (2L == getRedBagType()) {
            return "NewReward";
        }else if (4L == getRedBagType()) {
            return "Sign";
        }else if (8L == getRedBagType()) {
            return "WithdrawCash";
        } else if (16L == getRedBagType()) {
            return "Sport";
        } else if (32L == getRedBagType()) {
            return "Lucky";
        } else if (64L == getRedBagType()) {
            return "Suspended";
        } else if (128L == getRedBagType()) {
            return "Shake";
        } else if (256L == getRedBagType()) {
            return "Videocoin";
        } else if (512L == getRedBagType()) {
            return "Idiom";
        } else if (1024L == getRedBagType()) {
            return "AnswerQuestion";
        } else if (2048L == getRedBagType()) {
            return "TimeLimit";
        } else if (4096L == getRedBagType()) {
            if (CacheStore.isFromLuckyDraw()) {
                return "Luckydraw";
            } else {
                return "Bottom";
            }
        } else if (8192L == getRedBagType()) {
            return "Surprised";
        } else if (16384L == getRedBagType()) {
            return "popupstay1";
        } else if (131072L == getRedBagType()) {
            return getPageId();
        } else if (35184372088832L == getRedBagType()) {
            return "mn_home_300";
        }
        return "unknow";
    }

    /**
     * The adScene argument is stored as EXTRA_AD_SCENE and read back by getPageId, not by
     * getAdScene. statisticsInfo is read back by getPopupName.
     */
    public static RedBagResultFragment newInstance(long type, String adScene, String statisticsInfo) {
        Bundle args = new Bundle();
        RedBagResultFragment fragment = new RedBagResultFragment();
        args.putLong("EXTRA_ENTRANCE_ID", type);
        args.putString("EXTRA_AD_SCENE", adScene);
        args.putString("EXTRA_STATISTIC_ENTRANCE", statisticsInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getPageId() {
        // Returns null when there are no arguments; initView compares it with TextUtils.equals,
        // which accepts null.
        return getArguments() != null ? getArguments().getString("EXTRA_AD_SCENE") : null;
    }

    @Override
    public String getPopupName() {
        return getArguments() != null ? getArguments().getString("EXTRA_STATISTIC_ENTRANCE") : null;
    }

    /**
     * Supplies the bound inner and outer ad containers to the base class.
     */
    @Override
    public ViewGroup getAdContainer() {
        return mFlAdContainer;
    }

    @Override
    public ViewGroup getOuterAdContainer() {
        return ll_ad_container;
    }

    @Override
    public void onDestroyView() {
        // Stops the fallback timeout and the label rotation before the bound views go away, so
        // neither of them touches views that are no longer bound.
        cancelTimeout();
        stopScroll();
        // The delayed label tasks go with the views they set.
        handler.removeCallbacksAndMessages(null);

        super.onDestroyView();
    }

    /**
     * Called only from the offer branch of initView. Type 2 gets the x2 tag, black coin text at
     * size 38 and a block raised to a vertical bias of 0.38. Every other type gets the range tag,
     * red text at size 60 and a centred block (bias 0.5).
     */
    public void applyLayoutForMode() {
        if(getRedBagType() == 2L) {
            setX2Texts();
            setupSwitcherFactory();
            // The side margins of iv_answer_main are converted from dp, but setMarginEnd and the
            // bottom margin of tv_unit take raw pixel values.
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) ll_red_bag_coin.getLayoutParams();
            lp.verticalBias = 0.38F;
            lp.setMarginEnd(0);
            ll_red_bag_coin.setLayoutParams(lp);
            tvCoin.setTextColor(Color.BLACK);
            iv_answer_main.setImageResource(R.drawable.bg_new_user_red_bag);
            ViewGroup.MarginLayoutParams margin=(ViewGroup.MarginLayoutParams) iv_answer_main.getLayoutParams();
            margin.leftMargin= DisplayUtil.dp2px(49.f);
            margin.rightMargin=DisplayUtil.dp2px(49.f);
            iv_answer_main.setLayoutParams(margin);
            tvCoin.setTextSize(38);
            tv_unit_1.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams margin1=(ViewGroup.MarginLayoutParams) tv_unit.getLayoutParams();
            margin1.bottomMargin = 2;
            tv_unit.setLayoutParams(margin1);
            tvHappyGet.setImageResource(R.drawable.btn_new_user_double);
        }else {
            setRangeTexts();
            setupSwitcherFactory();
            tv_unit_1.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) ll_red_bag_coin.getLayoutParams();
            lp.verticalBias = 0.5F;
            lp.setMarginEnd(60);
            ll_red_bag_coin.setLayoutParams(lp);
            iv_answer_main.setImageResource(R.drawable.ic_red_bag_result);
            ViewGroup.MarginLayoutParams margin=(ViewGroup.MarginLayoutParams) iv_answer_main.getLayoutParams();
            margin.leftMargin=DisplayUtil.dp2px(12.f);
            margin.rightMargin=DisplayUtil.dp2px(12.f);
            iv_answer_main.setLayoutParams(margin);
            tvCoin.setTextColor(Color.parseColor("#fffa242b"));
            tvCoin.setTextSize(60);
            // Clears any compound drawables on tv_unit, so only its text shows next to the amount.
            tv_unit.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            ViewGroup.MarginLayoutParams margin1=(ViewGroup.MarginLayoutParams) tv_unit.getLayoutParams();
            margin1.bottomMargin = 18;
            tv_unit.setLayoutParams(margin1);
            tvHappyGet.setImageResource(R.drawable.btn_double_video);
        }
    }

    /**
     * ViewSwitcher accepts at most two children and setFactory adds two, so each initView path
     * calls this only once: directly in the accept branch and through applyLayoutForMode in the
     * offer branch.
     */
    public final void setupSwitcherFactory() {
        mTextSwitcher.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_text_in_from_bottom));
        mTextSwitcher.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_text_out_to_top));
        mTextSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {

                switcherTextView = new TextView(getContext());
                switcherTextView.setSingleLine();
                switcherTextView.setTextSize(12);
                // The label colour matches the layout: orange on the type-2 background and white
                // on the others.
                if(getRedBagType() == 2L) {
                    switcherTextView.setTextColor(Color.parseColor("#EB8208"));
                } else {
                    switcherTextView.setTextColor(Color.parseColor("#FFFFFF"));
                }

                switcherTextView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                switcherTextView.setSingleLine();
                switcherTextView.setGravity(Gravity.CENTER);

                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                lp.gravity=Gravity.CENTER;
                switcherTextView.setLayoutParams(lp);
                // The padding values are raw pixels.
                switcherTextView.setPadding(15, 3, 15, 3);

                return switcherTextView;
            }
        });
    }
    /**
     * Cancels the animation before hiding the view, so the infinite loop started by showHand
     * stops.
     */
    public final void hideHand() {
        mLottieHand.cancelAnimation();
        mLottieHand.setVisibility(View.GONE);
    }

    /**
     * Loads finger.json from the app assets and loops it indefinitely until hideHand cancels it.
     */
    public final void showHand() {
        mLottieHand.setVisibility(View.VISIBLE);
        mLottieHand.setAnimation("finger.json");
        mLottieHand.useHardwareAcceleration();
        mLottieHand.setRepeatCount(LottieDrawable.INFINITE);
        mLottieHand.playAnimation();
    }
    @OnClick({R.id.tvHappyGet})
    public void onViewClicked(View view) {

        // Ignores taps before the amount has arrived and while a doubling ad is loading; the roll
        // check below also ignores taps while the amount is still animating.
        if (busy) {
            return;
        }

        if (tvCoin.isRolling()) {
            return;
        }

        // The same condition as the offer branch of initView, so this button starts the doubling
        // video exactly when initView showed the video button.
        if (videoAdEnabled && !doubleMode && 4L != getRedBagType()) {


            SoundPlayer.getInstance().stop(getContext());

            busy = true;

            LoadingDialogHelper.show(getChildFragmentManager());

            if(getRedBagType() != 2L) {
                // Other types switch to the doubled label before the video starts; type 2 changes
                // later, through showDoubled in showCoin.
                setDoubledTextsOnly();
            }

            // The task puts the popup into its accept state: it dismisses the loading dialog,
            // clears busy, disables further doubling and requests the reward again. The return
            // value counts toward the extra-reward tally only when extraReward is set.
            final boolean isShowingCacheAd = rewardAdHelper.showRewardVideo(requireActivity(),
                    new PermissionTask(1) {
                        @Override
                        public void run() {
                            LoadingDialogHelper.dismiss();
                            busy = false;
                            videoAdEnabled = false;
                            if (getRedBagType() == 2L) {
                                showDoubled = true;
                                tvHappyGet.setImageResource(R.drawable.btn_new_user_get);
                            }else{
                                tvHappyGet.setImageResource(R.drawable.btn_happy_get);
                            }


                            hideHand();

                            SoundPlayer.getInstance().play(getActivity());

                            // With videoAdEnabled now false, requestReward sends the double
                            // request for any type other than 4. For type 256, the first call was
                            // requestRedBagCoin("watch_video") and this one is
                            // requestDoubleReward("watch_video").
                            requestReward();

                        }
                    });
            if (isShowingCacheAd) {
                if (extraReward) {
                    CacheStore.increaseExtraRewardCount();
                }
            }

            StatsTracker.onEvent("videorewarddoubleclick", "adScene", getAdScene());
            if(2L == getRedBagType()) {
                StatsTracker.onEvent("NewRewardResultDoubleClick");
            }

            return;
        } else {
            // Accept path. Each listed type sends its own click stat, then the generic stat with
            // getAdScene, then the popup closes. Types 65536 and 131072 send only the generic
            // stat.
            if(2L == getRedBagType()) {
                StatsTracker.onEvent("NewAcceptClick");
            }else if(4L == getRedBagType()) {
                StatsTracker.onEvent("SignAcceptClick");
            }else if(8L == getRedBagType()) {
                StatsTracker.onEvent("RewardResultAcceptClick", "adScene", "WithdrawCash");
            } else if(16L == getRedBagType()) {
                StatsTracker.onEvent("RewardResultAcceptClick", "adScene", "Sport");
            } else if(32L == getRedBagType()) {
                StatsTracker.onEvent("RewardResultAcceptClick", "adScene", "Lucky");
            } else if(64L == getRedBagType()) {
                StatsTracker.onEvent("RewardResultAcceptClick", "adScene", "Suspended");
            } else if(128L == getRedBagType()) {
                StatsTracker.onEvent("RewardResultAcceptClick", "adScene", "Shake");
            } else if(256L == getRedBagType()) {
                StatsTracker.onEvent("RewardResultAcceptClick", "adScene", "Videocoin");
            } else if(512L == getRedBagType()) {
                StatsTracker.onEvent("RewardResultAcceptClick", "adScene", "Idiom");
            } else if(1024L == getRedBagType()) {
                StatsTracker.onEvent("RewardResultAcceptClick", "adScene", "AnswerQuestion");
            } else if(2048L == getRedBagType()) {
                StatsTracker.onEvent("RewardResultAcceptClick", "adScene", "TimeLimit");
            } else if(4096L == getRedBagType()) {
                if (CacheStore.isFromLuckyDraw()) {
                    StatsTracker.onEvent("RewardResultAcceptClick", "adScene", "Luckydraw");
                } else {
                    StatsTracker.onEvent("RewardResultAcceptClick", "adScene", "Bottom");
                }
            } else if(8192L == getRedBagType()) {
                StatsTracker.onEvent("RewardResultAcceptClick", "adScene", "Surprised");
            } else if(16384L == getRedBagType()) {
                StatsTracker.onEvent("RewardResultAcceptClick", "adScene", "popupstay1");
            }

            StatsTracker.onEvent("videorewardacceptclick", "adScene", getAdScene());

            closeAndReport();
        }
    }

    /**
     * Order of the close steps: notify the config presenter, post the close event, reset the
     * type-specific state, run releaseResources, call the dismiss callback, post the normal-close
     * event unless extraReward is set, request a task refresh for every type except 2, and stop
     * the rotation.
     */
    public final void closeAndReport() {
        if (configPresenter != null) {
            configPresenter.onResultClosed();
        }
        AppEventBus.getDefault().post(new RedBagResultCloseEvent());
        if (2L == getRedBagType()) {
            // Passes the new-user red bag held by coinPresenter to whoever receives the finish
            // event.
            AppEventBus.getDefault().post(new NewUserRedBagActivityFinishEvent(coinPresenter.getNewUserRedBag()));
        } else if(65536L == getRedBagType()) {
            // Clears the pending cash-red flag and asks for a sign check. Type 4 only clears its
            // sign-pending flag.
            SignStateManager.getInstance().setCashRedPending(false);
            AppEventBus.getDefault().post(new EventCheckSign());
        } else if(4L == getRedBagType()) {
            SignStateManager.getInstance().setSignPending(false);
        } else if(35184372088832L == getRedBagType()) {
            AppEventBus.getDefault().post(new NewWithdrawalEvent());
        }
        releaseResources();
        if (callback != null) {
            callback.onDismiss();
        }
        if (!extraReward) {
            AppEventBus.getDefault().post(new RedBagNormalCloseEvent());
        }
        if (2L != getRedBagType()) {
            RedBagStateManager.getInstance().setNeedRefresh(true);
            AppEventBus.getDefault().post(new RefreshTaskEvent());
        }
        stopScroll();
    }

    @Override
    public void onError(Throwable throwable) {
        // A failed request still shows 0, which cancels the timeout and clears busy, so the popup
        // can be accepted and closed.
        showCoin(0);
    }

    /**
     * A zero amount hides the switcher label, because there is nothing to double or show as
     * doubled.
     */
    public final void showCoin(int coin) {
        if (coin == 0) {
            mTextSwitcher.setVisibility(View.GONE);
        }else {
            mTextSwitcher.setVisibility(View.VISIBLE);
        }

        cancelTimeout();

        // Coins are shown in units of 10000; for example, 3000 rolls from 0 to 0.3, and 12345
        // rolls to about 1.2345.
        float f = coin / 10000.0f;
        tvCoin.startRolling(0, f);
        if(getRedBagType() == 2L) {
            tv_unit.setText(" ");
            if(showDoubled) {
                setDoubledTexts();
            }
        } else {
            // Every type except 2 shows the unit next to the amount; type 2 shows a blank there
            // and relies on its layout's second unit view.
            tv_unit.setText("元");
        }


        // The amount is on screen, so the main button starts responding; the rolling check in
        // onViewClicked still holds taps back until the animation ends.
        busy = false;

        centerCoinView();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onAdFail(int errorCode) {
        // If the timeout has already shown 0 there is nothing left to cancel. Otherwise the
        // pending fallback is cancelled, and the coin request's own callback shows the amount.
        LogUtils.e("wslog", "onAdFail:" + errorCode);
        if (timeoutReached) {
            return;
        }

        cancelTimeout();
    }

    @Override
    public void onAdShown() {

    }

    @Override
    public void onAdTick(long millisLeft) {

    }

    @Override
    public void onAdViewCreated(View view) {

    }

    @Override
    public void onRewardVideoResult(boolean success, boolean isComplete, int rewardAmount) {
        // The base class handles the result first; the timeout handling after it matches onAdFail.
        super.onRewardVideoResult(success, isComplete, rewardAmount);
        if (timeoutReached) {
            return;
        }

        cancelTimeout();
    }

    /**
     * Read in initView and requestReward, so it takes effect only if set before the view is
     * created.
     */
    public void setDoubleMode(boolean doubleMode) {
        this.doubleMode = doubleMode;
    }

    @Override
    public void onNewUserRedBagResult(NewUserRedBagResponse response) {
        // A null response is ignored, so a pending 5-second fallback is what shows the amount.
        if (response != null) {
            onCoinReceived(response.getObtainCoin(), response.getCurrentCoinNum());
        }
    }

    @Override
    public void onRedBagCoinResult(RedBagCoinResponse response) {
        if (response != null) {
            // getNo is passed as the amount obtained and getCno as the new balance, matching the
            // order of onCoinReceived's parameters.
            onCoinReceived(response.getNo(), response.getCno());
        }
    }

    @Override
    public void onBbsNewUserRedResult(BbsNewUserRed response) {
        if (response != null) {
            onCoinReceived(response.getNo(), response.getCno());
        }
    }

    @Override
    public void onSignInResult(SignInResponse signInResponse) {
        if (signInResponse != null) {

            onCoinReceived(signInResponse.getNo(), signInResponse.getCno());

            // After a sign-in result the detail is requested as well, and onSignInDetailResult
            // leaves it unused.
            coinPresenter.requestSignInDetail();
        }
    }

    @Override
    public void onSignInDetailResult(SignInDetailedResponse response) {
    }

    /**
     * 5秒未收到金币回调，则显示金额。
     */
    public final void scheduleTimeout() {
        // Clears the flag and removes any pending copy before posting, so repeated calls leave a
        // single timer running 5 * 1000 = 5000 ms from the latest call.
        timeoutReached = false;
        ThreadPool.removeUITaskCallbacks(timeoutTask);
        ThreadPool.runUITask(timeoutTask, 5 * 1000L);
    }

    public final void cancelTimeout() {
        if (timeoutTask != null) {
            ThreadPool.removeUITaskCallbacks(timeoutTask);
        }
    }

    public final void requestReward() {
        String key = getEntranceKey();
        // Type 4 always gets requestSignCoin, whatever the mode. For other types, double mode or a
        // used video gives requestDoubleReward. The first request gives requestNewUserRedBag plus
        // task report 80 for type 2, and requestRedBagCoin for the rest.
        if (getRedBagType() == 4L) {
            coinPresenter.requestSignCoin(key);//签到不翻倍
        } else {
            if(doubleMode) {
                coinPresenter.requestDoubleReward(key);
                LogUtils.d("loadApi", "-------doubleRedBagCash " + key);
            } else if (videoAdEnabled) {
                if (getRedBagType() == 2L) {
                    coinPresenter.requestNewUserRedBag();
                    TaskReporter.getInstance().report(80);
                } else if(getRedBagType() == 4L) {
                    coinPresenter.requestSignIn(2, key);
                    TaskReporter.getInstance().report(81);
                } else {
                    coinPresenter.requestRedBagCoin(key);
                    LogUtils.d("SignInFunction",  "from RedBagResultFragment / 305 " + "\n "
                            + "签到红包 - 用户行为 ：（ub）" + key);
                }
            } else {
                coinPresenter.requestDoubleReward(key);
            }
        }
    }


    public final void onCoinReceived(int coin, int userCoin) {
        // Updates the stored balance and posts the obtained amount before showing it. After that,
        // the amount goes into the local coin record under the category for the type.
        CoinBalanceManager.getInstance().setCoinBalance(userCoin);

        AppEventBus.getDefault().post(new CoinObtainedEvent(getRedBagType(), coin));

        showCoin(coin);


        String type = null;
        if (getRedBagType() == 2L){
            type = CoinRecordFromWhere.fROM_NEW_USER.name;
        }else if (getRedBagType() == 4L){
            type = CoinRecordFromWhere.FROM_SIGN.name;
        }else if (getRedBagType() == 8L){
            type = CoinRecordFromWhere.FROM_GET_MONEY.name;
        }else if (getRedBagType() == 16L){
            type = CoinRecordFromWhere.FROM_STEP_TO_COIN.name;
        }else if (getRedBagType() == 32L){
            type = CoinRecordFromWhere.FROM_RED_LUCKY.name;
        }else if (getRedBagType() == 64L){
            type = CoinRecordFromWhere.FROM_RED_SUSPENDED.name;
        }else if (getRedBagType() == 128L){
            type = CoinRecordFromWhere.FROM_RED_SHAKE.name;
        }else if (getRedBagType() == 256L){
            type = CoinRecordFromWhere.FROM_WACTH_VIDEO.name;
        }else if (getRedBagType() == 512L){
            type = CoinRecordFromWhere.FROM_RED_GUESS_IDIOM.name;
        }else if (getRedBagType() == 1024L){
            type = CoinRecordFromWhere.FROM_IDIOMGAME.name;
        }else if (getRedBagType() == 2048L){
            type = CoinRecordFromWhere.FROM_RED_RAIN.name;
        }else if (getRedBagType() == 4096L){
            type = CoinRecordFromWhere.FROM_TURNTABLE.name;
        }else if (getRedBagType() == 8192L){
            type = CoinRecordFromWhere.FROM_RED_SURPRISE.name;
        }else if (getRedBagType() == 16384L){
            type = CoinRecordFromWhere.FROM_RED_EXIT_APP.name;
        }else if (getRedBagType() == 131072L) {
            type = CoinRecordFromWhere.FROM_RW_RD.name;
        }

        // Types without a category, such as 65536, 35184372088832 or 0, get no local record.
        if (type != null){
            CoinRecordStore.get(getContext()).addRecord(type, coin);
        }

    }
    /**
     * Adds two identical entries, so the list has two items and the delayed-label branch runs; the
     * rotation then replays the in and out animations every three seconds without the text
     * changing.
     */
    public final void setX2Texts() {
        if (texts.size() > 0) {
            texts.clear();
        }
        texts.add("x2");
        texts.add("x2");
        mTextSwitcher.setBackgroundResource(R.drawable.ic_double_tag);
        if (texts.size() == 1) { // This is the first time, set the text immediately
            mTextSwitcher.setText(texts.get(0));
            textIndex = 0;
        }
        // Start scrolling if there are multiple texts
        if (texts.size() > 1) {
            // The first label appears one second later. Because the task is posted on handler,
            // onDestroyView removes it if the view goes away first.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    mTextSwitcher.setText(texts.get(0));
                    textIndex = 0;


                }
            }, 1000);
            mTextSwitcher.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_text_in_from_bottom));
            mTextSwitcher.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_text_out_to_top));
            startScroll();
        }
    }
    /**
     * Constraining both sides of tvCoin to the parent centres the amount horizontally after it
     * starts rolling.
     */
    public final void centerCoinView() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvCoin.getLayoutParams();
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        tvCoin.setLayoutParams(layoutParams);
    }
    public void setExtraReward(boolean extraReward) {
        this.extraReward = extraReward;
    }
    /**
     * Same flow as setX2Texts, but with the range label and the background left as the layout sets
     * it.
     */
    public final void setRangeTexts() {
        if (texts.size() > 0) {
            texts.clear();
        }
        texts.add("翻1~3倍");
        texts.add("翻1~3倍");
        if (texts.size() == 1) { // This is the first time, set the text immediately
            mTextSwitcher.setText(texts.get(0));
            textIndex = 0;
        }
        // Start scrolling if there are multiple texts
        if (texts.size() > 1) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    mTextSwitcher.setText(texts.get(0));
                    textIndex = 0;


                }
            }, 1000);
            mTextSwitcher.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_text_in_from_bottom));
            mTextSwitcher.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_text_out_to_top));
            startScroll();
        }
    }

    /**
     * Only replaces the texts and the background. A running rotation shows the new texts on its
     * next tick, because scrollRunnable reads the list on every run.
     */
    public final void setDoubledTexts() {
        if (texts.size() > 0) {
            texts.clear();
        }
        texts.add("已翻倍");
        texts.add("已翻倍");
        mTextSwitcher.setBackgroundResource(R.drawable.ic_new_user_doubled_tag);
    }

    /**
     * Same texts as setDoubledTexts with the other tag background; used for non-type-2 popups just
     * before the doubling video.
     */
    public final void setDoubledTextsOnly() {
        if (texts.size() > 0) {
            texts.clear();
        }
        texts.add("已翻倍");
        texts.add("已翻倍");
        mTextSwitcher.setBackgroundResource(R.drawable.shape_doubled_tag);
    }

    /**
     * Fills the doubled label for the accept state and, with two entries, schedules its first
     * display and the rotation.
     */
    public final void startDoubledScroll() {
        if (texts.size() > 0) {
            texts.clear();
        }
        texts.add("已翻倍");
        texts.add("已翻倍");
        mTextSwitcher.setBackgroundResource(R.drawable.shape_doubled_tag);
        if (texts.size() == 1) { // This is the first time, set the text immediately
            mTextSwitcher.setText(texts.get(0));
            textIndex = 0;
        }
        // Start scrolling if there are multiple texts
        if (texts.size() > 1) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    mTextSwitcher.setText(texts.get(0));
                    textIndex = 0;


                }
            }, 1000);
            mTextSwitcher.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_text_in_from_bottom));
            mTextSwitcher.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_text_out_to_top));
            startScroll();
        }
    }

    /**
     * Each tick shows the next label and reschedules itself through startScroll. With two texts,
     * index 0 becomes 1 and shows texts[1]; the next tick makes it 2, shows texts[2 % 2] =
     * texts[0] and resets it to 0.
     */
    public final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // A tick that is already queued when stopScroll clears the flag returns here without
            // rescheduling.
            if (!isScrolling) {
                return;
            }
            textIndex++;
            mTextSwitcher.setText(texts.get(textIndex % texts.size()));
            if (textIndex == texts.size()) { // Reset index at the end of the list
                textIndex = 0;
            }
            // Schedule the next switch
            startScroll();
        }
    };
    /**
     * Does nothing with fewer than two texts. Otherwise it drops any queued tick before posting
     * the next one 3000 ms out, so only one rotation chain runs at a time.
     */
    public void startScroll() {
        if (texts.size() > 1) {
            handler.removeCallbacks(scrollRunnable);
            isScrolling = true;

            handler.postDelayed(scrollRunnable, 3000);
        }
    }

    /**
     * Like startScroll, it acts only when there are at least two texts.
     */
    public void stopScroll() {
        if (texts.size() > 1) {
            isScrolling = false;
            handler.removeCallbacks(scrollRunnable);
        }
    }

    /**
     * The result popup runs no countdown of its own.
     */
    @Override
    public boolean isTimerEnabled() {
        return false;
    }

    @Override
    public boolean isRewardReady() {
        // No countdown runs for the result popup.
        return !isTimerEnabled();
    }

    @Override
    public void updateCountdown(long second) {
    }

    @Override
    public void onTimerFinished() {
    }

    /**
     * The popup does not close by itself; it closes only through closeAndReport.
     */
    @Override
    public boolean isAutoClose() {
        return false;
    }

}
