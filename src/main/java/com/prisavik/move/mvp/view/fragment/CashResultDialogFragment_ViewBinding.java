/*
 * Binds CashResultDialogFragment's close view, throwing if the layout lacks it. unbind nulls the
 * field and clears target, so a second unbind throws.
 */
package com.prisavik.move.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisavik.move.R;

public class CashResultDialogFragment_ViewBinding implements Unbinder {
  public CashResultDialogFragment target;

  @UiThread
  public CashResultDialogFragment_ViewBinding(CashResultDialogFragment target, View source) {
    this.target = target;

    // No type check is made here because the field is a plain View; a missing id still throws with
    // the field name.
    target.iv_close = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CashResultDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
  }
}
