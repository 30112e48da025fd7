/*
 * Shows a dialog announcing a completed target, in one of two layouts: a large one with a medal
 * name and picture, or a compact one without them. The large layout is used when a MedalBean was
 * passed to setMedal before the view is built. Bundle arguments are also read, but the medal check
 * runs after them and decides what stays visible. Both buttons report back through the
 * ConfirmListener given to setCallback and then close the dialog.
 */
package com.example.exerciseui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.exerciseui.bean.MedalBean;
import com.example.libmarketui.R;
import com.face.base.framework.BaseMvpDialogFragment;
import com.face.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class TargetCompleteDialog extends BaseMvpDialogFragment {

    /**
     * Maps a medal's image index to a drawable. Slot 0 holds no drawable, so indices 1 to 5 pick a
     * colour, and any index outside 0 to 5 throws ArrayIndexOutOfBoundsException.
     */
    public int[] medalImageIds = new int[]{
            0,
            R.drawable.icon_target_complete_green,
            R.drawable.icon_target_complete_purple,
            R.drawable.icon_target_complete_blue,
            R.drawable.icon_target_complete_pink,
            R.drawable.icon_target_complete_dark_blue};

    public ImageView medalImageView;
    public TextView medalNameView;
    public TextView okButton;
    public TextView takeMedalButton;
    public ConstraintLayout maxLayout;
    public ConstraintLayout minLayout;

    public String medalValue;
    public boolean showMaxLayout;
    public int imageIndex;
    /**
     * Read only once, while initView builds the view, so setMedal must be called before the dialog
     * is shown.
     */
    public MedalBean medal = null;


    @Override
    public int getLayoutId() {
        return R.layout.dialog_target_complete;
    }

    @Override
    public void initView(View view) {
        final Dialog dialog = getDialog();
        final Window window = dialog.getWindow();
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame. Zero decor padding combined with MATCH_PARENT width lets the content span
        // the full screen width.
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
        // Neither the back key nor a tap outside closes the dialog, so the two buttons are the
        // only way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        minLayout = view.findViewById(R.id.cl_min_layout);
        maxLayout = view.findViewById(R.id.cl_max_layout);
        medalImageView = view.findViewById(R.id.img_target_complete_medal);
        medalNameView = view.findViewById(R.id.tv_medal_name);
        // newInstance always attaches an empty bundle, so in that case the defaults apply: the
        // compact layout, an empty value and index 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            showMaxLayout = bundle.getBoolean("isShowMaxLayout", false);
            medalValue = bundle.getString("value", "");
            imageIndex = bundle.getInt("ImgIndex", 0);
            if (showMaxLayout) {
                maxLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(maxLayout, View.VISIBLE);
                minLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(minLayout, View.GONE);
                medalNameView.setText(medalValue);
                medalImageView.setImageResource(medalImageIds[imageIndex]);
            } else {
                maxLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(maxLayout, View.GONE);
                minLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(minLayout, View.VISIBLE);
            }
        }

        // This block sets both layouts again after the bundle block. A null medal therefore leaves
        // the compact layout showing even when isShowMaxLayout was true.
        if (medal != null) {
            maxLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(maxLayout, View.VISIBLE);
            minLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(minLayout, View.GONE);
            medalNameView.setText(medal.getName());
            medalImageView.setImageResource(medalImageIds[medal.getImageIndex()]);
        } else {
            maxLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(maxLayout, View.GONE);
            minLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(minLayout, View.VISIBLE);
        }

        okButton = view.findViewById(R.id.tv_ok);
        takeMedalButton = view.findViewById(R.id.tv_take_medal);
        //✅了
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Both buttons behave the same way. With no callback set, a click does nothing,
                // and because the dialog cannot be cancelled it stays open.
                if (callback != null) {
                    callback.onConfirm();
                    dismiss();
                }
            }
        });
        //领取奖章
        takeMedalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (callback != null) {
                    callback.onConfirm();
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

    /**
     * Creates the dialog with an empty argument bundle; the medal and callback are supplied
     * afterward through the setters.
     */
    public static TargetCompleteDialog newInstance() {
        Bundle args = new Bundle();
        TargetCompleteDialog fragment = new TargetCompleteDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    public ConfirmListener callback;

    public void setMedal(MedalBean value) {
        this.medal = value;
    }

    /**
     * Returns the listener it just stored, so the assignment can be used as an expression.
     */
    public ConfirmListener setCallback(ConfirmListener callback) {
        return this.callback = callback;
    }
}
