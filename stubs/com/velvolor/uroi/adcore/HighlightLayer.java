// Stand-in for the SmartGuide guide library's highlight (renamed into this package): the view the
// guide's hole is cut around, and the hole's corner radius in px.
package com.velvolor.uroi.adcore;

import android.view.View;

public class HighlightLayer {
    private View targetView;
    private int cornerRadius;

    public static HighlightLayer create() {
        return new HighlightLayer();
    }

    public View getTargetView() {
        return targetView;
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }
}
