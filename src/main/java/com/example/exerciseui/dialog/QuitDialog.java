/*
 * Adds a custom message and a two-way listener to the parent's too-short-exercise dialog. The
 * parent's end action is mapped to onConfirm. The continue button is rewired in initView to call
 * onCancel and then dismiss, so setContent must be called before the view is built for the message
 * to show.
 */
package com.example.exerciseui.dialog;

import android.view.View;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.example.movementui.dialog.InsufficientExerciseTimeDialog;

/**
 * The running screen's name for InsufficientExerciseTimeDialog (exercise too short: continue or
 * end), with the message it shows and a listener told of either choice.
 */
public class QuitDialog extends InsufficientExerciseTimeDialog {
    private String content;
    private OnQuitListener quitListener;

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The parent's end callback is wired to onConfirm, and the listener is also kept for the
     * continue button.
     */
    public void setOnQuitListener(final OnQuitListener quitListener) {
        setListener(new OnEndMovementListener() {
            @Override
            public void onEndMovement() {
                quitListener.onConfirm();
            }
        });
        this.quitListener = quitListener;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Without content the layout keeps its own text.
        if (content != null) {
            ((TextView) view.findViewById(R.id.tv_content)).setText(content);
        }
        // This replaces whatever click handler the parent set on continueView in super.initView.
        continueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (quitListener != null) {
                    quitListener.onCancel();
                }
                dismiss();
            }
        });
    }

    public interface OnQuitListener {
        void onConfirm();

        void onCancel();
    }
}
