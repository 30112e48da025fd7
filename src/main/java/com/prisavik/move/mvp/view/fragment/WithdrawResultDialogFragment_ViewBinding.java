/*
 * Wires WithdrawResultDialogFragment's fields and click handling to a view tree. The constructor
 * looks up each required view by id, stores four of them in the fragment and sends clicks on the
 * OK and close views to the fragment's onClick. unbind undoes this once, and a second call throws.
 */
package com.prisavik.move.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.prisavik.move.R;

public class WithdrawResultDialogFragment_ViewBinding implements Unbinder {
    public WithdrawResultDialogFragment target;

    /**
     * Kept only so that unbind can detach the click listeners.
     */
    public View okView;
    public View closeView;

    @UiThread
    public WithdrawResultDialogFragment_ViewBinding(final WithdrawResultDialogFragment target, View source) {
        this.target = target;

        View view;
        // The OK view is both a field and a click target, so one lookup serves both; ButterKnife's
        // Utils throws if a required view is missing.
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
        target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
        okView = view;
        // Debouncing drops rapid repeat clicks, and the fragment's switch on view id tells OK
        // apart from close.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_tips2 = Utils.findRequiredViewAsType(source, R.id.tv_tips2, "field 'tv_tips2'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.mLottieAnim = Utils.findRequiredViewAsType(source, R.id.lottie_anim, "field 'mLottieAnim'", LottieAnimationView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawResultDialogFragment target = this.target;
        // target doubles as the bound flag, where null means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_ok = null;
        target.tv_tips2 = null;
        target.tv_num = null;
        target.mLottieAnim = null;

        okView.setOnClickListener(null);
        okView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
