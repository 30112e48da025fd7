/*
 * The flag is public and final, so reading openAd directly or through isOpenAd gives the same
 * value.
 */
package com.prisavik.move.bean.event;

/**
 * Asks the shake page for a basic envelope, or (openAd) tells it the envelope was opened behind an
 * ad.
 */
public class BasicRedEnvelopeEvent {
    public final boolean openAd;

    public BasicRedEnvelopeEvent(boolean openAd) {
        this.openAd = openAd;
    }

    public boolean isOpenAd() {
        return openAd;
    }
}
