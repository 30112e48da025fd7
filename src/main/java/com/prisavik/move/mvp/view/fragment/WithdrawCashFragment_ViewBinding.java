/*
 * Binds WithdrawCashFragment's open image and ad container, and routes clicks on the open and
 * close views to onViewClicked(View), which branches on the view id. unbind nulls the two fields
 * and detaches both listeners, and it may be called only once.
 */
package com.prisavik.move.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisavik.move.R;

public class WithdrawCashFragment_ViewBinding implements Unbinder {
    public WithdrawCashFragment target;

    /**
     * Kept so unbind can remove the listeners. closeView has no matching fragment field, so this
     * is the only reference to it here.
     */
    public View openView;
    public View closeView;

    @UiThread
    public WithdrawCashFragment_ViewBinding(final WithdrawCashFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ivOpen, "field 'ivOpen' and method 'onViewClicked'");
        target.ivOpen = Utils.castView(view, R.id.ivOpen, "field 'ivOpen'", ImageView.class);
        openView = view;
        // Both listeners share the debounce gate, so a quick open-then-close pair reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.mFlAdContainer, "field 'mFlAdContainer'", FrameLayout.class);
        // The close view is looked up only to attach the click handler. Its description names just
        // the method.
        view = Utils.findRequiredView(source, R.id.iv_close_popup, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawCashFragment target = this.target;
        // A second unbind throws IllegalStateException here, because the first call cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivOpen = null;
        target.mFlAdContainer = null;

        openView.setOnClickListener(null);
        openView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
