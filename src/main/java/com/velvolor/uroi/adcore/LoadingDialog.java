package com.velvolor.uroi.adcore;

/** The app's loading dialog under the name the walk page uses. */
public class LoadingDialog extends LoadingDialogHelper {
}
