/*
 * Shows a dialog that outside taps and the back key cannot close, and logs a RewardExpirePopup
 * event when its view is set up. Tapping either of its two bound views dismisses it. Every
 * dismissal posts an ActivityEndEvent on the event bus before the base class handles it. initData
 * and initView use the bound fields and the dialog, so they rely on the views being bound first.
 */
package com.prisavik.move.mvp.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prisavik.move.R;
import com.prisavik.move.bean.event.ActivityEndEvent;
import com.face.base.framework.BaseMvpDialogFragment;
import com.face.base.framework.BasePresenter;
import com.velvolor.common.adcore.EventBusUtil;
import com.velvolor.sdk.adcore.EventTracker;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class ActivityEndsDialog extends BaseMvpDialogFragment {

    @BindView(R.id.close_dialog)
    public ImageView mCloseDialog;
    @BindView(R.id.open_new_red_envelope)
    public TextView mOpenNewRedEnvelope;

    /**
     * Adds the fragment under the tag ActivityEnds with empty arguments. commitAllowingStateLoss
     * lets this run even after the activity has saved its state, but the addition can then be lost
     * when that state is restored.
     */
    public static void show(FragmentActivity activity) {
        Bundle args = new Bundle();
        ActivityEndsDialog fragment = new ActivityEndsDialog();
        fragment.setArguments(args);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transactionShow = fragmentManager.beginTransaction();
        // The add itself happens inside the argument list; VdsAgent receives the transaction, the
        // fragment, the tag and the result of add.
        VdsAgent.onFragmentTransactionAdd(transactionShow, fragment, "ActivityEnds", transactionShow.add(fragment, "ActivityEnds"));
        transactionShow.commitAllowingStateLoss();
    }

    @Override
    public void initData() {
        mCloseDialog.setOnClickListener(this::onClick);
        mOpenNewRedEnvelope.setOnClickListener(this::onClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_activity_ends;
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
    }

    @Override
    public void initView(View view) {
        EventTracker.onEvent("RewardExpirePopup");

        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // A transparent background and zero decor padding let the layout's own shape fill the full
        // width, at content height, in the centre of the screen.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // Only the two views handled in onClick can close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Posted on every dismissal path, including the button taps.
        EventBusUtil.getInstance().post(new ActivityEndEvent());
        super.onDismiss(dialog);
    }

    @Override
    public void onClick(View v) {
        VdsAgent.lambdaOnClick(v);
        if (v == mCloseDialog || v == mOpenNewRedEnvelope) {
            getDialog().dismiss();
        }
    }
}
