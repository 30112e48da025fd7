/*
 * Floats by moving translationY through floatTask, which repeats every 40 ms on the view's queue
 * while suspend is true. setSuspend() starts and stops it, and taps reach the listener only while
 * floating.
 */
package com.prisavik.move.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The floating red bag of the walk page: while suspended it bobs up and down (moveSpeed pixels a
 * frame) and a tap reports to the listener.
 */
public class SuspendRedBagView extends ImageView {

    public interface OnRedBagClickListener {
        void onRedBagClick();
    }

    public boolean suspend;
    public int moveSpeed = 1;
    public int offset;
    public int direction = 1;
    public OnRedBagClickListener listener;

    public final Runnable floatTask = new Runnable() {
        @Override
        public void run() {
            if (!suspend) {
                return;
            }
            // The offset turns back at 12 px either way. At speed 1 it swings between 12 and -12,
            // each way in about a second; at speed 5 it turns at 15.
            offset += direction * moveSpeed;
            if (Math.abs(offset) >= 12) {
                direction = -direction;
            }
            setTranslationY(offset);
            postDelayed(this, 40);
        }
    };

    public SuspendRedBagView(Context context) {
        super(context);
        init();
    }

    public SuspendRedBagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        setOnClickListener(v -> {
            // Taps while not floating are ignored.
            if (suspend && listener != null) {
                listener.onRedBagClick();
            }
        });
    }

    public void setSuspend(boolean suspend) {
        this.suspend = suspend;
        // Any pending run is removed first, so repeated calls never stack two loops.
        removeCallbacks(floatTask);
        if (suspend) {
            post(floatTask);
        }
    }

    public void setMoveSpeed(int speed) {
        moveSpeed = speed;
    }

    public void setResourceId(int resId) {
        setImageResource(resId);
    }

    public void setOnRedBagClickListener(OnRedBagClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop on detach; offset and direction are kept, so a later setSuspend(true)
        // resumes from the same place.
        removeCallbacks(floatTask);
        super.onDetachedFromWindow();
    }
}
