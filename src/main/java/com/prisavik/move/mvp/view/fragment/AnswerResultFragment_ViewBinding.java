/*
 * Binds the four view fields of AnswerResultFragment to views looked up by id in the source view,
 * and clears them again on unbind.
 */
package com.prisavik.move.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.prisavik.move.R;

public class AnswerResultFragment_ViewBinding implements Unbinder {
  public AnswerResultFragment target;

  @UiThread
  public AnswerResultFragment_ViewBinding(AnswerResultFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view has a different type, so a
    // layout lacking any of these views fails at bind time instead of on later use.
    target.answerMain = Utils.findRequiredViewAsType(source, R.id.cs_answer_main, "field 'answerMain'", ConstraintLayout.class);
    target.answerQuestion = Utils.findRequiredViewAsType(source, R.id.cl_answer_question, "field 'answerQuestion'", ConstraintLayout.class);
    target.tv_red_bag_coin = Utils.findRequiredViewAsType(source, R.id.tv_red_bag_coin, "field 'tv_red_bag_coin'", TextView.class);
    target.lottie_home_tixian = Utils.findRequiredViewAsType(source, R.id.lottie_home_tixian, "field 'lottie_home_tixian'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerResultFragment target = this.target;
    // target is nulled before the fields, so a second unbind throws rather than repeating.
    // Afterwards the fragment's view fields are null, which the null check in showDoublePopup's
    // delayed task allows for.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answerMain = null;
    target.answerQuestion = null;
    target.tv_red_bag_coin = null;
    target.lottie_home_tixian = null;
  }
}
