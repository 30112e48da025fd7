/*
 * ButterKnife-style binding for the withdrawal page. The constructor looks up each required view
 * by id and writes it into the activity's fields, checking the type where one is named. It gives
 * three views a debouncing listener: btn_tixian calls onTiXianClick, tv_finish calls
 * onWatchVideoClick and tv_nextDayOpen calls onRamMoneyBannerClick. Those three views are also
 * kept here so that unbind, which must run once only, can detach their listeners after clearing
 * every field.
 */
package com.prisavik.move.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.prisavik.move.R;

/**
 * Binds the withdrawal page's views. btn_tixian, tv_finish and tv_nextDayOpen call the page's
 * click methods.
 */
public class NewWithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  public NewWithdrawalActivity target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  public View tixianView;
  public View finishView;
  public View nextDayOpenView;

  @UiThread
  public NewWithdrawalActivity_ViewBinding(NewWithdrawalActivity target) {
    // Binding from the window's decor view lets every id in the activity's layout be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewWithdrawalActivity_ViewBinding(final NewWithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source, so the binding fails right away instead of leaving
    // a null field.
    view = Utils.findRequiredView(source, R.id.btn_tixian, "field 'btn_tixian' and method 'onTiXianClick'");
    // castView checks that the view found is a Button before the field is assigned.
    target.btn_tixian = Utils.castView(view, R.id.btn_tixian, "field 'btn_tixian'", Button.class);
    tixianView = view;
    // DebouncingOnClickListener drops a click that closely follows another, so one quick double
    // tap starts a single withdrawal.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTiXianClick();
      }
    });
    // The iv_1 to iv_4 views are found with no type check and stored as plain Views.
    target.iv_1 = Utils.findRequiredView(source, R.id.iv_1, "field 'iv_1'");
    target.iv_2 = Utils.findRequiredView(source, R.id.iv_2, "field 'iv_2'");
    target.iv_3 = Utils.findRequiredView(source, R.id.iv_3, "field 'iv_3'");
    target.iv_4 = Utils.findRequiredView(source, R.id.iv_4, "field 'iv_4'");
    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_main_hand, "field 'mLottieAnimationView'", LottieAnimationView.class);
    target.mLottieExtraAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_extra_hand, "field 'mLottieExtraAnimationView'", LottieAnimationView.class);
    target.mExtraLayout = Utils.findRequiredViewAsType(source, R.id.ll_extra, "field 'mExtraLayout'", LinearLayout.class);
    target.mRlCtl = Utils.findRequiredViewAsType(source, R.id.rl_ctl, "field 'mRlCtl'", RelativeLayout.class);
    target.mTextSwitcher = Utils.findRequiredViewAsType(source, R.id.ts_tips, "field 'mTextSwitcher'", TextSwitcher.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.tv_total_coin = Utils.findRequiredViewAsType(source, R.id.tv_total_coin, "field 'tv_total_coin'", TextView.class);
    target.tv_total_video_count = Utils.findRequiredViewAsType(source, R.id.tv_total_video_count, "field 'tv_total_video_count'", TextView.class);
    target.tv_ran_tips = Utils.findRequiredViewAsType(source, R.id.tv_ran_tips, "field 'tv_ran_tips'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_no_money = Utils.findRequiredViewAsType(source, R.id.tv_no_money, "field 'tv_no_money'", TextView.class);
    // Found once and used both for the field and for the click listener that starts
    // onWatchVideoClick.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'onWatchVideoClick'");
    target.tv_finish = Utils.castView(view, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWatchVideoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nextDayOpen, "field 'tv_nextDayOpen' and method 'onRamMoneyBannerClick'");
    // The cast requires tv_nextDayOpen to be an ImageView in the layout, whatever its tv_ prefix
    // suggests.
    target.tv_nextDayOpen = Utils.castView(view, R.id.tv_nextDayOpen, "field 'tv_nextDayOpen'", ImageView.class);
    nextDayOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRamMoneyBannerClick();
      }
    });
    // The rl_1 to rl_4 views must all be RelativeLayouts.
    target.rl_1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl_1'", RelativeLayout.class);
    target.rl_2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl_2'", RelativeLayout.class);
    target.rl_3 = Utils.findRequiredViewAsType(source, R.id.rl_3, "field 'rl_3'", RelativeLayout.class);
    target.rl_4 = Utils.findRequiredViewAsType(source, R.id.rl_4, "field 'rl_4'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewWithdrawalActivity target = this.target;
    // unbind may run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared before the listeners are detached; the listener views are held here,
    // so clearing the fields does not stop that.
    target.btn_tixian = null;
    target.iv_1 = null;
    target.iv_2 = null;
    target.iv_3 = null;
    target.iv_4 = null;
    target.mLottieAnimationView = null;
    target.mLottieExtraAnimationView = null;
    target.mExtraLayout = null;
    target.mRlCtl = null;
    target.mTextSwitcher = null;
    target.mTvTips = null;
    target.tv_total_coin = null;
    target.tv_total_video_count = null;
    target.tv_ran_tips = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_no_money = null;
    target.tv_finish = null;
    target.tv_nextDayOpen = null;
    target.rl_1 = null;
    target.rl_2 = null;
    target.rl_3 = null;
    target.rl_4 = null;

    // Each stored view has its listener removed and is then dropped, so none of them can call back
    // into the activity afterwards.
    tixianView.setOnClickListener(null);
    tixianView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    nextDayOpenView.setOnClickListener(null);
    nextDayOpenView = null;
  }
}
