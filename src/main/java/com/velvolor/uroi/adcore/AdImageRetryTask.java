/*
 * Runs on the UI thread after a failed load: it clears GCC's request on the view, then calls
 * loadImage again with the retry count raised by one.
 */
package com.velvolor.uroi.adcore;

import com.ui.o.GCC;

class AdImageRetryTask implements Runnable {
    private final AdImageListener listener;

    AdImageRetryTask(AdImageListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            // If clearing throws, no retry is made and the image callback is not told.
            GCC.clear(listener.context, listener.view);
        } catch (Exception ignored) {
            return;
        }
        listener.container.loadImage(listener.url, listener.view, listener.scaleType, listener.hideLoading, listener.retryCount + 1, listener.extraFlag);
    }
}
