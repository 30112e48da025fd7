/*
 * Connects WalkPageFragment's fields to the views of its inflated layout and sends clicks from ten
 * of them to one handler, onViewClicked(View). The constructor runs once per layout and fills 34
 * fragment fields by id, checking each view's class. For each of the ten clickable views it also
 * stores the view in a field of this class and attaches a debounced listener that passes the
 * clicked view along. unbind undoes this in two passes: first it nulls the fragment's fields, then
 * it detaches and drops the ten listeners. It may run only once.
 */
package com.prisavik.move.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.prisavik.move.R;
import com.prisavik.move.widget.ClockView;
import com.prisavik.move.widget.SuspendRedBagView;

public class WalkPageFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind. unbind uses null as its "already cleared"
     * signal.
     */
    public WalkPageFragment target;

    /**
     * These ten fields hold the same objects as the matching fragment fields. They are kept here
     * so unbind can still reach the views to remove listeners after it has nulled the fragment's
     * copies.
     */
    public View signTipsView;
    public View breatheView;
    public View redbagView1;
    public View redbagView2;
    public View redbagView3;
    public View redbagView4;
    public View signStatueView;
    public View watchVideoWithdrewView;
    public View timeLimitRewardView;
    public View newUserWithdrewView;

    /**
     * Must run on the UI thread after source is inflated. A missing id or wrong view class throws
     * partway through, and every field assigned before that point stays set.
     */
    @UiThread
    public WalkPageFragment_ViewBinding(final WalkPageFragment target, View source) {
        this.target = target;

        // Reused for every clickable view. Each one is fetched untyped first, so the same object
        // can be cast into the fragment field and also stored for unbind.
        View view;
        // The description string is used only in the exception text when rlSignTips is absent.
        view = Utils.findRequiredView(source, R.id.rlSignTips, "field 'rlSignTips' and method 'onViewClicked'");
        target.rlSignTips = Utils.castView(view, R.id.rlSignTips, "field 'rlSignTips'", LinearLayout.class);
        signTipsView = view;
        // Every listener below calls the same onViewClicked with the view, so the fragment tells
        // the ten sources apart by id. The debouncing base drops a second click that arrives
        // before the main thread re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerTask = Utils.findRequiredViewAsType(source, R.id.recyclerTask, "field 'recyclerTask'", RecyclerView.class);
        target.tvSignCount = Utils.findRequiredViewAsType(source, R.id.tvSignCount, "field 'tvSignCount'", TextView.class);
        target.tvWechatWithdraw = Utils.findRequiredViewAsType(source, R.id.tvWechatWithdraw, "field 'tvWechatWithdraw'", TextView.class);
        target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
        target.ivBreatheIcon = Utils.findRequiredViewAsType(source, R.id.ivBreatheIcon, "field 'ivBreatheIcon'", ImageView.class);
        // The view at srbView must be a SuspendRedBagView, or the type check throws.
        target.srbView = Utils.findRequiredViewAsType(source, R.id.srbView, "field 'srbView'", SuspendRedBagView.class);
        view = Utils.findRequiredView(source, R.id.rlBreatheView, "field 'rlBreatheView' and method 'onViewClicked'");
        target.rlBreatheView = Utils.castView(view, R.id.rlBreatheView, "field 'rlBreatheView'", RelativeLayout.class);
        breatheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_boy = Utils.findRequiredViewAsType(source, R.id.iv_boy, "field 'iv_boy'", ImageView.class);
        target.rlRedbagLayout = Utils.findRequiredViewAsType(source, R.id.rlRedbagLayout, "field 'rlRedbagLayout'", ConstraintLayout.class);
        // The four red bag slots repeat one pattern: a clickable RelativeLayout, then an icon and
        // a ClockView text. Slot 4 binds only its layout.
        view = Utils.findRequiredView(source, R.id.rlRedbagView1, "field 'rlRedbagView1' and method 'onViewClicked'");
        target.rlRedbagView1 = Utils.castView(view, R.id.rlRedbagView1, "field 'rlRedbagView1'", RelativeLayout.class);
        redbagView1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivRedbagIcon1 = Utils.findRequiredViewAsType(source, R.id.ivRedbagIcon1, "field 'ivRedbagIcon1'", ImageView.class);
        // The text slot is typed ClockView, not TextView, so the layout must place that widget at
        // this id.
        target.tvRedbagText1 = Utils.findRequiredViewAsType(source, R.id.tvRedbagText1, "field 'tvRedbagText1'", ClockView.class);
        view = Utils.findRequiredView(source, R.id.rlRedbagView2, "field 'rlRedbagView2' and method 'onViewClicked'");
        target.rlRedbagView2 = Utils.castView(view, R.id.rlRedbagView2, "field 'rlRedbagView2'", RelativeLayout.class);
        redbagView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivRedbagIcon2 = Utils.findRequiredViewAsType(source, R.id.ivRedbagIcon2, "field 'ivRedbagIcon2'", ImageView.class);
        target.tvRedbagText2 = Utils.findRequiredViewAsType(source, R.id.tvRedbagText2, "field 'tvRedbagText2'", ClockView.class);
        view = Utils.findRequiredView(source, R.id.rlRedbagView3, "field 'rlRedbagView3' and method 'onViewClicked'");
        target.rlRedbagView3 = Utils.castView(view, R.id.rlRedbagView3, "field 'rlRedbagView3'", RelativeLayout.class);
        redbagView3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivRedbagIcon3 = Utils.findRequiredViewAsType(source, R.id.ivRedbagIcon3, "field 'ivRedbagIcon3'", ImageView.class);
        target.tvRedbagText3 = Utils.findRequiredViewAsType(source, R.id.tvRedbagText3, "field 'tvRedbagText3'", ClockView.class);
        view = Utils.findRequiredView(source, R.id.rlRedbagView4, "field 'rlRedbagView4' and method 'onViewClicked'");
        target.rlRedbagView4 = Utils.castView(view, R.id.rlRedbagView4, "field 'rlRedbagView4'", RelativeLayout.class);
        redbagView4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvSignIcon = Utils.findRequiredViewAsType(source, R.id.mIvSignIcon, "field 'mIvSignIcon'", ImageView.class);
        target.mIvLight = Utils.findRequiredViewAsType(source, R.id.mIvLight, "field 'mIvLight'", ImageView.class);
        // The sign status image is both a fragment field and a click source, so it is cast to
        // ImageView rather than to a layout class.
        view = Utils.findRequiredView(source, R.id.mIvSignStatue, "field 'mIvSignStatue' and method 'onViewClicked'");
        target.mIvSignStatue = Utils.castView(view, R.id.mIvSignStatue, "field 'mIvSignStatue'", ImageView.class);
        signStatueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlSign = Utils.findRequiredViewAsType(source, R.id.mRlSign, "field 'mRlSign'", RelativeLayout.class);
        // The field and id names differ here: mLottieHomeTiXian is read from id
        // lottie_home_tixian.
        target.mLottieHomeTiXian = Utils.findRequiredViewAsType(source, R.id.lottie_home_tixian, "field 'mLottieHomeTiXian'", LottieAnimationView.class);
        target.tv_step_number = Utils.findRequiredViewAsType(source, R.id.tv_step_number, "field 'tv_step_number'", TextView.class);
        target.tv_max_watch_video_count = Utils.findRequiredViewAsType(source, R.id.tv_max_watch_video_count, "field 'tv_max_watch_video_count'", TextView.class);
        target.tv_watch_video_count = Utils.findRequiredViewAsType(source, R.id.tv_watch_video_count, "field 'tv_watch_video_count'", TextView.class);
        // Despite the tv_ prefix, this field is bound as a ProgressBar.
        target.tv_watch_video_progress = Utils.findRequiredViewAsType(source, R.id.tv_watch_video_progress, "field 'tv_watch_video_progress'", ProgressBar.class);
        // The three ll_ views are assigned without a cast, so any view class at these ids is
        // accepted and the fragment receives a plain View.
        view = Utils.findRequiredView(source, R.id.ll_watch_video_withdrew, "field 'll_watch_video_withdrew' and method 'onViewClicked'");
        target.ll_watch_video_withdrew = view;
        watchVideoWithdrewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_time_limit_reward, "field 'll_time_limit_reward' and method 'onViewClicked'");
        target.ll_time_limit_reward = view;
        timeLimitRewardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_new_user_withdrew, "field 'll_new_user_withdrew' and method 'onViewClicked'");
        target.ll_new_user_withdrew = view;
        newUserWithdrewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_free_unlock = Utils.findRequiredViewAsType(source, R.id.tv_free_unlock, "field 'tv_free_unlock'", TextView.class);
        // resultContainer is read from id fl_container and must be a FrameLayout. This is the last
        // lookup, so a failure here leaves every earlier field already assigned.
        target.resultContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'resultContainer'", FrameLayout.class);
    }

    /**
     * Can be called once per binding. A second call throws IllegalStateException before any field
     * is touched.
     */
    @Override
    @CallSuper
    public void unbind() {
        WalkPageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields, so a repeated call is rejected even if a later step
        // in this body throws.
        this.target = null;

        // Nulling the fragment's fields drops its references to the view tree. Reading any of them
        // after unbind gives a NullPointerException rather than a stale view.
        target.rlSignTips = null;
        target.recyclerTask = null;
        target.tvSignCount = null;
        target.tvWechatWithdraw = null;
        target.rlContainer = null;
        target.ivBreatheIcon = null;
        target.srbView = null;
        target.rlBreatheView = null;
        target.iv_boy = null;
        target.rlRedbagLayout = null;
        target.rlRedbagView1 = null;
        target.ivRedbagIcon1 = null;
        target.tvRedbagText1 = null;
        target.rlRedbagView2 = null;
        target.ivRedbagIcon2 = null;
        target.tvRedbagText2 = null;
        target.rlRedbagView3 = null;
        target.ivRedbagIcon3 = null;
        target.tvRedbagText3 = null;
        target.rlRedbagView4 = null;
        target.mIvSignIcon = null;
        target.mIvLight = null;
        target.mIvSignStatue = null;
        target.mRlSign = null;
        target.mLottieHomeTiXian = null;
        target.tv_step_number = null;
        target.tv_max_watch_video_count = null;
        target.tv_watch_video_count = null;
        target.tv_watch_video_progress = null;
        target.ll_watch_video_withdrew = null;
        target.ll_time_limit_reward = null;
        target.ll_new_user_withdrew = null;
        target.tv_free_unlock = null;
        target.resultContainer = null;

        // Listeners are removed through this class's own fields because the fragment's copies were
        // nulled just above. Both sets of fields point to the same views.
        signTipsView.setOnClickListener(null);
        signTipsView = null;
        breatheView.setOnClickListener(null);
        breatheView = null;
        redbagView1.setOnClickListener(null);
        redbagView1 = null;
        redbagView2.setOnClickListener(null);
        redbagView2 = null;
        redbagView3.setOnClickListener(null);
        redbagView3 = null;
        redbagView4.setOnClickListener(null);
        redbagView4 = null;
        signStatueView.setOnClickListener(null);
        signStatueView = null;
        watchVideoWithdrewView.setOnClickListener(null);
        watchVideoWithdrewView = null;
        timeLimitRewardView.setOnClickListener(null);
        timeLimitRewardView = null;
        newUserWithdrewView.setOnClickListener(null);
        newUserWithdrewView = null;
    }
}
