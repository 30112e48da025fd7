/*
 * Finds the weight input and confirm views by id and stores them in the dialog's fields; unbind
 * clears them again. Construction fails if either view is missing or has another type.
 */
package com.prisavik.move.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisavik.move.R;
import com.prisavik.move.widget.RegexEditText;

public class AddWeightDialog_ViewBinding implements Unbinder {
  public AddWeightDialog target;

  @UiThread
  public AddWeightDialog_ViewBinding(AddWeightDialog target, View source) {
    this.target = target;

    target.mInputWeight = Utils.findRequiredViewAsType(source, R.id.input_weight, "field 'mInputWeight'", RegexEditText.class);
    target.mTvDetermine = Utils.findRequiredViewAsType(source, R.id.tv_determine, "field 'mTvDetermine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWeightDialog target = this.target;
    // A second unbind throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputWeight = null;
    target.mTvDetermine = null;
  }
}
