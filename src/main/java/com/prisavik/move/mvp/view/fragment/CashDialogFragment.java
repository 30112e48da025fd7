/*
 * Shows a full-screen dialog whose progress bar fills from zero to its maximum over 3000 ms, or
 * 8888 ms when longDuration is set. When the fill ends, the dialog dismisses itself and calls
 * resultListener.onDismiss. Tapping iv_close strips the animator's listeners and cancels it before
 * dismissing and notifying, so the listener hears one dismissal whichever path closes the dialog.
 * onDestroyView does the same strip-and-cancel without notifying. Touches outside the dialog do
 * not close it.
 */
package com.prisavik.move.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.Unbinder;

import com.prisavik.move.R;
import com.face.base.framework.BaseMvpDialogFragment;
import com.face.base.framework.BasePresenter;
import com.velvolor.uroi.adcore.OnCashDialogDismissListener;

import java.util.List;

public class CashDialogFragment extends BaseMvpDialogFragment {

    @BindView(R.id.pb_splash)
    public ProgressBar pb_splash;

    @BindView(R.id.iv_close)
    public View iv_close;

    public ObjectAnimator progressAnimator;
    public Unbinder unbinder;

    public OnCashDialogDismissListener resultListener;
    // When set, the progress bar runs for 8888 ms instead of 3000 ms
    public boolean longDuration;

    public static CashDialogFragment newInstance() {
        Bundle args = new Bundle();
        CashDialogFragment fragment = new CashDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Takes effect only if called before initData, because the duration is fixed when the animator
     * is built there.
     */
    public void setLongDuration(boolean longDuration) {
        this.longDuration = longDuration;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cash;
    }

    @Override
    public void initData() {
        int max = pb_splash.getMax();
        // Animating the "progress" property makes the animator call the bar's setProgress on each
        // frame, from 0 up to the bar's current max.
        progressAnimator = ObjectAnimator.ofInt(pb_splash, "progress", 0, max);
        if (!longDuration) {
            progressAnimator.setDuration(3000);
        } else {
            progressAnimator.setDuration(8888);
        }
        progressAnimator.start();


        // The listener is added after start(), which still works because the end callback arrives
        // on a later frame.
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                super.onAnimationEnd(animation, isReverse);
                // The state-loss variant keeps the dismissal from throwing if the host's state has
                // already been saved by the time the animation ends.
                dismissAllowingStateLoss();
                if (resultListener != null) {
                    resultListener.onDismiss();
                }

            }
        });

        iv_close.setOnClickListener(v -> {
            if (progressAnimator != null) {
                // Without its end listener, so the dismissal below is reported once.
                progressAnimator.removeAllListeners();
                progressAnimator.cancel();
            }
            dismissAllowingStateLoss();
            if (resultListener != null) {
                resultListener.onDismiss();
            }
        });
    }

    @Override
    public void setupListeners(View view) {

    }

    @Override
    public void attachPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void configureDialog(View view) {
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.dialog_full_screen);
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the bound views, which happens before the animator is cancelled below;
        // the animator keeps its own reference to pb_splash.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
        if (progressAnimator != null) {
            // A view torn down is no dismissal of the user's.
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
        }
    }
}
