/*
 * Shows a full-screen result dialog over a transparent background, without forced fullscreen and
 * without decor padding. Back presses and outside touches do not close it. Both btnOpen and
 * iv_close dismiss the dialog and call resultListener.onSuccess(null), so the listener cannot tell
 * which one was tapped. initData does nothing, so all wiring happens in configureDialog.
 */
package com.prisavik.move.mvp.view.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.Unbinder;

import com.prisavik.move.R;
import com.face.base.framework.BaseMvpDialogFragment;
import com.face.base.framework.BasePresenter;
import com.velvolor.uroi.adcore.ResultCallback;

import java.util.List;

public class CashResultDialogFragment extends BaseMvpDialogFragment {

    @BindView(R.id.iv_close)
    public View iv_close;

    public ResultCallback resultListener;
    public Unbinder unbinder;


    @Override
    public int getLayoutId() {
        return R.layout.dialog_cash_result;
    }


    @Override
    public void initData() {

    }

    @Override
    public void configureDialog(View view) {
        Dialog dialog = getDialog();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With the same value passed as flag and mask, only FLAG_FORCE_NOT_FULLSCREEN is turned on
        // and every other window flag stays as it was.
        dialogWindow.setFlags(
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // Removing the decor padding lets the MATCH_PARENT size below reach the window edges.
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        // The attributes object is only a copy until it is written back here; without this call,
        // the size and gravity changes would not apply.
        dialogWindow.setAttributes(lp);
        // setCanceledOnTouchOutside(true) also makes the dialog cancelable. setCancelable(false)
        // must come after it to keep back and outside touches from closing the dialog, and
        // swapping them re-enables cancelling. It is the fragment's setCancelable, which the
        // fragment applies to the dialog again when its activity is created.
        dialog.setCanceledOnTouchOutside(true);
        setCancelable(false);
        // btnOpen is looked up directly rather than bound, so a layout without that id gives null
        // and the next line throws.
        View btnOpen = view.findViewById(R.id.btnOpen);
        btnOpen.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (resultListener != null) {
                    resultListener.onSuccess(null);
                }

            }
        });

        iv_close.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (resultListener != null) {
                resultListener.onSuccess(null);
            }
        });
    }


    @Override
    public void setupListeners(View view) {

    }

    @Override
    public void attachPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void onDestroyView() {
        // The bound close view is nulled before the base class tears down the view.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
