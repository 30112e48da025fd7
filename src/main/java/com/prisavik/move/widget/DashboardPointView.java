/*
 * Shows progress as a ring of dots: setValue() stores value, max and caption and asks for a
 * redraw, and onDraw() lights getLitPoints() dots from the start of the arc.
 */
package com.prisavik.move.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dial of POINTS dots along a 270° arc: the share value/max of them is lit, and the value is
 * written under the dial.
 */
public class DashboardPointView extends View {
    private static final int POINTS = 40;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float value;
    /**
     * Starts at 1, so a draw before setValue() lights no dots.
     */
    private float max = 1;
    private String text = "";

    public DashboardPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValue(float value, float max, String text) {
        this.value = value;
        this.max = max;
        this.text = text;
        invalidate();
    }

    /** How many dots are lit. */
    public int getLitPoints() {
        // Clamped and truncated: 600 of 1200 lights 20 dots, 1199 of 1200 lights 39, anything over
        // max lights all 40, and a max of 0 or less lights none.
        return max <= 0 ? 0 : (int) (POINTS * Math.min(1f, Math.max(0f, value / max)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.85f;
        int lit = getLitPoints();
        for (int i = 0; i < POINTS; i++) {
            // Dots are spaced evenly from 135° to 405°. The canvas y axis points down, so the arc
            // starts lower left, passes over the top and ends lower right, leaving the gap at the
            // bottom.
            double angle = Math.toRadians(135 + 270.0 * i / (POINTS - 1));
            paint.setColor(i < lit ? Color.rgb(0xFF, 0x6B, 0x22) : Color.rgb(0xE0, 0xE0, 0xE0));
            canvas.drawCircle(cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)),
                    radius / 24, paint);
        }
        paint.setColor(Color.rgb(0x33, 0x33, 0x33));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(radius / 6);
        // The caption sits in that gap, 0.8 of the radius below the centre.
        canvas.drawText(text, cx, cy + radius * 0.8f, paint);
    }
}
