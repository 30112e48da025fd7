/*
 * RedBagConfigPresenter.requestAd fills the container from getAdContainerView when its attached
 * page implements this.
 */
package com.velvolor.sdk.adcore;

import android.view.ViewGroup;

/**
 * A screen that offers a container for an ad, with the margins it wants around the ad.
 */
public interface AdContainerProvider {

    ViewGroup getAdContainerView();

    int[] getAdMargins();
}
