/*
 * startRolling() shows the start value at once. A one-second ValueAnimator then rewrites the text
 * on every frame, and a listener writes the final value.
 */
package com.prisavik.move.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * A number that rolls from one value to another over a second, shown with at most two decimals.
 */
public class RollingView extends TextView {

    public ValueAnimator animator;

    public RollingView(Context context) {
        super(context);
    }

    public RollingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reflects only the animator of the latest startRolling() call.
     */
    public boolean isRolling() {
        return animator != null && animator.isRunning();
    }

    public void startRolling(float from, float to) {
        // "0.##" drops trailing zeros: 3.456 shows "3.46" and 2.0 shows "2".
        DecimalFormat format = new DecimalFormat("0.##");
        setText(format.format(from));
        animator = ValueAnimator.ofFloat(from, to).setDuration(1000);
        animator.addUpdateListener(a -> setText(format.format((Float) a.getAnimatedValue())));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Written on end, which also runs on cancel, so the text settles exactly on the
                // target.
                setText(format.format(to));
            }
        });
        animator.start();
    }
}
