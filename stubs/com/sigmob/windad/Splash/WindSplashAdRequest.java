// Stand-in for the Sigmob ad SDK's splash request (com.sigmob.windad.Splash.WindSplashAdRequest).
package com.sigmob.windad.Splash;

import java.util.Map;

public class WindSplashAdRequest {
    final String placementId;

    public WindSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
        // This stub drops userId and options, while the Sigmob request keeps both for the ad
        // request it sends.
        this.placementId = placementId;
    }

    /** Seconds the splash may take to load; the placeholder splash loads at once. */
    public void setFetchDelay(int seconds) {
    }
}
