/*
 * Opens the sign-in red bag and reacts when it closes. The showCash extra set in startActivity is
 * read again in onRedBagClosed to decide whether the cash step follows.
 */
package com.prisavik.move.mvp.view.activity;

import android.content.Context;
import android.content.Intent;

import com.prisavik.move.bean.event.EventSignFinishAndShowCash;
import com.prisavik.move.bean.event.EventSignSuccess;
import com.prisavik.move.mvp.view.fragment.BaseRedBagFragment;
import com.prisavik.move.mvp.view.fragment.RedBagResultFragment;
import com.velvolor.uroi.adcore.EventDispatcher;

/**
 * The daily sign-in red bag (type 4). A sign-in tells the pages (EventSignSuccess); opened with
 * showCash (from the withdrawal result) its close hands on to the cash red packet.
 */
public class SignInRedBagActivity extends BaseRedBagActivity {

    public static void startActivity(Context context, boolean showCash) {
        context.startActivity(new Intent(context, SignInRedBagActivity.class)
                .putExtra("showCash", showCash).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Same as startActivity; it only forwards both arguments.
     */
    public static void start(Context context, boolean showCash) {
        startActivity(context, showCash);
    }

    @Override
    public BaseRedBagFragment createRedBagFragment() {
        return RedBagResultFragment.newInstance(4L, "Sign", "SignRedPacketResultPopup");
    }

    @Override
    public void onRedBagClosed(boolean coinObtained) {
        // The two checks are independent. A close without coins still posts
        // EventSignFinishAndShowCash when showCash is set, and a close with coins can post both
        // events, sign-in first.
        if (coinObtained) {
            EventDispatcher.getDefault().post(new EventSignSuccess());
        }
        if (getIntent().getBooleanExtra("showCash", false)) {
            EventDispatcher.getDefault().post(new EventSignFinishAndShowCash());
        }
    }
}
