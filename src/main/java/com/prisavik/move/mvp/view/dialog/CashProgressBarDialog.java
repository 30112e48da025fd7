/*
 * A dialog fragment that shows the cash amount and stage progress from RedEnvelopeManager. A tap
 * on OK claims the cash, closes the dialog and posts UpProgressEvent.
 */
package com.prisavik.move.mvp.view.dialog;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.face.base.framework.BaseMvpDialogFragment;
import com.prisavik.move.R;
import com.velvolor.sdk.adcore.RedEnvelopeManager;
import com.velvolor.sdk.adcore.UpProgressEvent;
import com.velvolor.uroi.adcore.EventDispatcher;

/**
 * A full cash bag of the shake activity: shows the activity's cash and its progress through the
 * activity's envelopes; receiving it empties the bar.
 */
public class CashProgressBarDialog extends BaseMvpDialogFragment {

    public static void show(FragmentActivity activity) {
        CashProgressBarDialog fragment = new CashProgressBarDialog();
        // commitAllowingStateLoss avoids an exception when the activity has already saved its
        // state, at the cost that the dialog may be lost if that state is restored.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "CashProgressBar").commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cash_progress;
    }

    @Override
    public void initView(View view) {
        RedEnvelopeManager manager = RedEnvelopeManager.getInstance();
        ProgressBar progress = view.findViewById(R.id.pb_cash);
        // The bar's scale is the number of days times the daily ceiling, and the stage is drawn on
        // it, so the stage counts envelopes over the whole activity.
        progress.setMax(RedEnvelopeManager.ACTIVITY_DAYS * RedEnvelopeManager.DAILY_CEILING);
        progress.setProgress(manager.getStage());
        ((TextView) view.findViewById(R.id.tv_cash_amount)).setText(manager.getCashAmount() + "元");
        view.findViewById(R.id.tv_dialog_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The claim happens before the event is posted, so anything reacting to UpProgressEvent
        // runs after the manager has processed it.
        RedEnvelopeManager.getInstance().claimCash();
        dismiss();
        EventDispatcher.getDefault().post(new UpProgressEvent());
    }
}
