/*
 * Wires WalkAroundFragment's fields to the views of an already inflated layout and routes the
 * confirm-weight button to onSureWeightClicked. The constructor looks up nine views in source by
 * id, checking each one's class, and attaches one debounced click listener. unbind reverses this
 * by nulling the fragment's fields and detaching that listener. Build the binding once per
 * inflated view and unbind it at most once, because the target field also marks whether the
 * binding is still live.
 */
package com.prisavik.move.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisavik.move.R;
import com.prisavik.move.widget.BarInfoChartsView;
import com.prisavik.move.widget.DashboardPointView;

public class WalkAroundFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment while bound. unbind sets it to null, and that null is how a second unbind
     * call is detected.
     */
    public WalkAroundFragment target;

    /**
     * Kept only so unbind can detach the listener. The fragment gets no field for this view, since
     * the binding string names just the method.
     */
    public View sureWeightView;

    @UiThread
    public WalkAroundFragment_ViewBinding(final WalkAroundFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, with the quoted description in its message, if the id is missing
        // from source or the view is of another class. The calorie field reads id mTvCalorie.
        target.tvCalorieCount = Utils.findRequiredViewAsType(source, R.id.mTvCalorie, "field 'tvCalorieCount'", TextView.class);
        target.tvTimeCount = Utils.findRequiredViewAsType(source, R.id.tvTimeCount, "field 'tvTimeCount'", TextView.class);
        target.tvKmCount = Utils.findRequiredViewAsType(source, R.id.tvKmCount, "field 'tvKmCount'", TextView.class);
        target.dashBoardView = Utils.findRequiredViewAsType(source, R.id.dashBoardView, "field 'dashBoardView'", DashboardPointView.class);
        target.ivGo = Utils.findRequiredViewAsType(source, R.id.ivGo, "field 'ivGo'", ImageView.class);
        target.mWeightCharts = Utils.findRequiredViewAsType(source, R.id.mWeightCharts, "field 'mWeightCharts'", BarInfoChartsView.class);
        target.mStepCharts = Utils.findRequiredViewAsType(source, R.id.mStepCharts, "field 'mStepCharts'", BarInfoChartsView.class);
        target.mCaloriesCharts = Utils.findRequiredViewAsType(source, R.id.mCaloriesCharts, "field 'mCaloriesCharts'", BarInfoChartsView.class);
        target.mEtWeight = Utils.findRequiredViewAsType(source, R.id.mEtWeight, "field 'mEtWeight'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mSureWeight, "method 'onSureWeightClicked'");
        sureWeightView = view;
        // The debouncing listener drops a repeat click that arrives before the main thread
        // re-enables clicks, so a fast double tap calls onSureWeightClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSureWeightClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WalkAroundFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before touching the fields means any later unbind call stops at the
        // check above instead of running this body again.
        this.target = null;

        target.tvCalorieCount = null;
        target.tvTimeCount = null;
        target.tvKmCount = null;
        target.dashBoardView = null;
        target.ivGo = null;
        target.mWeightCharts = null;
        target.mStepCharts = null;
        target.mCaloriesCharts = null;
        target.mEtWeight = null;

        // Removing the listener drops the anonymous class's reference to the fragment, so the view
        // tree no longer keeps the fragment reachable.
        sureWeightView.setOnClickListener(null);
        sureWeightView = null;
    }
}
