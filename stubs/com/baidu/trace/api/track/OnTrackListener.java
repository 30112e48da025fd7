// Stand-in for the Baidu Trace SDK's OnTrackListener: latest-track-point answers.
package com.baidu.trace.api.track;

public abstract class OnTrackListener {
    public void onLatestPointCallback(LatestPointResponse response) {
    }
}
