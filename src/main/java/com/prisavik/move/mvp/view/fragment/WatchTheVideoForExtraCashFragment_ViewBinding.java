/*
 * Assigns WatchTheVideoForExtraCashFragment's four view fields from the inflated layout and nulls
 * them again on unbind. There are no click bindings, because the fragment attaches its button
 * listeners itself in initView.
 */
package com.prisavik.move.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisavik.move.R;

public class WatchTheVideoForExtraCashFragment_ViewBinding implements Unbinder {
    public WatchTheVideoForExtraCashFragment target;

  @UiThread
  public WatchTheVideoForExtraCashFragment_ViewBinding(WatchTheVideoForExtraCashFragment target,
      View source) {
    this.target = target;

    // Each lookup throws, with the field named in the message, if the id is missing or the view
    // has another class.
    target.pb_splash = Utils.findRequiredViewAsType(source, R.id.pb_splash, "field 'pb_splash'", ProgressBar.class);
    target.tv_current = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tv_current'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tvMoneyValue = Utils.findRequiredViewAsType(source, R.id.tvMoneyValue, "field 'tvMoneyValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchTheVideoForExtraCashFragment target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb_splash = null;
    target.tv_current = null;
    target.tv_total = null;
    target.tvMoneyValue = null;
  }
}
