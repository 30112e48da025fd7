/*
 * Callbacks from the shake flow to its page, one method for each outcome it reports.
 */
package com.velvolor.sdk.adcore;

/**
 * What the shake presenter tells its page.
 */
public interface ShakeRedEnvelopeView {

    void onReachCeiling();

    void onFirstRedEnvelope(boolean isOpen);

    void showBasicRedEnvelope(String type, boolean isOpen, boolean reset);

    void onActivityEnded();

    void onReloadAfterAd(boolean needLoadAd);
}
