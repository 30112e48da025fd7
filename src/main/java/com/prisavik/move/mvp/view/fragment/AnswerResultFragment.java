/*
 * Runs an answer-challenge dialog that ends in a rewarded video and shows the coin amount from a
 * red-bag request. initView shows the first panel (answerMain). Accepting swaps it for the double
 * panel (answerQuestion), and claiming or skipping calls startRewardVideo, which sets
 * rewardVideoStarted and shows a loading dialog. The dialog then closes through
 * hidePopupsAndDismiss from whichever comes first: the video task, onRewardVideoClose, or a coin
 * response while the double panel is visible. Meanwhile loadData asks coinPresenter for the
 * amount, and onRedBagCoin stores it, posts it and writes it into tv_red_bag_coin.
 */
package com.prisavik.move.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.prisavik.move.R;
import com.prisavik.move.bean.enumlation.CoinRecordFromWhere;
import com.prisavik.move.bean.response.BbsNewUserRed;
import com.prisavik.move.bean.response.NewUserRedBagResponse;
import com.prisavik.move.bean.response.RedBagCoinResponse;
import com.prisavik.move.bean.response.SignInDetailedResponse;
import com.prisavik.move.bean.response.SignInResponse;
import com.prisavik.move.mvp.presenter.RedBagCoinPresenter;
import com.face.base.framework.BaseMvpDialogFragment;
import com.face.base.framework.BasePresenter;
import com.velvolor.uroi.adcore.CacheStore;
import com.velvolor.sdk.adcore.CoinRecordManager;
import com.velvolor.uroi.adcore.EventDispatcher;
import com.velvolor.uroi.adcore.EventReporter;
import com.velvolor.uroi.adcore.LoadingDialogHelper;
import com.velvolor.sdk.adcore.OfferWallManager;
import com.velvolor.uroi.adcore.PermissionTask;
import com.velvolor.sdk.adcore.PopupCallback;
import com.velvolor.sdk.adcore.PopupCloseEvent;
import com.velvolor.sdk.adcore.RedBagCoinEvent;
import com.velvolor.uroi.adcore.RedBagCoinView;
import com.velvolor.uroi.adcore.RewardVideoPresenter;
import com.velvolor.sdk.adcore.UserDataManager;
import com.money.common.utils.thread.ThreadPool;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Implements RedBagCoinView so coinPresenter can deliver onRedBagCoin; the sign-in and new-user
 * callbacks of that view are left empty here.
 */
public class AnswerResultFragment extends BaseMvpDialogFragment implements RedBagCoinView {

    @BindView(R.id.cs_answer_main)
    public ConstraintLayout answerMain;
    @BindView(R.id.cl_answer_question)
    public ConstraintLayout answerQuestion;

    @BindView(R.id.tv_red_bag_coin)
    public TextView tv_red_bag_coin;

    @BindView(R.id.lottie_home_tixian)
    public LottieAnimationView lottie_home_tixian;


    public RedBagCoinPresenter coinPresenter;
    public RewardVideoPresenter rewardVideoPresenter;
    public PopupCallback callback;
    /**
     * Once set it stays true for the rest of the dialog's life; together with answerQuestion's
     * visibility it decides whether a coin response closes the dialog.
     */
    public boolean rewardVideoStarted;

