/*
 * Every method goes to LoadingDialogHelper, so only one spinner shows at a time across all of
 * these calls.
 */
package com.velvolor.uroi.adcore;

import android.support.v4.app.FragmentManager;

/** The withdrawal page's loading: LoadingDialogHelper's spinner, for any channel too. */
public class LoadingHelper {

    public static void showLoading(FragmentManager manager) {
        LoadingDialogHelper.show(manager);
    }

    /**
     * channel is not used; every channel gets the same spinner.
     */
    public static void showChannelLoading(FragmentManager manager, String channel) {
        LoadingDialogHelper.show(manager);
    }

    public static void hideLoading() {
        LoadingDialogHelper.dismiss();
    }

    /**
     * Same as hideLoading.
     */
    public static void dismissLoading() {
        LoadingDialogHelper.dismiss();
    }
}
