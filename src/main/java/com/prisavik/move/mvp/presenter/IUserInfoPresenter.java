/*
 * Gives the user-info pages a presenter with no methods of its own; the activity passed in goes
 * straight to BasePresenter, which supplies all of its behaviour.
 */
package com.prisavik.move.mvp.presenter;

import android.app.Activity;

import com.face.base.framework.BasePresenter;

/**
 * Created with the pages that show the user's data; they call nothing on it.
 */
public class IUserInfoPresenter extends BasePresenter {

    public IUserInfoPresenter(Activity activity) {
        super(activity);
    }
}
