/*
 * Binds CashRedBagFragment's eight views by id and throws on any view that is missing or of the
 * wrong type. Clicks on iv_open and iv_close both go to onViewClicked through debouncing
 * listeners, and the fragment switches on the view id. The two clickable views are also kept in
 * ivOpenView and closeView so that unbind can detach their listeners after the fragment's fields
 * are nulled. unbind clears target before anything else, so a second call throws.
 */
package com.prisavik.move.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisavik.move.R;

public class CashRedBagFragment_ViewBinding implements Unbinder {
  public CashRedBagFragment target;

  public View ivOpenView;
  public View closeView;

  @UiThread
  public CashRedBagFragment_ViewBinding(final CashRedBagFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'iv_open' and method 'onViewClicked'");
    // castView checks that the view found above is an ImageView and throws with the field name if
    // it is not.
    target.iv_open = Utils.castView(view, R.id.iv_open, "field 'iv_open'", ImageView.class);
    ivOpenView = view;
    // The debouncing listener collapses rapid repeat taps, so a quick double tap on open does not
    // start the red-bag flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.mFlAdContainer, "field 'mFlAdContainer'", FrameLayout.class);
    target.ll_ad_container = Utils.findRequiredViewAsType(source, R.id.ll_ad_container, "field 'll_ad_container'", ViewGroup.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.pb_splash = Utils.findRequiredViewAsType(source, R.id.pb_splash, "field 'pb_splash'", ProgressBar.class);
    target.tv_progress_tips = Utils.findRequiredViewAsType(source, R.id.tv_progress_tips, "field 'tv_progress_tips'", TextView.class);
    target.tv_look_video_number = Utils.findRequiredViewAsType(source, R.id.tv_look_video_number, "field 'tv_look_video_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashRedBagFragment target = this.target;
    // target is cleared right after this check, so calling unbind twice always throws instead of
    // nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_open = null;
    target.mFlAdContainer = null;
    target.ll_ad_container = null;
    target.tvTimer = null;
    target.ivClose = null;
    target.pb_splash = null;
    target.tv_progress_tips = null;
    target.tv_look_video_number = null;

    // Detaching the listeners drops their captured reference to the fragment, which the nulled
    // target field alone would not release.
    ivOpenView.setOnClickListener(null);
    ivOpenView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
