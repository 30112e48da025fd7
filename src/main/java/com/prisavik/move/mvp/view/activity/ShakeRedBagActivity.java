/*
 * Opens the shake red-envelope screen and supplies BaseRedBagActivity with a result fragment for
 * type 128 and the shake labels.
 */
package com.prisavik.move.mvp.view.activity;

import android.content.Context;
import android.content.Intent;

import com.prisavik.move.mvp.view.fragment.BaseRedBagFragment;
import com.prisavik.move.mvp.view.fragment.RedBagResultFragment;

/** The shake tab's red envelope (type 128), opened once its front animation ends. */
public class ShakeRedBagActivity extends BaseRedBagActivity {

    public static void startActivity(Context context, String type, boolean clickedRedPacket) {
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application, start this
        // screen.
        context.startActivity(new Intent(context, ShakeRedBagActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public BaseRedBagFragment createRedBagFragment() {
        return RedBagResultFragment.newInstance(128L, "Shake", "ShakeRedPacketResultPopup");
    }
}
