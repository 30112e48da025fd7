/*
 * Asks whether to keep exercising when too little time has passed, in a centered, full-width,
 * non-cancelable dialog. The continue option just closes it, and the end option reports to an
 * OnEndMovementListener. initView styles the window, binds both text views and wires their clicks,
 * so those fields are set only after it runs.
 */
package com.example.movementui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.face.base.framework.BaseMvpDialogFragment;
import com.face.base.framework.BasePresenter;

import java.util.List;

/**
 * Description : 运动时间不足，是否继续弹窗
 */
public class InsufficientExerciseTimeDialog extends BaseMvpDialogFragment {

    public TextView continueView;
    public TextView endMovementView;
    public OnEndMovementListener listener;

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
        // The back key and outside taps are ignored, so the user must pick one of the two options.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        continueView = view.findViewById(R.id.tv_continue_sports);
        endMovementView = view.findViewById(R.id.tv_end_movement);
        // Continuing closes the dialog without calling the listener.
        continueView.setOnClickListener(v -> dismiss());
        endMovementView.setOnClickListener(v -> {
            if (listener != null) {
                // The listener is called before dismiss(), so it runs while the dialog is still
                // showing.
                listener.onEndMovement();
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_insufficient_exercise;
    }

    @Override
    public void initListener(View view) {
    }

    @Override
    public void initData() {
    }

    public interface OnEndMovementListener {
        void onEndMovement();
    }

    /**
     * Can be called before or after the dialog is shown, since the click handler reads the field
     * at click time.
     */
    public OnEndMovementListener setListener(OnEndMovementListener listener) {
        this.listener = listener;
        return this.listener;
    }
}
