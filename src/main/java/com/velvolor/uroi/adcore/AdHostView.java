/*
 * Screens that host ad tasks supply the parent view, container and layout for ads and receive the
 * load, close and failure callbacks that AdHostEvents delivers.
 */
package com.velvolor.uroi.adcore;

import android.view.ViewGroup;

/**
 * A screen that hosts ad tasks and hears about their ads.
 */
public interface AdHostView {

    ViewGroup getAdParentView();

    ViewGroup getAdContainerView();

    int getAdLayoutId();

    /** An ad is loaded and kept under cacheKey. */
    void onAdLoad(String cacheKey);

    void onAdClose();

    void onMessage(String text);

    void onLoadFailed();

    void onCountChanged(int count);
}
