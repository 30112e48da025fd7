/*
 * Keeps the one showing spinner in a static field. show first dismisses any earlier spinner, then
 * adds a non-cancelable LoadingFragment under a fixed tag. dismiss clears the field whether or not
 * the fragment could still be dismissed.
 */
package com.velvolor.uroi.adcore;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.widget.ProgressBar;

/**
 * The app's loading dialog: a spinner that cannot be cancelled, one at a time, shown with
 * show(FragmentManager) and taken away with dismiss().
 */
public class LoadingDialogHelper {

    public static LoadingFragment showing;

    public static void show(FragmentManager manager) {
        dismiss();
        showing = new LoadingFragment();
        showing.setCancelable(false);
        showing.show(manager, "LoadingDialog");
    }

    public static void dismiss() {
        if (showing != null) {
            // One left by a screen that has since closed went with it.
            if (showing.getFragmentManager() != null) {
                // Allowing state loss lets this run even after the activity has saved its state.
                showing.dismissAllowingStateLoss();
            }
            showing = null;
        }
    }

    public static class LoadingFragment extends DialogFragment {
        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // A plain Dialog whose only content is a ProgressBar.
            Dialog dialog = new Dialog(requireContext());
            dialog.setContentView(new ProgressBar(requireContext()));
            return dialog;
        }
    }
}
