/*
 * White tabs for a dark background: the selected tab is solid white and the others are white at
 * 0x99 alpha.
 */
package com.example.exerciseui.adapter;

import android.content.Context;
import android.graphics.Color;

/**
 * TabAdapter in white, for tabs over a dark header.
 */
public class TabWhiteAdapter extends TabAdapter {

    public TabWhiteAdapter(Context context) {
        super(context);
    }

    @Override
    protected int[] textColors() {
        // Same order as the parent class: selected colour first, then the colour of the other
        // tabs.
        return new int[]{Color.WHITE, Color.argb(0x99, 0xFF, 0xFF, 0xFF)};
    }
}
