/*
 * Shows a full-screen bind-phone dialog that an outside touch cannot dismiss. Cancel just closes
 * it. The positive button asks the host activity to switch fragments using new GetMoneyFragment
 * and BindPhoneFragment instances, reports userBind, then closes.
 */
package com.prisavik.move.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.components.BaseMvpActivity;
import com.face.base.framework.BaseMvpDialogFragment;
import com.face.base.framework.BasePresenter;
import com.prisavik.move.R;
import com.velvolor.uroi.adcore.EventReporter;

import java.util.List;

public class BindPhoneDialogFragment extends BaseMvpDialogFragment {

    @BindView(R.id.ll_tv)
    public LinearLayout llTv;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.tv_cancel)
    public TextView tvCancel;

    @BindView(R.id.tv_positive)
    public TextView tvPositive;

    public Unbinder unbinder;


    @Override
    public int getLayoutId() {
        return R.layout.dialog_bind_phone;
    }

    @Override
    public void onDestroyView() {
        // Unbinds only when unbinder is set, and does so before super.onDestroyView, so the view
        // fields are cleared while the view still exists.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.dialog_full_screen);
    }

    @Override
    public void initData(View rootView) {

    }

    @Override
    public void initView(View rootView) {

        getDialog().setCanceledOnTouchOutside(false);
        tvCancel.setOnClickListener(view -> {
            dismissAllowingStateLoss();

        });


        tvPositive.setOnClickListener(view -> {
            //userBind
            ((BaseMvpActivity) getActivity()).switchFragment(GetMoneyFragment.newInstance(), BindPhoneFragment.newInstance());
            EventReporter.report("userBind");
            dismissAllowingStateLoss();

        });

    }


    @Override
    public void addPresenters(List<BasePresenter> presenters) {

    }


    @Override
    public void loadData() {

    }
}
