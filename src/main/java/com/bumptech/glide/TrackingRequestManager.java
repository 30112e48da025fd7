/*
 * Wraps an adcore RequestManager's lifecycle, tree node and request tracker in a Glide
 * RequestManager, so Glide loads started through it follow that owner's pause, resume and clear
 * calls.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.DefaultConnectivityMonitorFactory;

/**
 * Glide's RequestManager over the tracker, lifecycle and tree of an adcore RequestManager, so that
 * the loads its builders start are tracked, paused, resumed and cleared by it. It sits in Glide's
 * package for the constructor that takes a tracker.
 */
public class TrackingRequestManager extends RequestManager {

    public TrackingRequestManager(com.velvolor.uroi.adcore.RequestManager owner, Context context) {
        // The Glide singleton comes from the context, and the owner's fields are passed as they
        // are, so both managers share one tracker and one lifecycle.
        super(Glide.get(context), owner.lifecycle, owner.treeNode, owner.requestTracker,
                new DefaultConnectivityMonitorFactory(), context);
    }
}
