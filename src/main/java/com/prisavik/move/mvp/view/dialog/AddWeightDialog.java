/*
 * Collects a weight for one diary day and publishes it on the event bus as an AddWeightEvent. show
 * packs the row position and date into the fragment arguments, and initView sets up the window and
 * reads them back. A confirm tap validates the text, then posts the event with date, weight and
 * position and dismisses the dialog. Invalid input shows a toast and clears the field, and the
 * dialog stays open for another try.
 */
package com.prisavik.move.mvp.view.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.prisavik.move.R;
import com.prisavik.move.widget.RegexEditText;
import com.face.base.framework.BaseMvpDialogFragment;
import com.face.base.framework.BasePresenter;
import com.velvolor.common.adcore.AddWeightEvent;
import com.velvolor.common.adcore.EventBusUtil;
import com.velvolor.uroi.adcore.LogUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;
import java.util.regex.Pattern;

public class AddWeightDialog extends BaseMvpDialogFragment {

    @BindView(R.id.input_weight)
    public RegexEditText mInputWeight;
    /**
     * -1 and null remain only when the fragment has no arguments; show always supplies both.
     */
    public int position = -1;
    public Long date;
    @BindView(R.id.tv_determine)
    public TextView mTvDetermine;

    public static boolean isValidWeight(String text) {
        // matches() requires the whole string to fit: one to three digits, optionally followed by
        // one decimal digit. "65" and "65.5" pass; "65.55", "1000" and ".5" fail.
        return Pattern.compile("(\\d){1,3}(\\.\\d)?").matcher(text).matches();
    }

    public final void showInputError() {
        showToast("数值有误,请重新输入");
        // Clears the field so the next attempt starts empty.
        mInputWeight.setText("");
    }

    public static void show(FragmentActivity activity, int position, Long weightDate) {
        FragmentManager fragmentManager;
        FragmentTransaction transactionShow;
        AddWeightDialog fragment;
        Bundle args;
        args = new Bundle();
        args.putInt("add_weight_position", position);
        // putLong unboxes weightDate, so a null date throws a NullPointerException here.
        args.putLong("add_weight_date", weightDate);
        fragment = new AddWeightDialog();
        fragment.setArguments(args);
        fragmentManager = activity.getSupportFragmentManager();
        transactionShow = fragmentManager.beginTransaction();
        VdsAgent.onFragmentTransactionAdd(transactionShow, fragment, "addWeight", transactionShow.add(fragment, "addWeight"));
        transactionShow.commitAllowingStateLoss();

    }

    @Override
    public void initData() {
        mTvDetermine.setOnClickListener(this::onClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_add_weight;
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
    }

    public final void setupWindow() {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // Unlike the other dialogs, this one closes on an outside tap or the back key, and then
        // posts nothing.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Requests a numeric keyboard with a decimal point, matching the pattern checked on
        // confirm.
        mInputWeight.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    @Override
    public void initView(View view) {
        setupWindow();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getLong and getInt return 0 for a key that is absent.
            date = arguments.getLong("add_weight_date");
            position = arguments.getInt("add_weight_position");
        }
    }

    @Override
    public void onClick(View v) {
        VdsAgent.lambdaOnClick(v);
        if (v == mTvDetermine) {
            String input = mInputWeight.getText().toString().trim();
            if (TextUtils.isEmpty(input)) {
                showToast("请输入体重");
                return;
            }
            if (isValidWeight(input)) {
                // Rejects a zero weight in any spelling ("0", "00", "0.0"), since a weight of 0
                // marks a day with no weight in the diary list.
                if (Float.parseFloat(input) == 0) {
                    showInputError();
                    return;
                }
                // Parsing has already succeeded above, so this catch covers failures while
                // building or posting the event; these are logged and treated as bad input.
                try {
                    float weight;
                    weight = Float.parseFloat(input);
                    AddWeightEvent event = new AddWeightEvent();
                    event.setDate(date);
                    event.setWeight(weight);
                    event.setPosition(position);
                    EventBusUtil.getInstance().post(event);
                    // The dialog closes only after the event has been posted.
                    getDialog().dismiss();
                } catch (Exception e) {
                    LogUtil.log("AddWeightDialog---input", "体重输入值转换异常 Exception");
                    showInputError();
                }
            } else {
                showInputError();
            }
        }
    }
}
