/*
 * Gives the config pages a presenter that holds no logic of its own; the constructor only hands
 * the activity to BasePresenter, which supplies everything else.
 */
package com.prisavik.move.mvp.presenter;

import android.app.Activity;

import com.face.base.framework.BasePresenter;

/**
 * Created with the pages that read the app config; they call nothing on it.
 */
public class IConfigPresenter extends BasePresenter {

    public IConfigPresenter(Activity activity) {
        super(activity);
    }
}
