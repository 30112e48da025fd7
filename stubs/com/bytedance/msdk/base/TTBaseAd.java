// Stand-in for GroMore's (bytedance msdk) loaded-ad base (com.bytedance.msdk.base.TTBaseAd): the
// mediation layer puts its show listener in mTTAdatperCallback; adapters override the rest.
package com.bytedance.msdk.base;

import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.GMAdConstant;

public class TTBaseAd {
    public Object mTTAdatperCallback;

    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        return GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    public void onDestroy() {
    }

    public boolean hasDestroyed() {
        return false;
    }

    public void showSplashAd(ViewGroup container) {
    }
}
