/*
 * Binds CashDialogFragment's progress bar and close view from the inflated layout, throwing if
 * either id is missing, and unbind nulls both fields again.
 */
package com.prisavik.move.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisavik.move.R;

public class CashDialogFragment_ViewBinding implements Unbinder {
  public CashDialogFragment target;

  @UiThread
  public CashDialogFragment_ViewBinding(CashDialogFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the view is missing or is not a ProgressBar.
    target.pb_splash = Utils.findRequiredViewAsType(source, R.id.pb_splash, "field 'pb_splash'", ProgressBar.class);
    target.iv_close = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CashDialogFragment target = this.target;
    // target is cleared right after this check, so a second unbind always reaches the throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb_splash = null;
    target.iv_close = null;
  }
}
