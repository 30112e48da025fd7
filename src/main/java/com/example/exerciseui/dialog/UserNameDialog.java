/*
 * Shows a dialog with a text field for a user name and buttons to confirm or cancel. Cancel always
 * closes it. Confirm trims the text and hands it to the NameListener stored in the public listener
 * field, closing the dialog only when a listener is set.
 */
package com.example.exerciseui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.face.base.framework.BaseMvpDialogFragment;
import com.face.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class UserNameDialog extends BaseMvpDialogFragment {

    public EditText nameInput;
    public TextView confirmButton;
    public TextView cancelButton;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_user_name;
    }

    @Override
    public void initView(View view) {
        // Same window setup as the other dialogs: transparent background, full width, centred,
        // with back key and outside taps disabled so only the buttons can close it.
        final Dialog dialog = getDialog();
        final Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 强制非全屏
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        nameInput = view.findViewById(R.id.et_user_name);
        confirmButton = view.findViewById(R.id.tv_notarize);
        cancelButton = view.findViewById(R.id.tv_cancel);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Surrounding whitespace is removed, so "  abc  " becomes "abc". Blank input
                // reaches the listener as an empty string, since nothing is rejected.
                String name = nameInput.getText().toString().trim();
                // With no listener set, confirm does nothing and the dialog stays open.
                if (listener!= null){
                    listener.onNameConfirmed(name);
                    dismiss();
                }
            }
        });
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {

    }

    public interface NameListener {
        void onNameConfirmed(String name);
    }

    /**
     * There is no setter, so callers assign this field directly before the confirm button is
     * tapped.
     */
    public NameListener listener;

}
