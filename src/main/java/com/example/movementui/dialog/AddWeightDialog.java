/*
 * Shows a centered, full-width, non-cancelable dialog where the user types a body weight;
 * confirming validates the text and passes it to an OnWeightConfirmListener as a float. initView
 * does all the work: it styles the window, binds the three views and attaches the click handlers,
 * so the view fields stay null until it has run. Checks run in order: empty text, the pattern in
 * isValidWeight, then zero. Any failure shows a toast, and every check after the empty one also
 * clears the field, while the dialog stays open.
 */
package com.example.movementui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.face.base.framework.BaseMvpDialogFragment;
import com.face.base.framework.BasePresenter;
import com.velvolor.uroi.adcore.LogUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description :  输入当前体重弹窗
 */
public class AddWeightDialog extends BaseMvpDialogFragment {

    public ImageView backImage;
    public EditText weightEdit;
    public TextView confirmButton;

    public OnWeightConfirmListener listener;

    public static AddWeightDialog newInstance() {
        Bundle args = new Bundle();
        AddWeightDialog fragment = new AddWeightDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void createPresent(List<BasePresenter> presenters) {

    }

    @Override
    public void initView(View view) {
        // getDialog() is dereferenced at once, so initView must run while the fragment's dialog
        // exists.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // A transparent window background and zero decor padding let the layout's own background
        // fill the full width set below.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // With both flags off, neither the back key nor an outside tap closes the dialog; only the
        // back image or a successful confirm does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        backImage = view.findViewById(R.id.img_back);
        weightEdit = view.findViewById(R.id.et_weight_time);
        confirmButton = view.findViewById(R.id.tv_notarize);
        backImage.setOnClickListener(v -> dismiss());
        confirmButton.setOnClickListener(v -> {
            String weightStr = weightEdit.getText().toString().trim();
            if (TextUtils.isEmpty(weightStr)) {
                showToast("请输入体重");
                return;
            }
            // The pattern is checked before any parsing: "72.5" passes, while "72.55", "1000" and
            // ".5" fail.
            if (!isValidWeight(weightStr)) {
                showInputError();
                return;
            }
            // A weight of zero in any spelling ("0", "00", "0.0") is rejected.
            if (Float.parseFloat(weightStr) == 0) {
                showInputError();
                return;
            }
            try {
                float weight = Float.parseFloat(weightStr);
                // With no listener the value is dropped, but the dialog still closes.
                if (listener != null) {
                    listener.onWeightConfirmed(weight);
                }
                getDialog().dismiss();
            } catch (Exception e) {
                LogUtils.log("AddWeightDialog---input", "体重输入值转换异常 Exception");
                showInputError();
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
    public int getLayoutId() {
        return R.layout.dialog_add_weight_time;
    }

    /**
     * Accepts one to three digits, optionally followed by a dot and exactly one digit, and
     * matches() requires the whole string to fit, so values run from 0 to 999.9 with no sign or
     * exponent.
     */
    public boolean isValidWeight(String weightStr) {
        String pattern = "(\\d){1,3}(\\.\\d)?";
        Pattern r = Pattern.compile(pattern);
        Matcher m = r.matcher(weightStr);
        return m.matches();
    }

    public final void showInputError() {
        showToast("数值有误,请重新输入");
        weightEdit.setText("");
    }

    public interface OnWeightConfirmListener {
        void onWeightConfirmed(float weight);
    }

    /**
     * Returns the listener just stored, not the dialog, so calls cannot be chained on the dialog.
     */
    public OnWeightConfirmListener setListener(OnWeightConfirmListener listener) {
        this.listener = listener;
        return this.listener;
    }
}
