/*
 * Sends each behaviour as one "ub" event whose "behavior" parameter is the name; String.valueOf
 * turns a null name into the text null instead of failing.
 */
package com.prisavik.move.mvp.presenter;

import android.app.Activity;

import com.face.base.framework.BasePresenter;
import com.velvolor.uroi.adcore.EventReporter;

/**
 * Reports the user behaviour ("ub") of a red-bag page through the app's event reporter.
 */
public class IBaseRedBagPresenter extends BasePresenter<Object> {

    public IBaseRedBagPresenter(Activity activity) {
        super(activity);
    }

    public void reportBehavior(String behaviorName) {
        EventReporter.onEvent("ub", "behavior", String.valueOf(behaviorName));
    }
}
