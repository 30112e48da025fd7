/*
 * A dialog that cannot be cancelled and offers one button. The button dismisses it and posts
 * BasicRedEnvelopeEvent(false) for whichever page listens.
 */
package com.prisavik.move.mvp.view.dialog;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.face.base.framework.BaseMvpDialogFragment;
import com.prisavik.move.R;
import com.prisavik.move.bean.event.BasicRedEnvelopeEvent;
import com.velvolor.uroi.adcore.EventDispatcher;

/**
 * The shake activity's first envelope: opening it asks the shake page for its first basic
 * envelope.
 */
public class FirstRedEnvelopeDialog extends BaseMvpDialogFragment {

    public static void show(FragmentActivity activity) {
        FirstRedEnvelopeDialog fragment = new FirstRedEnvelopeDialog();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "FirstRedEnvelope").commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_first_red_envelope;
    }

    @Override
    public void initView(View view) {
        // Back presses and outside taps do nothing, so the button is the only way out, and the
        // event is always posted on the way.
        setCancelable(false);
        view.findViewById(R.id.open_first_envelope).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        EventDispatcher.getDefault().post(new BasicRedEnvelopeEvent(false));
    }
}
