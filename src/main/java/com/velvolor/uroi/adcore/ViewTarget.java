package com.velvolor.uroi.adcore;

import android.view.View;

import com.bumptech.glide.request.transition.Transition;

/**
 * Glide's ViewTarget; a loaded resource reaches {@code Xl(resource, transition)}.
 */
public abstract class ViewTarget<T extends View, Z> extends com.bumptech.glide.request.target.ViewTarget<T, Z>
        implements Target<Z> {

    public ViewTarget(T view) {
        super(view);
    }

    public abstract void Xl(Z resource, Transition<? super Z> transition);

    @Override
    public void onResourceReady(Z resource, Transition<? super Z> transition) {
        Xl(resource, transition);
    }
}
