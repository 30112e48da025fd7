package com.velvolor.uroi.adcore;

import com.bumptech.glide.request.Request;

/**
 * Glide's Target; {@code Xl()} reads and {@code Xl(Request)} sets the target's request.
 */
public interface Target<R> extends com.bumptech.glide.request.target.Target<R> {

    default Request Xl() {
        return getRequest();
    }

    default void Xl(Request request) {
        setRequest(request);
    }
}
