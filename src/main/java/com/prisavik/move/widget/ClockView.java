/*
 * Switches between a fixed text and a countdown; every setter renders again at once, and the tick
 * runnable drives the countdown on the view's message queue.
 */
package com.prisavik.move.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A label that shows its content, or while counting down to the end time, the time left as
 * "mm:ss". It ticks once a second after start() and goes back to the content at the end.
 */
public class ClockView extends TextView {

    public static final int TYPE_COUNTDOWN = 1;

    public int type;
    public String content = "";
    public long endTime;

    /**
     * Reschedules itself only while counting, so the run after the end time shows the content and
     * stops.
     */
    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            refresh();
            if (isCounting()) {
                postDelayed(this, 1000);
            }
        }
    };

    public ClockView(Context context) {
        super(context);
    }

    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
        refresh();
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
        refresh();
    }

    public void start() {
        // Removing the pending tick first keeps repeated start() calls from running two chains.
        removeCallbacks(tick);
        tick.run();
    }

    public boolean isCounting() {
        return type == TYPE_COUNTDOWN && endTime > System.currentTimeMillis();
    }

    public final void refresh() {
        if (isCounting()) {
            // Rounded up to whole seconds: 1500 ms left shows "00:02", so "00:00" never appears
            // while counting.
            long s = (endTime - System.currentTimeMillis() + 999) / 1000;
            setText(String.format("%02d:%02d", s / 60, s % 60));
        } else {
            setText(content);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the tick when the view leaves the window; start() must be called again after it is
        // attached.
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
