// Stand-in for the 'com.ui.o' image loader facade (GCC), which no registry serves: its chain
// get().with().load().placeholder().apply().listener().into() and clear() hand on to the served
// Glide 4.8.
package com.ui.o;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public class GCC {

    /** Listener of one image load; return true to keep the loader from setting the result. */
    public abstract static class BGCLC {
        public abstract boolean onException(@Nullable Exception e, @Nullable Drawable model);

        public abstract boolean onResourceReady(Object resource);
    }

    private Context context;
    private String url;
    private final RequestOptions options = new RequestOptions();
    private RequestBuilder<Drawable> builder;
    private BGCLC listener;

    public static GCC get() {
        return new GCC();
    }

    public static void clear(Context context, ImageView view) {
        Glide.with(context).clear(view);
    }

    public GCC with(Context context) {
        this.context = context;
        return this;
    }

    public GCC load(String url) {
        this.url = url;
        return this;
    }

    public GCC placeholder(int resId) {
        options.placeholder(resId);
        return this;
    }

    public GCC apply() {
        builder = Glide.with(context).load(url).apply(options);
        return this;
    }

    public GCC listener(BGCLC listener) {
        this.listener = listener;
        return this;
    }

    public void into(ImageView view) {
        if (builder == null) {
            apply();
        }
        final BGCLC l = listener;
        if (l != null) {
            builder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return l.onException(e, null);
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return l.onResourceReady(resource);
                }
            });
        }
        builder.into(view);
    }
}
