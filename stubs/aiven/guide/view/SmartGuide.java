// Stand-in for the SmartGuide guide library (aiven.guide.view), which no registry serves: a mask
// over the activity with a hole around the highlighted view. A tap on the hole or on the mask
// reaches the layer's callback; ba() takes the mask off and tells the callback the guide is done.
package aiven.guide.view;

import android.app.Activity;
import android.view.ViewGroup;

import aiven.guide.view.layer.GuidView;

import com.velvolor.uroi.adcore.GuideTagLayer;
import com.velvolor.uroi.adcore.HighlightLayer;

public class SmartGuide {
    private final Activity activity;
    private int maskColor = 0x99000000;
    private GuideTagLayer layer;
    private GuidView guidView;

    private SmartGuide(Activity activity) {
        this.activity = activity;
    }

    public static SmartGuide Xl(Activity activity) {
        return new SmartGuide(activity);
    }

    public SmartGuide Xl(int maskColor) {
        this.maskColor = maskColor;
        return this;
    }

    public GuideTagLayer Xl(String tag) {
        layer = new GuideTagLayer(this, tag);
        return layer;
    }

    /** Adds the mask of layer over the activity's content. */
    public void show(GuideTagLayer layer, HighlightLayer highlight) {
        this.layer = layer;
        guidView = new GuidView(activity, maskColor, highlight);
        guidView.setOnTapListener(inHole -> {
            ba callback = layer.getCallback();
            if (callback == null) {
                return;
            }
            if (inHole) {
                callback.Xl(this, guidView, layer.getTag());
            } else {
                callback.ba(this, guidView, layer.getTag());
            }
        });
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(guidView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Takes the mask off and tells the callback that the guide is done. */
    public void ba() {
        if (guidView == null) {
            return;
        }
        ((ViewGroup) guidView.getParent()).removeView(guidView);
        guidView = null;
        if (layer != null && layer.getCallback() != null) {
            layer.getCallback().Xl();
        }
    }

    /** Gives the layer its highlight. */
    public interface Xl<T> {
        T Xl();
    }

    /** Told of taps on the hole (Xl) and on the mask (ba), and when the guide is done. */
    public abstract static class ba {
        public abstract void Xl(SmartGuide smartGuide, GuidView layer, String tag);

        public abstract void ba(SmartGuide smartGuide, GuidView layer, String tag);

        public void Xl() {
        }

        public abstract boolean Xl(SmartGuide smartGuide);
    }
}
