/*
 * Finds the dialog's close and open views by id and stores them in its fields; unbind clears those
 * fields again. Construction fails if either view is missing or has another type.
 */
package com.prisavik.move.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisavik.move.R;

public class ActivityEndsDialog_ViewBinding implements Unbinder {
  public ActivityEndsDialog target;

  @UiThread
  public ActivityEndsDialog_ViewBinding(ActivityEndsDialog target, View source) {
    this.target = target;

    target.mCloseDialog = Utils.findRequiredViewAsType(source, R.id.close_dialog, "field 'mCloseDialog'", ImageView.class);
    target.mOpenNewRedEnvelope = Utils.findRequiredViewAsType(source, R.id.open_new_red_envelope, "field 'mOpenNewRedEnvelope'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityEndsDialog target = this.target;
    // A second unbind throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseDialog = null;
    target.mOpenNewRedEnvelope = null;
  }
}
