/*
 * A dialog that cannot be cancelled and shows a withdrawal amount. newInstance stores the amount
 * in the arguments and onCreateView turns it into yuan text.
 */
package com.prisavik.move.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisavik.move.R;

import java.text.DecimalFormat;

/**
 * Waits while a withdrawal goes out, showing its amount (1/10000 yuan, e.g. 3000 shows "0.3元").
 * The page dismisses it when the result arrives; it can't be cancelled.
 */
public class Cash3LoadingDialogFragment extends DialogFragment {

    public static Cash3LoadingDialogFragment newInstance(int amount) {
        Bundle args = new Bundle();
        args.putInt("amount", amount);
        Cash3LoadingDialogFragment fragment = new Cash3LoadingDialogFragment();
        fragment.setArguments(args);
        // Set here rather than in the view code, so every instance made by newInstance blocks back
        // presses.
        fragment.setCancelable(false);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_cash3_loading, container, false);
        // Missing arguments show 0.
        int amount = getArguments() == null ? 0 : getArguments().getInt("amount");
        ((TextView) view.findViewById(R.id.tv_withdraw_amount)).setText(getString(R.string.string_money, new DecimalFormat("0.##").format(amount / 10000f)));
        return view;
    }
}
