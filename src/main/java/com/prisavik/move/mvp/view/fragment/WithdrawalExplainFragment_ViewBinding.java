/*
 * Binds WithdrawalExplainFragment's explain TextView from a view tree and clears it on unbind. The
 * layout must contain that view id, and a second unbind throws.
 */
package com.prisavik.move.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisavik.move.R;

public class WithdrawalExplainFragment_ViewBinding implements Unbinder {
    public WithdrawalExplainFragment target;

    @UiThread
    public WithdrawalExplainFragment_ViewBinding(WithdrawalExplainFragment target, View source) {
        this.target = target;

        target.mTvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'mTvExplain'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawalExplainFragment target = this.target;
        // A null target marks the bindings as already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvExplain = null;
    }
}
