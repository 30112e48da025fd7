/*
 * Forwards both counts to RedEnvelopeManager's shared instance on every call, so readers always
 * get its current values and nothing is cached here. The opened count is read from the stage, and
 * the pending count from the receive count.
 */
package com.velvolor.common.adcore;

import com.velvolor.sdk.adcore.RedEnvelopeManager;

/**
 * The shake activity's counts under the names the envelope dialog reads: envelopes opened so far
 * and full cash bags waiting (RedEnvelopeManager's stage and receive count).
 */
public class RedEnvelopeRecord {

    private static final RedEnvelopeRecord INSTANCE = new RedEnvelopeRecord();

    public static RedEnvelopeRecord getInstance() {
        return INSTANCE;
    }

    public int getOpenedTimes() {
        return RedEnvelopeManager.getInstance().getStage();
    }

    public int getPendingCount() {
        return RedEnvelopeManager.getInstance().getReceiveCount();
    }
}
