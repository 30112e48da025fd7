/*
 * Opens the surprise red bag, recording the time through CacheStore as it builds the type 8192
 * result fragment for BaseRedBagActivity.
 */
package com.prisavik.move.mvp.view.activity;

import android.content.Context;
import android.content.Intent;

import com.prisavik.move.mvp.view.fragment.BaseRedBagFragment;
import com.prisavik.move.mvp.view.fragment.RedBagResultFragment;
import com.velvolor.uroi.adcore.CacheStore;

/** The surprise red bag (type 8192); its time is recorded so the next one waits its turn. */
public class SurpriseRedBagActivity extends BaseRedBagActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, SurpriseRedBagActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public BaseRedBagFragment createRedBagFragment() {
        // The time is stored when the fragment is created, before and regardless of any claim, so
        // a bag closed without coins still counts as shown.
        CacheStore.recordSurpriseRedBagTime();
        return RedBagResultFragment.newInstance(8192L, "Surprised", "SurprisedRedPacketResultPopup");
    }
}
