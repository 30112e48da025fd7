/*
 * Adds to AdContainerProvider the two calls that show and hide the slot around the time the banner
 * is on screen.
 */
package com.velvolor.uroi.adcore;

import com.velvolor.sdk.adcore.AdContainerProvider;

/**
 * A screen with a banner ad slot: the banner goes into getAdContainerView, showAdLayout makes the
 * slot visible and onAdClose hides it again.
 */
public interface IAdContainerView extends AdContainerProvider {

    void showAdLayout(boolean showBg, boolean showTopMargin);

    void onAdClose();
}
