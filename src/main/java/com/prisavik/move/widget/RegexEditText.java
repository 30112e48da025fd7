/*
 * An EditText with only the attribute constructor, so it is created by layout inflation; it adds
 * no checks itself.
 */
package com.prisavik.move.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The weight field of the add-weight dialog; the dialog checks its text against the weight
 * pattern when confirmed.
 */
public class RegexEditText extends EditText {

    public RegexEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
