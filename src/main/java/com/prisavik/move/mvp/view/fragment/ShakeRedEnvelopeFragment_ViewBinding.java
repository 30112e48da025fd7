/*
 * Connects a ShakeRedEnvelopeFragment to the views of its inflated layout and later disconnects
 * it. The constructor finds each view in source by its id, checks its class where one is given,
 * and writes it into the matching field of the fragment. unbind() reverses this by setting every
 * one of those fields to null and forgetting the fragment. The two go in pairs: construct once
 * after the layout exists, then call unbind() once when the views go away. Keep both lists of
 * fields in step when a field is added or removed.
 */
package com.prisavik.move.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.prisavik.move.R;

public class ShakeRedEnvelopeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being served; it turns null in unbind(), which is how a second unbind is
   * detected.
   */
  public ShakeRedEnvelopeFragment target;

  @UiThread
  public ShakeRedEnvelopeFragment_ViewBinding(ShakeRedEnvelopeFragment target, View source) {
    this.target = target;

    // Throws if a view is missing from the layout or has another type.
    target.ctlParent = Utils.findRequiredViewAsType(source, R.id.ctl_parent, "field 'ctlParent'", ViewGroup.class);
    target.mImgCashRedIcon = Utils.findRequiredViewAsType(source, R.id.img_cash_red_icon, "field 'mImgCashRedIcon'", ImageView.class);
    // Bound as a plain View with no class check, so the layout may use any view type for this id.
    target.v_start_point = Utils.findRequiredView(source, R.id.v_start_point, "field 'v_start_point'");
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mShakeReceiveCash = Utils.findRequiredViewAsType(source, R.id.Shake_receive_cash, "field 'mShakeReceiveCash'", ImageView.class);
    // Checked against LottieAnimationView, so the layout must declare that class, or a subclass,
    // for this id.
    target.mLottieAnim = Utils.findRequiredViewAsType(source, R.id.lottie_anim, "field 'mLottieAnim'", LottieAnimationView.class);
    target.mTvCashRedEnvelopeTips = Utils.findRequiredViewAsType(source, R.id.txt_cash_redenvelope_tips, "field 'mTvCashRedEnvelopeTips'", TextView.class);
    target.mTvReceive = Utils.findRequiredViewAsType(source, R.id.txt_tv_receive, "field 'mTvReceive'", TextView.class);
    target.mCashAmount = Utils.findRequiredViewAsType(source, R.id.txt_Cash_amount, "field 'mCashAmount'", TextView.class);
    target.mNumberOfGoldCoins = Utils.findRequiredViewAsType(source, R.id.txt_number_of_gold_coins, "field 'mNumberOfGoldCoins'", TextView.class);
    target.mGoldCoinExchange = Utils.findRequiredViewAsType(source, R.id.txt_gold_coin_exchange, "field 'mGoldCoinExchange'", TextView.class);
    target.mRlGoldCoinExchange = Utils.findRequiredViewAsType(source, R.id.rl_gold_coin_exchange, "field 'mRlGoldCoinExchange'", RelativeLayout.class);
    target.mRlCashLayout = Utils.findRequiredViewAsType(source, R.id.rl_cash_layout, "field 'mRlCashLayout'", RelativeLayout.class);
    target.mTvStageOne = Utils.findRequiredViewAsType(source, R.id.txt_tv_stage_one, "field 'mTvStageOne'", TextView.class);
    target.mTvStageTwo = Utils.findRequiredViewAsType(source, R.id.txt_tv_stage_two, "field 'mTvStageTwo'", TextView.class);
    target.mTvStageThree = Utils.findRequiredViewAsType(source, R.id.txt_tv_stage_three, "field 'mTvStageThree'", TextView.class);
    target.mRuleDescription = Utils.findRequiredViewAsType(source, R.id.txt_rule_description, "field 'mRuleDescription'", TextView.class);
    target.mWithdraw = Utils.findRequiredViewAsType(source, R.id.txt_withdraw, "field 'mWithdraw'", TextView.class);
    target.mFrequency = Utils.findRequiredViewAsType(source, R.id.txt_frequency, "field 'mFrequency'", TextView.class);
    target.mTvDaysReminder = Utils.findRequiredViewAsType(source, R.id.txt_tv_days_reminder, "field 'mTvDaysReminder'", TextView.class);
    target.mRemind = Utils.findRequiredViewAsType(source, R.id.ll_remind, "field 'mRemind'", LinearLayout.class);
    // The last lookup; every field set above needs its matching null in unbind().
    target.mTextSwitcher = Utils.findRequiredViewAsType(source, R.id.textSwitcher, "field 'mTextSwitcher'", TextSwitcher.class);
  }

  /**
   * A subclass that overrides unbind() must call this one, or the fields below stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first, because the field is cleared below while the fragment's fields
    // still need nulling.
    ShakeRedEnvelopeFragment target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding already counts as unbound while the fragment is
    // handled next.
    this.target = null;

    // From here on the fragment holds none of the bound views; its code gets null from these
    // fields after unbind().
    target.ctlParent = null;
    target.mImgCashRedIcon = null;
    target.v_start_point = null;
    target.mProgressBar = null;
    target.mShakeReceiveCash = null;
    target.mLottieAnim = null;
    target.mTvCashRedEnvelopeTips = null;
    target.mTvReceive = null;
    target.mCashAmount = null;
    target.mNumberOfGoldCoins = null;
    target.mGoldCoinExchange = null;
    target.mRlGoldCoinExchange = null;
    target.mRlCashLayout = null;
    target.mTvStageOne = null;
    target.mTvStageTwo = null;
    target.mTvStageThree = null;
    target.mRuleDescription = null;
    target.mWithdraw = null;
    target.mFrequency = null;
    target.mTvDaysReminder = null;
    target.mRemind = null;
    target.mTextSwitcher = null;
  }
}
