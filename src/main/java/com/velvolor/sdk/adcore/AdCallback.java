/*
 * A screen implements these so its reward ad can report back to it and find where to place itself,
 * in a banner container or in an ad container.
 */
package com.velvolor.sdk.adcore;

import android.view.ViewGroup;

/**
 * A screen's view of its reward ad: result, show, click, close, error, and the containers it
 * offers for an ad.
 */
public interface AdCallback {

    /**
     * success tells whether the ad rewarded, complete whether it played to its end, and amount is
     * the reward it names.
     */
    void onAdResult(boolean success, boolean complete, int amount);

    ViewGroup getBannerContainer();

    void onAdError(int code);

    ViewGroup getAdContainerView();

    void onAdShow();

    void onAdClick();

    void onAdClose();
}
