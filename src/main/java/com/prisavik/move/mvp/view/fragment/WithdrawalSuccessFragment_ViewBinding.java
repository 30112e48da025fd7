/*
 * Binds WithdrawalSuccessFragment's two text fields and routes taps on the OK view to
 * onKnowClicked. unbind nulls the fields and detaches the listener, and it throws if called twice.
 */
package com.prisavik.move.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisavik.move.R;

public class WithdrawalSuccessFragment_ViewBinding implements Unbinder {
    public WithdrawalSuccessFragment target;

    /**
     * Held so that unbind can remove the click listener.
     */
    public View okView;

    @UiThread
    public WithdrawalSuccessFragment_ViewBinding(final WithdrawalSuccessFragment target, View source) {
        this.target = target;

        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mTvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'mTvSend'", TextView.class);

        View view;
        // The OK view has no field of its own and is looked up only for the click.
        view = Utils.findRequiredView(source, R.id.tv_withdraw_ok, "method 'onKnowClicked'");
        okView = view;
        // Debouncing drops rapid repeat taps before they reach onKnowClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onKnowClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawalSuccessFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail fast.
        this.target = null;

        target.mTvMoney = null;
        target.mTvSend = null;

        okView.setOnClickListener(null);
        okView = null;
    }
}
