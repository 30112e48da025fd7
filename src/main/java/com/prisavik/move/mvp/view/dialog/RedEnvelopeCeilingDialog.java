/*
 * A dialog showing today's opened count against RedEnvelopeManager's daily ceiling, with an OK
 * button that only dismisses.
 */
package com.prisavik.move.mvp.view.dialog;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.face.base.framework.BaseMvpDialogFragment;
import com.prisavik.move.R;
import com.velvolor.sdk.adcore.RedEnvelopeManager;

/**
 * Today's envelopes of the shake activity are all opened: shows today's count of the ceiling.
 */
public class RedEnvelopeCeilingDialog extends BaseMvpDialogFragment {

    public static void show(FragmentActivity activity) {
        RedEnvelopeCeilingDialog fragment = new RedEnvelopeCeilingDialog();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "RedEnvelopeCeiling").commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_red_envelope_ceiling;
    }

    @Override
    public void initView(View view) {
        ((TextView) view.findViewById(R.id.tv_ceiling_count)).setText(
                RedEnvelopeManager.getInstance().getTodayCount() + "/" + RedEnvelopeManager.DAILY_CEILING);
        view.findViewById(R.id.tv_dialog_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
