/*
 * A dialog that shows the activity's cash. Its OK and close controls share one click handler, and
 * only OK moves on to the withdrawal page.
 */
package com.prisavik.move.mvp.view.dialog;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.face.base.framework.BaseMvpDialogFragment;
import com.prisavik.move.R;
import com.prisavik.move.mvp.view.activity.NewWithdrawalActivity;
import com.velvolor.sdk.adcore.RedEnvelopeManager;

/**
 * The shake activity's cash, with the way to the withdrawal page.
 */
public class CashWithdrawalDialog extends BaseMvpDialogFragment {

    public static void show(FragmentActivity activity) {
        CashWithdrawalDialog fragment = new CashWithdrawalDialog();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "CashWithdrawal").commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cash_withdrawal;
    }

    @Override
    public void initView(View view) {
        ((TextView) view.findViewById(R.id.tv_cash_amount)).setText(RedEnvelopeManager.getInstance().getCashAmount() + "元");
        view.findViewById(R.id.tv_dialog_ok).setOnClickListener(this);
        // The close view goes to the same onClick as OK and only dismisses.
        view.findViewById(R.id.close_dialog).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any view other than tv_dialog_ok just dismisses, so new controls added here default to
        // closing.
        if (v.getId() == R.id.tv_dialog_ok) {
            NewWithdrawalActivity.startActivity(getActivity(), false, "ShakeRedPacket", true);
        }
        dismiss();
    }
}
