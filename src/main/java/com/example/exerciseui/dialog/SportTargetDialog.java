/*
 * Adapts the parent's time-target dialog to the three target tabs. The tab type is stored in the
 * arguments by newInstance and read back when a value is set.
 */
package com.example.exerciseui.dialog;

import android.os.Bundle;

import com.example.movementui.dialog.SettingTargetSportTimeDialog;

/**
 * The set-target page's name for SettingTargetSportTimeDialog: a custom target for one tab
 * (0 km, 1 time, 2 kcal). The time is entered in minutes and handed on in seconds, the unit of
 * the page's time presets.
 */
public class SportTargetDialog extends SettingTargetSportTimeDialog {

    public static SportTargetDialog newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        SportTargetDialog dialog = new SportTargetDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnTargetSetListener(final OnTargetSetListener targetListener) {
        setListener(new OnTargetTimeSetListener() {
            @Override
            public void onTargetTimeSet(int value) {
                // With no arguments the type falls back to 0, the km tab.
                int type = getArguments() == null ? 0 : getArguments().getInt("type");
                // Only the time tab is scaled, minutes to seconds, e.g. 30 becomes 1800. km and
                // kcal values pass through unchanged, and every value is widened to double.
                targetListener.onTargetSet(type == 1 ? value * 60 : value, type);
            }
        });
    }

    public interface OnTargetSetListener {
        void onTargetSet(double value, int type);
    }
}
