/*
 * Opens the walk page's red bags. The int type passed to startActivity is read back whenever
 * needed to pick the fragment and to tag the close event.
 */
package com.prisavik.move.mvp.view.dialog;

import android.content.Context;
import android.content.Intent;

import com.prisavik.move.mvp.view.activity.BaseRedBagActivity;
import com.prisavik.move.mvp.view.fragment.BaseRedBagFragment;
import com.prisavik.move.mvp.view.fragment.RedBagResultFragment;
import com.velvolor.uroi.adcore.EventDispatcher;
import com.velvolor.uroi.adcore.RedBagEvent;

/**
 * The walk page's red bags: 2 and 4 lucky red bags, 3 the step red bag, 5 the floating red bag.
 * On close it posts RedBagEvent(type), canceled when no coins came, which starts the bag's
 * cooldown and counts it.
 */
public class RedBagDialog extends BaseRedBagActivity {

    public static void startActivity(Context context, int type) {
        context.startActivity(new Intent(context, RedBagDialog.class).putExtra("type", type)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public final int getType() {
        // A missing extra reads as 2, which falls into the lucky branch below.
        return getIntent().getIntExtra("type", 2);
    }

    @Override
    public BaseRedBagFragment createRedBagFragment() {
        // Type 3 maps to 16, type 5 maps to 64, and anything else, including 2, 4 or an unknown
        // value, maps to the lucky bag 32.
        switch (getType()) {
            case 3:
                return RedBagResultFragment.newInstance(16L, "Sport", "SportRedPacketResultPopup");
            case 5:
                return RedBagResultFragment.newInstance(64L, "Suspended", "SuspendedRedPacketResultPopup");
            default:
                return RedBagResultFragment.newInstance(32L, "Lucky", "LuckyRedPacketResultPopup");
        }
    }

    @Override
    public void onRedBagClosed(boolean coinObtained) {
        // The second argument is the inverse of coinObtained, e.g. closing type 5 without coins
        // posts RedBagEvent(5, true).
        EventDispatcher.getDefault().post(new RedBagEvent(getType(), !coinObtained));
    }
}
