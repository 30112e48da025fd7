/*
 * Displays a track image in a centered, full-width, non-cancelable dialog whose close icon and OK
 * button both notify an OnTrackActionListener the same way. The bitmap must be supplied through
 * setTrackBitmap before the dialog's view is built, because initView reads trackBitmap only once,
 * when it binds the image view.
 */
package com.example.movementui.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.face.base.framework.BaseMvpDialogFragment;
import com.face.base.framework.BasePresenter;

import java.util.List;

/**
 * Description : 轨迹弹窗
 */
public class TrackDialog extends BaseMvpDialogFragment {

    public ImageView closeImage;
    public ImageView trackImage;
    public TextView okView;
    public OnTrackActionListener listener;

    public Bitmap trackBitmap;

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
        // Outside taps and the back key are ignored, leaving the two buttons as the only way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        closeImage = view.findViewById(R.id.img_close);
        trackImage = view.findViewById(R.id.img_track);
        okView = view.findViewById(R.id.tv_ok);
        // A null bitmap skips the call, so whatever the layout defines for the image view stays
        // shown.
        if (trackBitmap != null) {
            trackImage.setImageBitmap(trackBitmap);
        }
        // Close and OK run the identical callback-then-dismiss sequence, so callers cannot tell
        // which one was tapped.
        closeImage.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTrackAction();
                dismiss();
            }
        });
        okView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTrackAction();
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_track;
    }

    @Override
    public void initListener(View view) {
    }

    @Override
    public void initData() {
    }

    public interface OnTrackActionListener {
        void onTrackAction();
    }

    public OnTrackActionListener setListener(OnTrackActionListener listener) {
        this.listener = listener;
        return this.listener;
    }

    /**
     * Only stores the bitmap; calling this after the view is built does not change the image
     * shown.
     */
    public void setTrackBitmap(Bitmap trackBitmap) {
        this.trackBitmap = trackBitmap;
    }
}
