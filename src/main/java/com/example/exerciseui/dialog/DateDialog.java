/*
 * A dialog that picks a year, and optionally a month, with two TabAdapter strips. The showMonth
 * argument, set by the factory methods, decides whether the month strip is shown. The year and
 * month fields start at today and change only when a tab is tapped. The confirm button reports
 * them with day 1, and the close button reports onCancel; both then dismiss the dialog.
 */
package com.example.exerciseui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.example.exerciseui.adapter.TabAdapter;
import com.example.libmarketui.R;
import com.face.base.framework.BaseMvpDialogFragment;
import com.velvolor.common.adcore.DialogCallbacks;

import java.util.Calendar;

/**
 * Picks a year and month (newInstance(true)) or a year only (newYearInstance()) from the last
 * YEARS years; the day given to the listener is always 1.
 */
public class DateDialog extends BaseMvpDialogFragment {
    /**
     * Number of year tabs, ending with the current year.
     */
    public static final int YEARS = 5;

    private OnDateSelectedListener listener;
    /**
     * The year of tab 0; a year tab's position plus firstYear gives its year.
     */
    private int firstYear;
    private int year;
    /**
     * Stored 1 to 12. It keeps the current month even when the month strip is hidden, and that
     * month is what gets reported.
     */
    private int month;

    public static DateDialog newInstance(boolean showMonth) {
        Bundle args = new Bundle();
        args.putBoolean("showMonth", showMonth);
        DateDialog dialog = new DateDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public static DateDialog newYearInstance() {
        return newInstance(false);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_date;
    }

    @Override
    public void initView(View view) {
        // The window is made transparent, without decor padding, full width and centred, so the
        // layout's own background and margins define how the dialog looks.
        final Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        // Calendar months count from 0, so 1 is added to store January as 1.
        month = now.get(Calendar.MONTH) + 1;
        // With YEARS 5 and current year Y, the tabs run from Y-4 to Y, and the current year is at
        // position 4.
        firstYear = year - YEARS + 1;

        final TabAdapter years = new TabAdapter(getContext());
        for (int y = firstYear; y <= year; y++) {
            years.addTab(y + "年");
        }
        years.setSelectedPosition(year - firstYear);
        years.setOnTabSelectedListener(new TabAdapter.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(RecyclerView recyclerView, int position) {
                // The adapter does not select on tap, so the listener must call
                // setSelectedPosition itself to move the highlight.
                years.setSelectedPosition(position);
                year = firstYear + position;
                return true;
            }
        });
        RecyclerView yearList = view.findViewById(R.id.rv_date_year);
        yearList.setAdapter(years);
        // Scrolls so the selected year, the last tab, is visible.
        yearList.scrollToPosition(year - firstYear);

        RecyclerView monthList = view.findViewById(R.id.rv_date_month);
        // Without arguments the month strip is hidden, as in year-only mode.
        if (getArguments() != null && getArguments().getBoolean("showMonth")) {
            final TabAdapter months = new TabAdapter(getContext());
            for (int m = 1; m <= 12; m++) {
                months.addTab(m + "月");
            }
            // Month 1 is tab 0, so month m is tab m-1.
            months.setSelectedPosition(month - 1);
            months.setOnTabSelectedListener(new TabAdapter.OnTabSelectedListener() {
                @Override
                public boolean onTabSelected(RecyclerView recyclerView, int position) {
                    months.setSelectedPosition(position);
                    month = position + 1;
                    return true;
                }
            });
            monthList.setAdapter(months);
            monthList.scrollToPosition(month - 1);
        } else {
            monthList.setVisibility(View.GONE);
        }

        view.findViewById(R.id.tv_date_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The reported day is always 1, whatever was picked.
                    listener.onDateSelected(year, month, 1);
                }
                dismiss();
            }
        });
        view.findViewById(R.id.img_date_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
            }
        });
    }

    public interface OnDateSelectedListener {
        /** month is 1 to 12. */
        void onDateSelected(int year, int month, int day);

        /**
         * When not overridden, cancelling is passed to DialogCallbacks.
         */
        default void onCancel() {
            DialogCallbacks.onCancel(this);
        }
    }
}
