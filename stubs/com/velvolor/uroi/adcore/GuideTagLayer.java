// Stand-in for the SmartGuide guide library's tagged layer (renamed into this package): one step
// of a guide, with the provider of its highlight and its callback; show() puts it on screen.
package com.velvolor.uroi.adcore;

import aiven.guide.view.SmartGuide;

public class GuideTagLayer {
    private final SmartGuide guide;
    private final String tag;
    private SmartGuide.Xl<HighlightLayer> layerProvider;
    private SmartGuide.ba callback;

    public GuideTagLayer(SmartGuide guide, String tag) {
        this.guide = guide;
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public SmartGuide.ba getCallback() {
        return callback;
    }

    public void setLayerProvider(SmartGuide.Xl<HighlightLayer> layerProvider) {
        this.layerProvider = layerProvider;
    }

    public void setCallback(SmartGuide.ba callback) {
        this.callback = callback;
    }

    public void show() {
        guide.show(this, layerProvider == null ? null : layerProvider.Xl());
    }
}
