/*
 * Robolectric tests for SigmobSplashAdapter. A helper builds an adapter whose load listener stores
 * the loaded ad or the error in fields, which start fresh because JUnit makes a new test instance
 * for each method. The first test loads an ad, shows it in a container, drives clicks, and checks
 * both the forwarded events and the state after destroy. The second test checks that a null slot
 * fails the load.
 */
package com.bytedance.msdk.adapter.sigmob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.adapter.ad.GMSplashBaseAdapter;
import com.bytedance.msdk.adapter.listener.ITTAdapterSplashAdListener;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.bytedance.msdk.base.TTBaseAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SigmobSplashAdapterTest {
    private final List<String> events = new ArrayList<>();
    private TTBaseAd loaded;
    private AdError failed;

    private SigmobSplashAdapter adapter(GMAdSlotSplash slot, String slotId) {
        SigmobSplashAdapter adapter = new SigmobSplashAdapter();
        adapter.setUp(slot, slotId, "", "rit", new GMSplashBaseAdapter.LoadListener() {
            @Override
            public void onAdLoaded(TTBaseAd ad) {
                loaded = ad;
            }

            @Override
            public void onAdFailed(AdError error) {
                failed = error;
            }
        });
        return adapter;
    }

    @Test
    public void loadsThenShowsIntoContainerAndForwardsEvents() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SigmobSplashAdapter adapter = adapter(new GMAdSlotSplash("user"), "slot-1");
        // The test expects a 2500 ms load timeout to give a fetch delay of 2, and the loaded ad to
        // be the adapter's mSplashAd.
        adapter.loadAd(activity, Collections.<String, Object>singletonMap("ad_load_timeout", 2500));

        assertNull(failed);
        assertSame(adapter.mSplashAd, loaded);
        assertEquals(2, adapter.getFetchDelay());
        assertEquals(GMAdConstant.AdIsReadyStatus.AD_IS_READY, loaded.isReadyStatus());

        loaded.mTTAdatperCallback = new ITTAdapterSplashAdListener() {
            public void onAdShow() { events.add("show"); }
            public void onAdShowFail(AdError error) { events.add("showFail"); }
            public void onAdClicked() { events.add("click"); }
            public void onAdSkip() { events.add("skip"); }
            public void onAdDismiss() { events.add("dismiss"); }
        };
        FrameLayout container = new FrameLayout(activity);
        // An existing child is added first; the later count of 1 shows that the splash view
        // replaced it rather than being added beside it.
        container.addView(new FrameLayout(activity));
        loaded.showSplashAd(container);

        assertEquals(1, container.getChildCount());
        ViewGroup ad = (ViewGroup) container.getChildAt(0);
        // A click on the ad view records click; a click on its first child records skip and then
        // dismiss, and empties the container.
        ad.performClick();
        ad.getChildAt(0).performClick();
        assertEquals(0, container.getChildCount());
        assertEquals(List.of("show", "click", "skip", "dismiss"), events);

        // After onDestroy the ad must report that it is destroyed and not ready.
        loaded.onDestroy();
        assertTrue(loaded.hasDestroyed());
        assertEquals(GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY, loaded.isReadyStatus());
    }

    @Test
    public void missingSlotFailsTheLoad() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A null slot must fail the load with ERROR_CODE_SLOT_NULL and never reach onAdLoaded.
        adapter(null, "slot-1").loadAd(activity, Collections.<String, Object>emptyMap());
        assertNull(loaded);
        assertEquals(AdError.ERROR_CODE_SLOT_NULL, failed.code);
    }
}
