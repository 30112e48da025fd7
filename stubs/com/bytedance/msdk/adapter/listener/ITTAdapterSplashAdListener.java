// Stand-in for GroMore's (bytedance msdk) splash show listener
// (com.bytedance.msdk.adapter.listener.ITTAdapterSplashAdListener).
package com.bytedance.msdk.adapter.listener;

import com.bytedance.msdk.api.AdError;

public interface ITTAdapterSplashAdListener {
    void onAdShow();

    void onAdShowFail(AdError error);

    void onAdClicked();

    void onAdSkip();

    void onAdDismiss();
}
