/*
 * A plain TextView with both the code and the XML constructor; it adds no behaviour of its own.
 */
package com.prisavik.move.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The walk page's "breathe" button label; the page itself runs the breathing scale animation on
 * its parent.
 */
public class BreatheTextView extends TextView {

    public BreatheTextView(Context context) {
        super(context);
    }

    public BreatheTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
