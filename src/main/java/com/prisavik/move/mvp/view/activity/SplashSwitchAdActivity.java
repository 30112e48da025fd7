/*
 * Loads a splash ad through AMngC, shows it full screen for SHOW_MS, then closes. onCreate loads
 * the ad and attaches its view to the container, then schedules close on that view. onDestroy
 * removes that same runnable and releases the ad, so both fields set in onCreate are needed at
 * teardown.
 */
package com.prisavik.move.mvp.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.components.BaseActivity;
import com.prisavik.move.R;
import com.ui.o.AMngC;
import com.velvolor.uroi.adcore.CacheStore;
import com.velvolor.uroi.adcore.EventDispatcher;
import com.velvolor.uroi.adcore.EventReporter;
import com.velvolor.uroi.adcore.SplashAdShowEvent;

/**
 * The splash ad shown when the user comes back to the app after a while (extra "lastTime": the ms
 * away). It shows for SHOW_MS, then returns to the screen underneath.
 */
public class SplashSwitchAdActivity extends BaseActivity {

    public static final String UNIT_ID = "splashSwitch";
    public static final long SHOW_MS = 3000L;
    /**
     * Stays null when loading returns nothing, and then it is never released.
     */
    private Object ad;
    private ViewGroup container;

    private final Runnable close = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_switch_ad);
        final long lastTime = getIntent().getLongExtra("lastTime", 0L);
        container = findViewById(R.id.splash_container);
        ad = AMngC.gA(AMngC.load(this, UNIT_ID, AMngC.SPLASH, new AMngC.Listener() {
            @Override
            public void onShow() {
                // lastTime is in milliseconds and integer division turns it into whole seconds,
                // e.g. 65999 is reported as "65". A missing extra reports "0".
                EventReporter.onEvent("SplashAdShow", "lastTime", String.valueOf(lastTime / 1000),
                        "ifFirst", CacheStore.consumeSplashAdShowFirst() ? "Firstin" : "UnFirstin");
                EventDispatcher.getDefault().post(new SplashAdShowEvent());
            }

            @Override
            public void onClick() {
                EventReporter.onEvent("SplashAdClick", "ifFirst", CacheStore.consumeSplashAdClickFirst() ? "Firstin" : "UnFirstin");
            }
        }));
        // Without an ad the screen finishes at once, before any view is added or the close is
        // scheduled.
        if (ad == null) {
            finish();
            return;
        }
        View view = AMngC.gV(ad);
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        AMngC.rVFI(ad, container, view, null);
        // The close is posted on the container so that onDestroy can remove it from the same view.
        // Without a back press, finish runs 3000 ms after onCreate.
        container.postDelayed(close, SHOW_MS);
    }

    @Override
    protected void onDestroy() {
        if (container != null) {
            // Removing the pending close keeps finish from firing after the screen has already
            // gone, e.g. when the user leaves within the 3 seconds.
            container.removeCallbacks(close);
        }
        if (ad != null) {
            AMngC.release(ad);
        }
        super.onDestroy();
    }
}
