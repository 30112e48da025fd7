/*
 * Adds nothing to InterstitialAdTask; the constructor hands all arguments straight up.
 */
package com.velvolor.uroi.adcore;

/**
 * InterstitialAdTask under the name the walk page uses.
 */
public class InterstitialAdHelper extends InterstitialAdTask {

    public InterstitialAdHelper(Object host, long adId, String... names) {
        super(host, adId, names);
    }
}
