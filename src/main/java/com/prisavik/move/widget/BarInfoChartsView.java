/*
 * Draws a titled bar chart from data given to setData(), which replaces the arrays and asks for a
 * redraw. All sizes follow the view's height, and the bars are scaled to the largest value.
 */
package com.prisavik.move.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bar chart with a title: one bar per value, its height against the largest value, the value
 * over it and its label under it.
 */
public class BarInfoChartsView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String title = "";
    private String[] labels = new String[0];
    private float[] values = new float[0];

    public BarInfoChartsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(String title, String[] labels, float[] values) {
        this.title = title;
        // The arrays are kept as passed, not copied, so later changes to them show on the next
        // draw.
        this.labels = labels;
        this.values = values;
        invalidate();
    }

    public float[] getValues() {
        return values;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float textSize = getHeight() / 10f;
        paint.setTextSize(textSize);
        paint.setColor(Color.rgb(0x33, 0x33, 0x33));
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(title, 0, textSize, paint);
        if (values.length == 0) {
            return;
        }
        // Text is a tenth of the height: at 200 px it is 20, and the bars run from 52 down to a
        // baseline at 172, leaving room for the title and the labels.
        float top = textSize * 2.6f, bottom = getHeight() - textSize * 1.4f;
        float slot = getWidth() / (float) values.length;
        float most = 0;
        for (float v : values) most = Math.max(most, v);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < values.length; i++) {
            // With a maximum of 80, a value of 40 fills half the bar area; if all values are zero
            // or less, every bar is flat.
            float height = most <= 0 ? 0 : (bottom - top) * values[i] / most;
            float cx = slot * i + slot / 2;
            paint.setColor(Color.rgb(0xFF, 0x6B, 0x22));
            canvas.drawRect(cx - slot / 4, bottom - height, cx + slot / 4, bottom, paint);
            paint.setColor(Color.rgb(0x66, 0x66, 0x66));
            // Zero and negative values get no number above their bar.
            if (values[i] > 0) {
                canvas.drawText(new java.text.DecimalFormat("#.#").format(values[i]), cx, bottom - height - textSize / 3, paint);
            }
            // Values past the end of labels are drawn without a label.
            if (i < labels.length) {
                canvas.drawText(labels[i], cx, getHeight() - textSize / 4, paint);
            }
        }
    }
}
