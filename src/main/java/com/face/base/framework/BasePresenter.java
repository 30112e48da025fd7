/*
 * Keeps one view reference from attachView until detachView; callers must check getView() for
 * null, because work may finish after the host has detached it.
 */
package com.face.base.framework;

import android.content.Context;

/**
 * Base of every presenter. The hosting screen (BaseMvpActivity, BaseMvpFragment,
 * BaseMvpDialogFragment) collects its presenters in its add-presenters hook, attaches itself as
 * their view and detaches it when its view is destroyed.
 */
public class BasePresenter<V> {

    /**
     * Null when the no-argument constructor was used, so getContext() then returns null.
     */
    protected Context mContext;

    private V mView;

    public BasePresenter() {
    }

    public BasePresenter(Context context) {
        mContext = context;
    }

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    /** The attached view, or null once the host is gone. */
    public V getView() {
        return mView;
    }

    public Context getContext() {
        return mContext;
    }
}
