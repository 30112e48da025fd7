package com.velvolor.uroi.adcore;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Glide's RequestOptions under the names RequestManager calls.
 */
public class RequestOptions extends com.bumptech.glide.request.RequestOptions {

    /** Options that decode into the given resource class. */
    public static RequestOptions ba(Class<?> resourceClass) {
        return (RequestOptions) new RequestOptions().decode(resourceClass);
    }

    /** Options with the given disk cache strategy. */
    public static RequestOptions ba(DiskCacheStrategy strategy) {
        return (RequestOptions) new RequestOptions().diskCacheStrategy(strategy);
    }

    /** Locks the options; a later change throws unless they auto-clone. */
    public RequestOptions dx() {
        return (RequestOptions) lock();
    }

    public RequestOptions Xl(Priority priority) {
        return (RequestOptions) priority(priority);
    }

    /** Skips (or not) the memory cache. */
    public RequestOptions Xl(boolean skip) {
        return (RequestOptions) skipMemoryCache(skip);
    }

    /** Makes a later change work on a copy instead of throwing on locked options. */
    public RequestOptions Xl() {
        return (RequestOptions) autoClone();
    }

    @Override
    public RequestOptions clone() {
        return (RequestOptions) super.clone();
    }
}
