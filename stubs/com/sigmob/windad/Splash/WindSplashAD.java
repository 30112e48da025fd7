// Stand-in for the Sigmob ad SDK's splash ad (com.sigmob.windad.Splash.WindSplashAD): a load
// succeeds at once unless the request has no placement id; the ad shows as a plain placeholder
// view with a skip button, reports a tap on it as a click, and closes itself after a few seconds.
package com.sigmob.windad.Splash;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sigmob.windad.WindAdError;

public class WindSplashAD {
    /** How long the placeholder stays before it closes, like a splash's countdown. */
    public static final long SHOW_MILLIS = 3000;

    private final WindSplashAdRequest request;
    private final WindSplashADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;
    private FrameLayout view;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void loadAd() {
        loadAd(null);
    }

    /** adm is a bidding payload; the placeholder needs none. */
    public void loadAd(String adm) {
        if (TextUtils.isEmpty(request.placementId)) {
            listener.onSplashAdLoadFail(new WindAdError(600100, "placement id is empty"), request.placementId);
            return;
        }
        loaded = true;
        listener.onSplashAdLoadSuccess(request.placementId);
    }

    public boolean isReady() {
        return loaded && view == null;
    }

    public void show(final ViewGroup container) {
        if (!isReady() || container == null) {
            listener.onSplashAdShowError(new WindAdError(600200, "ad not ready"), request.placementId);
            return;
        }
        final Runnable close = new Runnable() {
            @Override
            public void run() {
                container.removeView(view);
                listener.onSplashAdClose(request.placementId);
            }
        };
        view = new FrameLayout(container.getContext());
        view.setBackgroundColor(0xFF3F51B5);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSplashAdClick(request.placementId);
            }
        });
        TextView skip = new TextView(container.getContext());
        skip.setText("Skip");
        skip.setTextColor(Color.WHITE);
        skip.setBackgroundColor(0x80000000);
        skip.setPadding(24, 12, 24, 12);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(close);
                listener.onSplashAdSkip(request.placementId);
                close.run();
            }
        });
        view.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onSplashAdShow(request.placementId);
        handler.postDelayed(close, SHOW_MILLIS);
    }
}
