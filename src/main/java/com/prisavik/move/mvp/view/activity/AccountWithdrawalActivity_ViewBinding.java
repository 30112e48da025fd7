/*
 * ButterKnife-style view binding for the account withdrawal page. The constructor looks up each
 * required view in the source tree and writes it into the activity's fields. It also hangs one
 * debouncing listener on each of five clickable views that forwards to onViewClicked, keeping
 * those views in clickViews. unbind clears every field and listener and may run only once.
 */
package com.prisavik.move.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.prisavik.move.R;

/**
 * Binds the account withdrawal page's views; ll_return, the personal entry, txt_detail,
 * withdrawal_btn and rl_wx_login call onViewClicked.
 */
public class AccountWithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  public AccountWithdrawalActivity target;

  /**
   * Kept in the same order as the ids array, so index 3 is withdrawal_btn and index 4 is
   * rl_wx_login.
   */
  public View[] clickViews;

  @UiThread
  public AccountWithdrawalActivity_ViewBinding(AccountWithdrawalActivity target) {
    // Binding from the window's decor view lets every id in the activity's layout be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountWithdrawalActivity_ViewBinding(final AccountWithdrawalActivity target, View source) {
    this.target = target;

    target.rcWithdrawal = Utils.findRequiredViewAsType(source, R.id.rc_withdrawal, "field 'rcWithdrawal'", RecyclerView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.txt_balance, "field 'mTvBalance'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'mTvMoney'", TextView.class);
    target.mTvWithdrawText = Utils.findRequiredViewAsType(source, R.id.txt_withdraw_text, "field 'mTvWithdrawText'", TextView.class);
    target.mTextSwitcher = Utils.findRequiredViewAsType(source, R.id.tips_switcher, "field 'mTextSwitcher'", TextSwitcher.class);
    target.mIvSwitcher = Utils.findRequiredViewAsType(source, R.id.iv_switcher, "field 'mIvSwitcher'", ImageView.class);
    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'mLottieAnimationView'", LottieAnimationView.class);
    // The order matters: the two fields assigned after the loop take their views from clickViews
    // by index.
    int[] ids = {R.id.ll_return, R.id.tv_personal, R.id.txt_detail, R.id.withdrawal_btn, R.id.rl_wx_login};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // findRequiredView throws when the id is missing from source, so a layout without any of
      // these views fails here at bind time.
      View view = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      clickViews[i] = view;
      // DebouncingOnClickListener drops a click that closely follows another, so a fast double tap
      // reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    // Reuses the view already found in the loop and only checks its type.
    target.mRlWxLogin = Utils.castView(clickViews[4], R.id.rl_wx_login, "field 'mRlWxLogin'", RelativeLayout.class);
    // Stored as a plain View, with no type check.
    target.mWithdrawalBtn = clickViews[3];
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountWithdrawalActivity target = this.target;
    // unbind may run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcWithdrawal = null;
    target.mTvBalance = null;
    target.mTvMoney = null;
    target.mTvWithdrawText = null;
    target.mRlWxLogin = null;
    target.mWithdrawalBtn = null;
    target.mTextSwitcher = null;
    target.mIvSwitcher = null;
    target.mLottieAnimationView = null;

    // Listeners are detached so the views no longer call back into the activity after unbinding.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
