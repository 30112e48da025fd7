package com.velvolor.uroi.adcore;

import com.bumptech.glide.request.Request;

/**
 * Glide's RequestTracker under the names RequestManager calls.
 */
public class RequestTracker extends com.bumptech.glide.manager.RequestTracker {

    /** Pauses the running requests. */
    public void ba() {
        pauseRequests();
    }

    /** Resumes the paused requests. */
    public void Sp() {
        resumeRequests();
    }

    /** Restarts the requests that are not complete. */
    public void mV() {
        restartRequests();
    }

    /** Clears every request. */
    public void Xl() {
        clearRequests();
    }

    /** Tracks the request and starts it unless requests are paused. */
    public void ba(Request request) {
        runRequest(request);
    }

    /** Stops tracking the request and clears it; false when it was not tracked. */
    public boolean Xl(Request request) {
        return clearRemoveAndRecycle(request);
    }
}
