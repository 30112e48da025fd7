/*
 * Opens the watch-video result for type 256. On close, a claim bumps TaskCounter for that same
 * type.
 */
package com.prisavik.move.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.prisavik.move.mvp.view.fragment.BaseRedBagFragment;
import com.prisavik.move.mvp.view.fragment.RedBagResultFragment;
import com.velvolor.uroi.adcore.TaskCounter;

/** The watch-video task (type 256): the video's coins in the result popup; a claim counts for today. */
public class WatchVideoActivity extends BaseRedBagActivity {

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, WatchVideoActivity.class));
    }

    @Override
    public BaseRedBagFragment createRedBagFragment() {
        return RedBagResultFragment.newInstance(256L, "Videocoin", "VedioGoldCoinResultPopup");
    }

    @Override
    public void onRedBagClosed(boolean coinObtained) {
        if (coinObtained) {
            // Counted only when coins were obtained, so a close without a claim leaves today's
            // count as it was.
            TaskCounter.getInstance().increment(256L);
        }
    }
}
