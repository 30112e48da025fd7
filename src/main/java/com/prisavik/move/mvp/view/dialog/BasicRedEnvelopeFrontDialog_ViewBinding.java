/*
 * Binds the front dialog's three views into its fields and clears them again on unbind.
 */
package com.prisavik.move.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.prisavik.move.R;

public class BasicRedEnvelopeFrontDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which is how a second unbind is detected.
   */
  public BasicRedEnvelopeFrontDialog target;

  @UiThread
  public BasicRedEnvelopeFrontDialog_ViewBinding(BasicRedEnvelopeFrontDialog target, View source) {
    this.target = target;

    // Throws if a view is missing from the layout or has another type.
    target.mLottieAnim = Utils.findRequiredViewAsType(source, R.id.lottie_anim, "field 'mLottieAnim'", LottieAnimationView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", LinearLayout.class);
    target.mProgressRedEnvelopeTimes = Utils.findRequiredViewAsType(source, R.id.progress_red_envelope_times, "field 'mProgressRedEnvelopeTimes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicRedEnvelopeFrontDialog target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to these views once the bindings are
    // released.
    target.mLottieAnim = null;
    target.mProgressLayout = null;
    target.mProgressRedEnvelopeTimes = null;
  }
}
