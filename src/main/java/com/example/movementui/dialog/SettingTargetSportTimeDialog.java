/*
 * Lets the user enter a whole-number exercise target time, prefilled with the last accepted value,
 * and reports a valid entry to an OnTargetTimeSetListener. initView styles the window as a
 * centered, full-width, non-cancelable dialog, binds the views and wires the clicks. targetTime is
 * shared by two paths: the confirm handler stores each accepted value in it, and showInvalidTime
 * writes it back into the field after a rejected entry.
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
import android.widget.Toast;

import com.example.libmarketui.R;
import com.face.base.framework.BaseMvpDialogFragment;
import com.face.base.framework.BasePresenter;

import java.util.List;

/**
 * Description : 设置运动目标时间弹窗
 */
public class SettingTargetSportTimeDialog extends BaseMvpDialogFragment {

    public ImageView backImage;
    public EditText timeInput;
    public TextView confirmButton;

    /**
     * Holds the last accepted target; it starts at 1, which is what the field shows on first
     * display.
     */
    public int targetTime = 1;
    public OnTargetTimeSetListener listener;

    public static SettingTargetSportTimeDialog newInstance() {
        Bundle args = new Bundle();
        SettingTargetSportTimeDialog fragment = new SettingTargetSportTimeDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void createPresent(List<BasePresenter> presenters) {

    }

    @Override
    public void initView(View view) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        backImage = view.findViewById(R.id.img_back);
        timeInput = view.findViewById(R.id.et_target_time);
        confirmButton = view.findViewById(R.id.tv_notarize);
        // Prefilling the input means confirming without changes resubmits the current target.
        timeInput.setText(String.valueOf(targetTime));
        backImage.setOnClickListener(v -> dismiss());
        confirmButton.setOnClickListener(v -> {
            // Without a listener, confirm closes the dialog without reading or checking the input.
            if (listener == null) {
                dismiss();
                return;
            }
            String timeStr = timeInput.getText().toString().trim();

            if (TextUtils.isEmpty(timeStr)) {
                showInvalidTime();
                return;
            }

            try {
                int time = Integer.parseInt(timeStr);
                // Range check: "30" passes, while "0", "99999" and anything larger are rejected.
                if (time == 0||time>=99999){
                    showInvalidTime();
                    return;
                }
                // Stored before notifying, so a later invalid entry resets the field to this
                // value.
                targetTime = time;
                listener.onTargetTimeSet(targetTime);
            } catch (Exception e) {
                // Like the other invalid entries, the dialog stays open for another try.
                showInvalidTime();
                return;
            }
            // Reached only after the listener has been told of a valid time.
            dismiss();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_setting_target_sport_time;
    }

    @Override
    public void initListener(View view) {
    }

    @Override
    public void initData() {
    }

    /**
     * The toast uses getContext(), so this must run while the fragment is attached.
     */
    public final void showInvalidTime() {
        Toast.makeText(getContext(), "请输入正确目标时间", Toast.LENGTH_SHORT).show();
        timeInput.setText(String.valueOf(targetTime)); // Reset EditText
    }

    public interface OnTargetTimeSetListener {
        void onTargetTimeSet(int time);
    }

    public OnTargetTimeSetListener setListener(OnTargetTimeSetListener listener) {
        this.listener = listener;
        return this.listener;
    }
}
