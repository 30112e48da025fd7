/*
 * Binds the result popup's views into RedBagResultFragment's fields and routes two buttons' clicks
 * to its handlers. The constructor finds the views and wires the listeners. unbind nulls the
 * fields and detaches those listeners.
 */
package com.prisavik.move.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.prisavik.move.R;
import com.prisavik.move.widget.RollingView;

/**
 * Binds the result popup's views; taps on the claim button go to onViewClicked and taps on the
 * close button to onIvClose.
 */
public class RedBagResultFragment_ViewBinding implements Unbinder {
  public RedBagResultFragment target;

  /**
   * Kept only so unbind can remove the listeners set on these two views.
   */
  public View happyGetView;
  public View closeView;

  @UiThread
  public RedBagResultFragment_ViewBinding(final RedBagResultFragment target, View source) {
    this.target = target;

    View view;
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.tv_unit_1 = Utils.findRequiredViewAsType(source, R.id.tv_unit_1, "field 'tv_unit_1'", TextView.class);
    target.iv_answer_main = Utils.findRequiredViewAsType(source, R.id.iv_answer_main, "field 'iv_answer_main'", ImageView.class);
    target.ll_ad_container = Utils.findRequiredViewAsType(source, R.id.ll_ad_container, "field 'll_ad_container'", ViewGroup.class);
    target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.mFlAdContainer, "field 'mFlAdContainer'", FrameLayout.class);
    target.ll_red_bag_coin = Utils.findRequiredViewAsType(source, R.id.ll_red_bag_coin, "field 'll_red_bag_coin'", ConstraintLayout.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tvCoin, "field 'tvCoin'", RollingView.class);
    // The message names both the field and the method, so a missing view reports both in its
    // exception.
    view = Utils.findRequiredView(source, R.id.tvHappyGet, "field 'tvHappyGet' and method 'onViewClicked'");
    target.tvHappyGet = Utils.castView(view, R.id.tvHappyGet, "field 'tvHappyGet'", ImageButton.class);
    happyGetView = view;
    // Butter Knife's debouncing listener ignores further taps until the view's next posted frame,
    // across all such listeners, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTextSwitcher = Utils.findRequiredViewAsType(source, R.id.mTextSwitcher, "field 'mTextSwitcher'", TextSwitcher.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onIvClose'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // onIvClose takes no argument, unlike onViewClicked, which receives the tapped view.
        target.onIvClose();
      }
    });
    target.mLottieHand = Utils.findRequiredViewAsType(source, R.id.mLottieHand, "field 'mLottieHand'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedBagResultFragment target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimer = null;
    target.tv_unit = null;
    target.tv_unit_1 = null;
    target.iv_answer_main = null;
    target.ll_ad_container = null;
    target.mFlAdContainer = null;
    target.ll_red_bag_coin = null;
    target.tvCoin = null;
    target.tvHappyGet = null;
    target.mTextSwitcher = null;
    target.ivClose = null;
    target.mLottieHand = null;

    // The anonymous listeners hold the fragment they were built with. Detaching them stops the two
    // views from keeping the fragment reachable after unbinding.
    happyGetView.setOnClickListener(null);
    happyGetView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
