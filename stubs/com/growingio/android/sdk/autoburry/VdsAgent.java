// Stand-in for GrowingIO's VdsAgent (com.growingio.android:vds-android-agent), the auto-tracking
// hooks its build plugin weaves in after clicks, toasts, dialogs, visibility changes and
// notifications. The woven call sites still do the real work themselves; these hooks record
// nothing and send nothing.
package com.growingio.android.sdk.autoburry;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

public class VdsAgent {

    private VdsAgent() {
    }

    public static void onClick(Object listener, View view) {
    }

    public static void lambdaOnClick(View view) {
    }

    public static void onBroadcastReceiver(BroadcastReceiver receiver, Context context, Intent intent) {
    }

    public static void onSetViewVisibility(View view, int visibility) {
    }

    public static void showToast(Toast toast) {
    }

    /** After {@code dialog.show(managerOrTransaction, tag)}. */
    public static void showDialogFragment(Object dialog, Object managerOrTransaction, String tag) {
    }

    /** After {@code transaction.add(fragment, tag)}, which returned {@code result}. */
    public static void onFragmentTransactionAdd(Object transaction, Object fragment, String tag, Object result) {
    }

    public static void onNotify(NotificationManager manager, int id, Notification notification) {
    }
}