    /**
     * The arguments bundle is empty, and this class reads no arguments.
     */
    public static AnswerResultFragment newInstance() {

        Bundle args = new Bundle();

        AnswerResultFragment fragment = new AnswerResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_answer_result;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen dialog style; onResume also stretches the window to match the parent.
        setStyle(STYLE_NORMAL, R.style.dialog_full_screen);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sizes the window to match the parent in both directions, reapplied on each resume.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        // Neither an outside touch nor the back key cancels the dialog, so it ends only through
        // the close buttons or hidePopupsAndDismiss.
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void initView(View rootView) {
        EventReporter.report("answerChallengePopupShow");
        // Fixes the starting state, main shown and double panel hidden, so hidePopupsAndDismiss's
        // guard sees a visible panel and the visibility checks in onRedBagCoin and
        // onRewardVideoClose start out false.
        answerMain.setVisibility(View.VISIBLE);
        answerQuestion.setVisibility(View.GONE);
        rootView.findViewById(R.id.iv_accept_challenge).setOnClickListener(v -> {
            //接受挑战，展示领取弹窗
            EventReporter.report("answerChallengePopupClick");
            showDoublePopup();
        });
        // Both close buttons post PopupCloseEvent and tell callback onDismiss (the host's cancel),
        // where hidePopupsAndDismiss tells it onClosed.
        rootView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            //关闭
            EventReporter.report("answerChallengePopupClose");
            LoadingDialogHelper.dismiss();
            EventDispatcher.getDefault().post(new PopupCloseEvent());
            dismissAllowingStateLoss();
            if (callback != null) {
                callback.onDismiss();
            }
        });
        rootView.findViewById(R.id.iv_double_close).setOnClickListener(v -> {
            //关闭
            EventReporter.report("answerChallengePopupClose");
            LoadingDialogHelper.dismiss();
            EventDispatcher.getDefault().post(new PopupCloseEvent());
            dismissAllowingStateLoss();
            if (callback != null) {
                callback.onDismiss();
            }
        });
        rootView.findViewById(R.id.tv_answer_skip).setOnClickListener(v -> {
            //跳过
            EventReporter.report("answerChallengePopupSkip");
            startRewardVideo();
        });
        rootView.findViewById(R.id.rl_claim_a).setOnClickListener(v -> {
            //点击领取-挑战成功弹窗A
            EventReporter.report("answerDoublePopupClickA");
            startRewardVideo();
        });
        rootView.findViewById(R.id.rl_claim_b).setOnClickListener(v -> {
            //点击领取-挑战成功弹窗B
            EventReporter.report("answerDoublePopupClickB");
            startRewardVideo();
        });
        //上报答题次数
        CacheStore.reportPlayGameTimes();
        //请求积分墙
        OfferWallManager.getInstance().refresh();
    }


    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        // Created here because getContext() is only available once the fragment is attached;
        // requestRedBagCoin dereferences coinPresenter without a null check, so it relies on this
        // having run first.
        coinPresenter = new RedBagCoinPresenter(getContext());
        presenters.add(coinPresenter);

        long placementId = 274877906944l;
        // startRewardVideo calls rewardVideoPresenter without a null check, so the presenter must
        // be created here before any claim or skip click.
        rewardVideoPresenter = new RewardVideoPresenter(this, placementId, "db_rw", "db_rw");
        presenters.add(rewardVideoPresenter);
    }

    @Override
    public void loadData() {
        // The reply arrives later in onRedBagCoin and only updates the amount unless a video has
        // already been started from the double panel.
        requestRedBagCoin();
    }

    @Override
    public void initData(View view) {

    }

    public final void startRewardVideo() {
        // Set before the video is requested, so a coin response arriving while the video plays can
        // close the dialog.
        rewardVideoStarted = true;
        // The loading dialog is dismissed in the task below and in the close handlers, not by
        // hidePopupsAndDismiss itself.
        LoadingDialogHelper.show(getChildFragmentManager());
        rewardVideoPresenter.showRewardVideo(requireActivity(), new PermissionTask(1) {
            @Override
            public void run() {
                LoadingDialogHelper.dismiss();
                hidePopupsAndDismiss("videocash");
            }
        });
    }

    @Override
    public void onRedBagCoin(RedBagCoinResponse response) {
        // A null response changes nothing and never closes the dialog.
        if (response != null) {
            // getNo() is passed on as coin and getCno() as coinTotal to updateRedBagCoin.
            int coinReward = response.getNo();
            int totalCoin = response.getCno();
            updateRedBagCoin(coinReward, totalCoin);
            // The popup closes only from the double panel once its reward video is under way. The
            // answer to the request made at load just updates the amount, whenever it arrives.
            if (rewardVideoStarted && answerQuestion.getVisibility() == View.VISIBLE) {
                //隐藏所有弹窗
                hidePopupsAndDismiss("videocash");
            }
        }
    }

    @Override
    public void onSignIn(SignInResponse response) {

    }

    @Override
    public void onNewUserRedBag(NewUserRedBagResponse response) {

    }

    @Override
    public void onNewUserRed(BbsNewUserRed newUserRed) {

    }

    @Override
    public void onSignInDetailed(SignInDetailedResponse response) {

    }

    @Override
    public void onRewardVideoClose() {
        super.onRewardVideoClose();
        // When only the main panel is showing, this callback leaves the dialog open; the task
        // passed to showRewardVideo can still close it.
        if (answerQuestion.getVisibility() == View.VISIBLE) {
            //隐藏所有弹窗
            hidePopupsAndDismiss("videocash");
        }
    }

    /**
     * answerQuestion is hidden first, so the visibility-guarded callers in onRedBagCoin and
     * onRewardVideoClose skip a second call. Once both panels are hidden a call does nothing, so
     * the video task after onRewardVideoClose tells callback no second time. callback may be null.
     */
    public final void hidePopupsAndDismiss(String action) {
        if (answerMain.getVisibility() == View.GONE && answerQuestion.getVisibility() == View.GONE) {
            return;
        }
        answerQuestion.setVisibility(View.GONE);
        answerMain.setVisibility(View.GONE);
        dismissAllowingStateLoss();
        if (callback != null) {
            callback.onClosed();
        }
    }

    public final void requestRedBagCoin() {
        coinPresenter.loadCoin("ex_veo_cs");
    }

    public final void showDoublePopup() {
        // Making answerQuestion visible is what the guards in onRedBagCoin and onRewardVideoClose
        // test for.
        answerQuestion.setVisibility(View.VISIBLE);
        answerMain.setVisibility(View.GONE);
        EventReporter.report("answerDoublePopupShow");
        // Shows the animation view after a 3000 ms delay on the UI thread; the null check covers
        // the field being cleared by unbind before the delay ends.
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                if (lottie_home_tixian != null) {
                    lottie_home_tixian.setVisibility(View.VISIBLE);
                }
            }
        }, 3000);

    }

    /**
     * 更新红包金额
     */
    public final void updateRedBagCoin(int coin, int coinTotal) {
        // Each non-null coin response runs all three steps, so every response updates the total,
        // posts one event and saves one record of coin.
        UserDataManager.getInstance().setTotalCoin(coinTotal);
        EventDispatcher.getDefault().post(new RedBagCoinEvent(131072L, coin));

        CoinRecordManager.get(getContext()).saveRecord(CoinRecordFromWhere.FROM_RW_RD.name, coin);
        //更新tv_red_bag_coin
        DecimalFormat df = new DecimalFormat("0.##");
        // Divides by 10000 and keeps at most two decimals with trailing zeros dropped: 12345 shows
        // as 1.23, 5000 as 0.5 and 0 as 0.
        String coinYuan = df.format((float) coin / 10000);
        tv_red_bag_coin.setText(coinYuan);
    }

}
