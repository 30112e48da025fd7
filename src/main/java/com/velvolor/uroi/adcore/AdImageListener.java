/*
 * Receives the result of one GCC image request started by AdContainer.loadImage and keeps that
 * call's arguments. On failure it posts an AdImageRetryTask to the UI thread with the same
 * arguments. On success it applies the scale type, drops the placeholder background, hides the
 * container's loading view if asked, and tells the container's image callback that the image
 * loaded.
 */
package com.velvolor.uroi.adcore;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.money.common.utils.thread.ThreadPool;
import com.ui.o.GCC;

class AdImageListener extends GCC.BGCLC {
    final AdContainer container;
    final Context context;
    final ImageView view;

    final String url;
    final ImageView.ScaleType scaleType;
    final boolean hideLoading;
    /**
     * retryCount is the number of failures before this request. extraFlag is only carried back
     * into loadImage.
     */
    final int retryCount, extraFlag;

    AdImageListener(AdContainer container, Context ctx, ImageView view, String url, ImageView.ScaleType scaleType, boolean hideLoading, int retry, int flag) {
        this.container = container;
        this.context = ctx;
        this.view = view;
        this.url = url;
        this.scaleType = scaleType;
        this.hideLoading = hideLoading;
        this.retryCount = retry;
        this.extraFlag = flag;
    }

    @Override
    public boolean onException(@Nullable Exception e, @Nullable Drawable model) {
        // The retry is posted rather than run here, so the clear and reload happen on the UI
        // thread.
        ThreadPool.runUITask(new AdImageRetryTask(this));
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource) {
        view.setScaleType(scaleType);
        // Removes the placeholder background that AdContainer set before loading.
        view.setBackground(null);
        if (hideLoading) {
            container.hideLoading();
        }
        if (container.imageCallback != null) {
            container.imageCallback.onImageReady(view, true);
        }
        return false;
    }
}
