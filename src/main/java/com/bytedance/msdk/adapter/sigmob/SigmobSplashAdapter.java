/*
 * Adapts the Sigmob splash SDK to the mediation splash adapter base class. loadAd stores the
 * context, reads an optional timeout from the map, and creates a SigmobSplashAd that builds a
 * WindSplashAdRequest and loads it either with bid markup (adm) or without. Load results go back
 * through the adapter's notifyAdLoaded and notifyAdFailed. Show, show-error, click, skip and close
 * events reach the splash listener only when the adapter callback implements
 * ITTAdapterSplashAdListener. A null mWindSplashAD marks the inner ad as destroyed, and readiness
 * and showing both need it non-null.
 */
package com.bytedance.msdk.adapter.sigmob;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.bytedance.msdk.adapter.ad.GMSplashBaseAdapter;
import com.bytedance.msdk.adapter.listener.ITTAdapterSplashAdListener;
import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.adapter.util.TTLogUtil;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.base.TTBaseAd;
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import java.util.Map;

public class SigmobSplashAdapter extends GMSplashBaseAdapter {
    public Context mContext;
    public SigmobSplashAd mSplashAd;
    /**
     * Default in milliseconds. loadAd replaces it with "ad_load_timeout" when the map has that
     * key, and getFetchDelay turns it into seconds for the request.
     */
    public int mLoadTimeout = 3000;

    @Override
    public String getSdkVersion() {
        try {
            // If the SDK call throws, the version is reported as "0.0" instead of the exception
            // propagating.
            return WindAds.getVersion();
        } catch (Exception e) {
            return "0.0";
        }
    }

    @Override
    public String getAdNetWorkName() {
        return "sigmob";
    }

    @Override
    public void destroy() {
    }

    @Override
    public void loadAd(Context context, Map<String, Object> map) {
        super.loadAd(context, map);
        mContext = context;
        // Without a splash slot the load is reported as failed; the slot is needed later for the
        // user ID in the request.
        if (mGMAdSlotSplash != null) {
            if (null != map) {
                // If the key is absent, the current value is kept (3000 unless changed). A present
                // value is cast straight to int.
                mLoadTimeout = map.containsKey("ad_load_timeout") ? (int) map.get("ad_load_timeout") : mLoadTimeout;
                // Each load creates a new SigmobSplashAd, replacing any earlier one held in
                // mSplashAd.
                mSplashAd = new SigmobSplashAd();
                mSplashAd.loadSplashAd();
            }
        } else {
            notifyLoadFailBecauseGMAdSlotIsNull();
        }
    }

    // Load timeout in milliseconds converted to whole seconds, at least 1
    public final int getFetchDelay(){
        // For example, 3000 gives 3 and 2500 gives 2 because integer division truncates, while 800
        // falls below 1000 and gives 1.
        return mLoadTimeout >= 1000 ? mLoadTimeout / 1000 : 1;
    }

    /**
     * This inner ad object is what notifyAdLoaded receives. It owns one WindSplashAD and relays
     * that SDK object's callbacks to the outer adapter.
     */
    public class SigmobSplashAd extends TTBaseAd {

        public WindSplashAD mWindSplashAD;

        public void loadSplashAd() {
            // The request is only built when the context is an Activity; otherwise the load fails.
            if (mContext instanceof Activity) {
                WindSplashAdRequest windSplashAdRequest = new WindSplashAdRequest(SigmobSplashAdapter.this.getAdSlotId(),
                        SigmobSplashAdapter.this.mGMAdSlotSplash.getUserID(), null);
                windSplashAdRequest.setFetchDelay(getFetchDelay());
                // mSplashADListener is an instance field, so it is already initialised when this
                // constructor call receives it.
                mWindSplashAD = new WindSplashAD(windSplashAdRequest, mSplashADListener);
                // A non-empty adm selects the bidding path and hands the markup to the SDK's
                // loadAd. Otherwise the no-argument loadAd is used.
                if (!TextUtils.isEmpty(SigmobSplashAdapter.this.getAdm())) {
                    Logger.d("TTMediationSDK", TTLogUtil.getTagThirdLevelById(SigmobSplashAdapter.this.getAdapterRit(),
                            SigmobSplashAdapter.this.getAdSlotId())
                            + "loadBidAd......SigmobSplashAdapter...loadAd start....adm:" + SigmobSplashAdapter.this.getAdm());
                    mWindSplashAD.loadAd(SigmobSplashAdapter.this.getAdm());
                } else {
                    Logger.d("TTMediationSDK", TTLogUtil.getTagThirdLevelById(SigmobSplashAdapter.this.getAdapterRit(),
                            SigmobSplashAdapter.this.getAdSlotId())
                            + "loadAd......SigmobSplashAdapter...loadAd start....");
                    mWindSplashAD.loadAd();
                }
            } else {
                SigmobSplashAdapter.this.notifyAdFailed(new AdError());
            }
        }

