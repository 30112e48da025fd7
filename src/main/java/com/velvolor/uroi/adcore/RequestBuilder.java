package com.velvolor.uroi.adcore;

import android.content.Context;

/**
 * Glide's RequestBuilder under the names RequestManager calls; its loads run on Glide's engine
 * for the context and are tracked by the RequestManager that built it.
 */
public class RequestBuilder<T> extends com.bumptech.glide.RequestBuilder<T> {

    public RequestBuilder(Glide glide, RequestManager manager, Class<T> transcodeClass, Context context) {
        super(com.bumptech.glide.Glide.get(context), manager.glideRequests(), transcodeClass, context);
    }

    public RequestBuilder<T> Xl(RequestOptions options) {
        return (RequestBuilder<T>) apply(options);
    }

    public RequestBuilder<T> Xl(String url) {
        return (RequestBuilder<T>) load(url);
    }

    public RequestBuilder<T> Xl(Object model) {
        return (RequestBuilder<T>) load(model);
    }

    public RequestBuilder<T> Xl(Integer resourceId) {
        return (RequestBuilder<T>) load(resourceId);
    }
}
