/*
 * Base for red-bag pages: it reports a behavior name when the view is created, loads an ad once
 * the view is ready, and ends the red-bag flow through the host activity. After a rewarded ad
 * finishes or is dismissed, tryAutoSwitch starts a countdown unless the reward is ready. The
 * countdown takes its length from configPresenter's switch config, reports each second to
 * updateCountdown, and on finish calls either onTimerFinished or finishRedBag(isAutoClose()).
 * finishRedBag and onDestroyView cancel the timer, and onDestroyView also stops the pulse
 * animation started by startViewAnimation. Subclasses supply the type, popup and page names, the
 * ad container and the countdown display.
 */
package com.prisavik.move.mvp.view.fragment;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.prisavik.move.R;
import com.prisavik.move.mvp.presenter.IBaseRedBagPresenter;
import com.prisavik.move.mvp.view.activity.BaseRedBagActivity;
import com.face.base.framework.BaseMvpFragment;
import com.face.base.framework.BasePresenter;
import com.velvolor.sdk.adcore.AdContainerProvider;
import com.velvolor.sdk.adcore.AdEventListener;
import com.velvolor.uroi.adcore.AppContextHolder;
import com.velvolor.uroi.adcore.LogUtils;
import com.velvolor.sdk.adcore.NetworkUtils;
import com.velvolor.sdk.adcore.PopupCallback;
import com.velvolor.sdk.adcore.RedBagConfigBean;
import com.velvolor.sdk.adcore.RedBagConfigManager;
import com.velvolor.sdk.adcore.RedBagConfigPresenter;
import com.velvolor.uroi.adcore.SoundPlayer;
import com.money.common.utils.thread.ThreadPool;

import java.util.List;

/*
 *
 * 红包fragment基类
 */
public abstract class BaseRedBagFragment extends BaseMvpFragment implements AdEventListener, AdContainerProvider {
    //管理红包开关状态presenter
    public RedBagConfigPresenter configPresenter;

    //倒计时 默认3秒
    public long countDownMillis = 3000L;
    /**
     * Non-null only while a countdown exists; cancelTimer nulls it, and startAutoSwitchTimer
     * creates a new one only when it is null.
     */
    public CountDownTimer countDownTimer;

    //是否自动切换
    public boolean autoSwitch = false;

    /**
     * The last view given to startViewAnimation, kept so clearAnimation can stop it.
     */
    public View animatedView;


    public PopupCallback callback;

    public IBaseRedBagPresenter presenter;

    /********************子类重写的方法**************************/
    //获取红包类型，页面复写
    public abstract long getRedBagType();

    //是否领取了红包奖励
    public abstract boolean isRewardReady();

    //倒计时完成时的执行的操作
    public abstract void onTimerFinished();

    //自动切换时传给finishRedBag的参数
    public abstract boolean isAutoClose();

    //设置弹窗名字，广告上报用 页面复写
    public abstract String getPopupName();

    //设置页面id，广告上报用 页面复写
    public abstract String getPageId();