        @Override
        public GMAdConstant.AdIsReadyStatus isReadyStatus() {
            // Not ready if the SDK object was never built or has been destroyed, or if the SDK
            // itself reports it is not ready.
            if (null != mWindSplashAD && mWindSplashAD.isReady()) {
                return GMAdConstant.AdIsReadyStatus.AD_IS_READY;
            } else {
                return GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
            }
        }

        @Override
        public void onDestroy() {
            // Clearing the reference is the destroyed marker. hasDestroyed, isReadyStatus and
            // showSplashAd all key off this null.
            mWindSplashAD = null;
        }

        @Override
        public boolean hasDestroyed() {
            return mWindSplashAD == null;
        }

        @Override
        public void showSplashAd(ViewGroup container) {
            // With no SDK object or no container, nothing is shown and no callback fires.
            if (mWindSplashAD != null && container != null) {
                // The container is emptied first so that the splash view becomes its only content.
                container.removeAllViews();
                mWindSplashAD.show(container);
            }
        }

        public WindSplashADListener mSplashADListener = new WindSplashADListener() {
            @Override
            public void onSplashAdLoadSuccess(String placementId) {
                Log.e("TTMediationSDK", "sigmob_splash_onSplashAdLoadSuccess");
                // The inner ad, not the adapter, is passed as the loaded ad, so readiness and
                // showing go through this object.
                SigmobSplashAdapter.this.notifyAdLoaded(SigmobSplashAd.this);
            }

            @Override
            public void onSplashAdLoadFail(WindAdError windAdError, String placementId) {
                // A null SDK error still produces a failure, using a default AdError.
                if (null == windAdError) {
                    SigmobSplashAdapter.this.notifyAdFailed(new AdError());
                } else {
                    SigmobSplashAdapter.this.notifyAdFailed(new AdError(windAdError.getErrorCode(), windAdError.getMessage()));
                }
            }

            @Override
            public void onSplashAdShow(String placementId) {
                Log.e("TTMediationSDK", "sigmob_splash_onSplashAdShow");
                // Each display callback checks the callback type first, because
                // getSplashAdListener casts without checking.
                if (mTTAdatperCallback instanceof ITTAdapterSplashAdListener) {
                    getSplashAdListener().onAdShow();
                }

            }

            @Override
            public void onSplashAdShowError(WindAdError windAdError, String placementId) {
                Log.e("TTMediationSDK", "sigmob_splash_onSplashAdShowError");
                if (mTTAdatperCallback instanceof ITTAdapterSplashAdListener) {
                    getSplashAdListener().onAdShowFail(new AdError(windAdError.getErrorCode(), windAdError.getMessage()));
                }
            }

            @Override
            public void onSplashAdClick(String placementId) {
                Log.e("TTMediationSDK", "sigmob_splash_onSplashAdClick");
                if (mTTAdatperCallback instanceof ITTAdapterSplashAdListener) {
                    getSplashAdListener().onAdClicked();
                }

            }

            @Override
            public void onSplashAdSkip(String placementId) {
                Log.e("TTMediationSDK", "sigmob_splash_onSplashAdSkip");
                if (mTTAdatperCallback instanceof ITTAdapterSplashAdListener) {
                    getSplashAdListener().onAdSkip();
                }

            }

            @Override
            public void onSplashAdClose(String placementId) {
                Log.e("TTMediationSDK", "sigmob_splash_onSplashAdClose");
                if (mTTAdatperCallback instanceof ITTAdapterSplashAdListener) {
                    getSplashAdListener().onAdDismiss();
                }
            }
        };

        /**
         * Unchecked cast. Every call in this class sits behind an instanceof test on
         * mTTAdatperCallback.
         */
        public final ITTAdapterSplashAdListener getSplashAdListener() {
            return (ITTAdapterSplashAdListener) mTTAdatperCallback;
        }
    }
}
