// Stand-in for GroMore's (bytedance msdk) splash adapter base
// (com.bytedance.msdk.adapter.ad.GMSplashBaseAdapter), which no registry serves: it holds what the
// mediation layer hands an adapter (slot, ids, bidding payload) and passes the adapter's load
// result on to the mediation's listener.
package com.bytedance.msdk.adapter.ad;

import android.content.Context;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.bytedance.msdk.base.TTBaseAd;

import java.util.Map;

public abstract class GMSplashBaseAdapter {

    /** The mediation layer's side of a load. */
    public interface LoadListener {
        void onAdLoaded(TTBaseAd ad);

        void onAdFailed(AdError error);
    }

    public GMAdSlotSplash mGMAdSlotSplash;
    private String adSlotId;
    private String adm;
    private String adapterRit;
    private LoadListener loadListener;

    /** What the mediation layer hands the adapter before calling loadAd. */
    public void setUp(GMAdSlotSplash slot, String adSlotId, String adm, String adapterRit, LoadListener listener) {
        this.mGMAdSlotSplash = slot;
        this.adSlotId = adSlotId;
        this.adm = adm;
        this.adapterRit = adapterRit;
        this.loadListener = listener;
    }

    public abstract String getSdkVersion();

    public abstract String getAdNetWorkName();

    public void destroy() {
    }

    public void loadAd(Context context, Map<String, Object> map) {
    }

    public String getAdSlotId() {
        return adSlotId;
    }

    public String getAdm() {
        return adm;
    }

    public String getAdapterRit() {
        return adapterRit;
    }

    public void notifyLoadFailBecauseGMAdSlotIsNull() {
        notifyAdFailed(new AdError(AdError.ERROR_CODE_SLOT_NULL, "ad slot is null"));
    }

    public void notifyAdLoaded(TTBaseAd ad) {
        if (loadListener != null) {
            loadListener.onAdLoaded(ad);
        }
    }

    public void notifyAdFailed(AdError error) {
        if (loadListener != null) {
            loadListener.onAdFailed(error);
        }
    }
}