    //子类获取ad容器的方法
    public abstract ViewGroup getAdContainer();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_walk;
    }


    @Override
    public void addPresenters(List<BasePresenter> list) {
        // The config presenter is built from getRedBagType, getPageId and getPopupName, so those
        // overrides must work before the view exists.
        configPresenter = RedBagConfigManager.getInstance().createPresenter(getRedBagType(), getPageId(), getPopupName());
        list.add(configPresenter);

        presenter = new IBaseRedBagPresenter(getActivity());
        list.add(presenter);
    }

    @Override
    public void initView(View rootView) {
        String behaviorName = getBehaviorName();
        LogUtils.i("DLog", getClass().getSimpleName() + "behavior:" + behaviorName);
        // For a type not listed in getBehaviorName, the name passed here is null.
        presenter.reportBehavior(behaviorName);
    }

    @Override
    public ViewGroup getAdContainerView() {
        return getAdContainer();
    }

    //直接关闭页面
    public void finish() {
        getActivity().finish();
    }

    /**
     * 该方法可由子类重写，以获得自身弹窗展示，广告位数据等
     */
    public void startRedBagFlow() {

        //判断网络
        if (!NetworkUtils.isAvailable()) {
            showToast("无网络，请稍后重试！");
            return;
        }

        // The click sound is skipped only for the popup named NewRewardResultPopup; without a
        // network the method returns before this point and nothing is finished.
        if (!TextUtils.equals(getPopupName(), "NewRewardResultPopup")) {
            //播放点击音效
            SoundPlayer.getInstance().playDefaultTone(getContext());
        }
        // Passes false as isDelayOpen, unlike the countdown finish, which passes isAutoClose().
        finishRedBag(false);
    }

    @Override
    public void onRewardAdDismiss() {
        //尝试启动自动切换倒计时
        tryAutoSwitch();
    }


    @Override
    public void onAdShow() {

    }

    @Override
    public void onAdClose() {

    }

    @Override
    public void onRewardAdFinish() {
        //尝试启动自动切换倒计时
        tryAutoSwitch();
    }

    public void releaseResources() {
        cancelTimer();
        clearAnimation();
    }

    @Override
    public void onDestroyView() {
        // Runs before super, so no timer tick calls updateCountdown and no animation keeps running
        // once the view is torn down.
        releaseResources();
        super.onDestroyView();
    }

    //关闭弹窗 退出红包流程
    public void finishRedBag(boolean isDelayOpen) {
        //停止倒计时
        cancelTimer();
        // Only a BaseRedBagActivity host is told; under any other activity this method only stops
        // the timer.
        if (getActivity() instanceof BaseRedBagActivity) {
            ((BaseRedBagActivity) getActivity()).onRedBagFinish(this.getPageId(), getPopupName(), isDelayOpen);
        }
    }


    @Override
    public int[] getAdMargins() {
        return new int[]{85, 0, 30, 0, 4};
    }

    /**
     * Set once a countdown starts and not reset by cancelTimer, so after a cancel tryAutoSwitch
     * starts no new countdown. It stays false when the config is missing, so a later call tries
     * again.
     */
    public boolean timerStarted = false;

    /**
     * 未领取奖励且倒计时未开始时，开始自动切换倒计时
     */
    public final void tryAutoSwitch() {
        // A ready reward means no countdown from either ad callback.
        if (isRewardReady()) {
            return;
        }
        if (!timerStarted) {
            startAutoSwitchTimer();
        }
    }

    /**
     * 开始自动关闭倒计时
     */
    public final void startAutoSwitchTimer() {
        RedBagConfigBean.SwitchConfig config = configPresenter.getSwitchConfig();
        //获取后台配置
        if (config == null) {
            return;
        }
        // Values are copied only when auto switch is on. Otherwise countDownMillis keeps its 3000
        // ms default and autoSwitch stays false, so the timer ends in onTimerFinished. Example:
        // auto switch with 5 seconds gives 5000 ms, ending in finishRedBag(isAutoClose()).
        if (config.isAutoSwitch()) {
            autoSwitch = config.isAutoSwitch();
            countDownMillis = config.getCountDownSeconds() * 1000L;
        }
        timerStarted = true;
        LogUtils.d("DLog", "autoSwitch====" + autoSwitch + ";;;millisInFuture====" + countDownMillis);
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(countDownMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Whole seconds, truncated: 4999 ms left reports 4.
                    long secondsLeft = millisUntilFinished / 1000;
                    //更新倒计时
                    updateCountdown(secondsLeft);
                }

                @Override
                public void onFinish() {
                    if (!autoSwitch) { //没有开启自动切换时 进行回调操作
                        onTimerFinished();
                        return;
                    }
                    finishRedBag(isAutoClose());
                }
            };
            countDownTimer.start();
        }
    }

    public final void cancelTimer() {
        // Does nothing when no timer exists, so finishRedBag and releaseResources can both call it
        // in any order.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 更新倒计时
     *
     * @param second s
     */
    public abstract void updateCountdown(long second);

    /**
     * 延迟500ms播放动画
     */
    public void startViewAnimation(View view) {
        animatedView = view;
        // Delayed 500 ms on the UI thread; clearing first makes a repeated call restart the pulse
        // from its beginning.
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                view.clearAnimation();
                Animation animation = AnimationUtils.loadAnimation(AppContextHolder.getContext(), R.anim.red_bag_open_pulse);
                view.startAnimation(animation);
            }
        }, 500);
    }


    public final void clearAnimation() {
        if (animatedView != null) {
            // Cancels the running Animation as well as detaching it from the view.
            Animation animation = animatedView.getAnimation();
            if (animation != null) {
                animation.cancel();
            }
            animatedView.clearAnimation();
        }
    }

    /**
     * @return 行为名称
     */
    public final String getBehaviorName() {
        String behaviorName = null;
        // Each type value maps to one name, e.g. 16 gives step_red and 131072 gives rdm_cs; any
        // other value returns null.
        if (getRedBagType() == 2L) {
            behaviorName = "new_comer_red";
        } else if (getRedBagType() == 4L) {
            behaviorName = "sign";
        } else if (getRedBagType() == 8L) {
            behaviorName = "withdraw";
        } else if (getRedBagType() == 16L) {
            behaviorName = "step_red";
        } else if (getRedBagType() == 32L) {
            behaviorName = "luck_red";
        } else if (getRedBagType() == 64L) {
            behaviorName = "suspend_red";
        } else if (getRedBagType() == 128L) {
            behaviorName = "shake_red";
        } else if (getRedBagType() == 256L) {
            behaviorName = "watch_video";
        } else if (getRedBagType() == 512L) {
            behaviorName = "crazy_guess_idiom";
        } else if (getRedBagType() == 1024L) {
            behaviorName = "fun_answering_king";
        } else if (getRedBagType() == 2048L) {
            behaviorName = "limited_red_rain";
        } else if (getRedBagType() == 4096L) {
            behaviorName = "luck_turntable";
        } else if (getRedBagType() == 8192L) {
            behaviorName = "surprise_red";
        } else if (getRedBagType() == 16384L) {
            behaviorName = "exit_app_retain_1";
        } else if (getRedBagType() == 131072L) {
            behaviorName = "rdm_cs";
        }

        return behaviorName;
    }

    public void setCallback(PopupCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdError(int code) {

    }

    @Override
    public void onAdResult(boolean success, boolean complete, int amount) {

    }

    @Override
    public void initData(View view) {

    }

    @Override
    public void onViewReady(View view) {
        // loadAd runs once the view is ready; by default it calls requestRewardWithAd, which is
        // empty here, so without an override no ad is requested.
        loadAd();
    }

    //加载弹窗的广告，页面复写；默认领取奖励并展示广告
    public void loadAd() {
        requestRewardWithAd();
    }

    //领取奖励并展示广告，页面复写
    public void requestRewardWithAd() {
    }

    //是否启用倒计时，页面复写
    public boolean isTimerEnabled() {
        return true;
    }

    //内容布局（由getLayoutId的布局包含），页面复写
    public int getContentLayoutId() {
        return 0;
    }

    //外层广告容器，页面复写
    public ViewGroup getOuterAdContainer() {
        return null;
    }

    public void onAdStatusChanged(int adStatus) {
    }
}
