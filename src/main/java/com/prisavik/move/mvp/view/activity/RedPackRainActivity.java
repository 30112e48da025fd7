/*
 * Opens the red-packet rain screen, whose only own step is handing BaseRedBagActivity a result
 * fragment built for type 2048.
 */
package com.prisavik.move.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.prisavik.move.mvp.view.fragment.BaseRedBagFragment;
import com.prisavik.move.mvp.view.fragment.RedBagResultFragment;

/** The time-limited red-packet rain task (type 2048). */
public class RedPackRainActivity extends BaseRedBagActivity {

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, RedPackRainActivity.class));
    }

    @Override
    public BaseRedBagFragment createRedBagFragment() {
        // The type, the "TimeLimit" label and the popup name all go to the fragment, which decides
        // what to do with them.
        return RedBagResultFragment.newInstance(2048L, "TimeLimit", "TimeLimitRedPacketResultPopup");
    }
}
