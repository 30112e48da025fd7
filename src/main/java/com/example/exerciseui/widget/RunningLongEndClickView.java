/*
 * Turns an ImageView into a hold-to-end button. On touch down, a ticker runs every STEP_MILLIS,
 * adds to heldMillis, redraws, and reports progress. At HOLD_MILLIS it stops and reports
 * onLongClickEnd. On lift, heldMillis tells a tap from an abandoned hold. onDraw draws heldMillis
 * as a white ring starting at the top. reset cancels the ticker and clears the ring, and it runs
 * on every new touch.
 */
package com.example.exerciseui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * The end button of the running screen: held down for HOLD_MILLIS it fills a ring and reports
 * onLongClickEnd; let go earlier it reports onPressCancel, or onClick for a short tap.
 */
public class RunningLongEndClickView extends ImageView {
    /**
     * At 50 ms per step this takes 30 ticks.
     */
    public static final long HOLD_MILLIS = 1500;
    private static final long STEP_MILLIS = 50;
    /**
     * A release before 300 ms held, fewer than six ticks, counts as a tap.
     */
    private static final long TAP_MILLIS = 300;

    private MyClickListener listener;
    private long heldMillis;
    /**
     * Set on touch down. It is cleared by reset or when the hold completes, so a release after a
     * completed hold reports nothing.
     */
    private boolean pressing;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            heldMillis += STEP_MILLIS;
            invalidate();
            if (listener != null) listener.onProgress();
            // After completion heldMillis stays at its full value, so the full ring remains until
            // reset is called.
            if (heldMillis >= HOLD_MILLIS) {
                pressing = false;
                if (listener != null) listener.onLongClickEnd();
            } else {
                postDelayed(this, STEP_MILLIS);
            }
        }
    };

    public RunningLongEndClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setMyClickListener(MyClickListener listener) {
        this.listener = listener;
    }

    /** Back to the unpressed state. */
    public void reset() {
        removeCallbacks(ticker);
        pressing = false;
        heldMillis = 0;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Clears any ticker still pending from an earlier press before starting a new one.
                reset();
                pressing = true;
                if (listener != null) listener.onPressStart();
                postDelayed(ticker, STEP_MILLIS);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressing) {
                    // A cancel is never counted as a tap, even when it comes early.
                    boolean tap = event.getActionMasked() == MotionEvent.ACTION_UP && heldMillis < TAP_MILLIS;
                    // The view is reset before the listener is called, so the listener sees the
                    // button already unpressed.
                    reset();
                    if (listener != null) {
                        if (tap) listener.onClick();
                        else listener.onPressCancel();
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (heldMillis > 0) {
            // Stroke width is one twelfth of the width, and the ring is inset by half the stroke
            // so the line is not clipped, e.g. a 120 px view has a 10 px stroke inset 5 px.
            float stroke = getWidth() / 12f;
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            ring.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
            // Starts at the top (-90 degrees) and sweeps in proportion, e.g. 750 ms held out of
            // 1500 draws 180 degrees.
            canvas.drawArc(ring, -90, 360f * heldMillis / HOLD_MILLIS, false, paint);
        }
    }

    public interface MyClickListener {
        void onLongClickEnd();

        void onPressStart();

        void onPressCancel();

        void onProgress();

        void onClick();
    }
}
