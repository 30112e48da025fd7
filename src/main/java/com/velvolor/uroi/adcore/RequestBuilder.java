/*
 * Narrows Glide's RequestBuilder so that apply and the load overloads return this subclass,
 * keeping chained calls typed as it.
 */
package com.velvolor.uroi.adcore;

import android.content.Context;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide's RequestBuilder for an adcore RequestManager (Glide's constructor is protected); its
 * loads run on Glide's engine for the context and are tracked by the RequestManager that built it.
 */
public class RequestBuilder<T> extends com.bumptech.glide.RequestBuilder<T> {

    public RequestBuilder(Glide glide, RequestManager manager, Class<T> transcodeClass, Context context) {
        // Built on the process-wide Glide for the context, with manager.glideRequests() as the
        // Glide RequestManager that tracks its requests; the glide argument is not used here.
        super(com.bumptech.glide.Glide.get(context), manager.glideRequests(), transcodeClass, context);
    }

    @Override
    public RequestBuilder<T> apply(RequestOptions options) {
        return (RequestBuilder<T>) super.apply(options);
    }

    @Override
    public RequestBuilder<T> load(String url) {
        return (RequestBuilder<T>) super.load(url);
    }

    @Override
    public RequestBuilder<T> load(Object model) {
        return (RequestBuilder<T>) super.load(model);
    }

    @Override
    public RequestBuilder<T> load(Integer resourceId) {
        return (RequestBuilder<T>) super.load(resourceId);
    }
}
