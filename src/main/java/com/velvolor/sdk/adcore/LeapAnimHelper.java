/*
 * Converts all three views' window positions to coordinates within parent, so the envelopes start
 * over from and fly to to however deeply each is nested; each envelope is a plain red square.
 */
package com.velvolor.sdk.adcore;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Flies a few small red envelopes inside parent from one view to another, one after another, and
 * removes each when it lands.
 */
public class LeapAnimHelper {

    public static void startLeapAnim(Context context, int count, ViewGroup parent, View from, View to) {
        if (context == null || parent == null || from == null || to == null) {
            return;
        }
        int[] origin = new int[2];
        int[] start = new int[2];
        int[] end = new int[2];
        parent.getLocationInWindow(origin);
        from.getLocationInWindow(start);
        to.getLocationInWindow(end);
        // 24 dp in pixels: at density 3 this is 72 px.
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            ImageView envelope = new ImageView(context);
            envelope.setImageDrawable(new ColorDrawable(Color.RED));
            parent.addView(envelope, new ViewGroup.LayoutParams(size, size));
            envelope.setX(start[0] - origin[0]);
            envelope.setY(start[1] - origin[1]);
            // Each envelope waits 100 ms more than the last, so with count 3 they leave at 0, 100
            // and 200 ms and the last lands at 800 ms; its left edge ends at the target's
            // horizontal centre.
            envelope.animate()
                    .x(end[0] - origin[0] + to.getWidth() / 2f)
                    .y(end[1] - origin[1])
                    .setStartDelay(i * 100L)
                    .setDuration(600)
                    .withEndAction(() -> parent.removeView(envelope))
                    .start();
        }
    }
}
