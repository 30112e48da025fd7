package com.prisavik.move.mvp.view.fragment;

import android.support.v4.app.Fragment;

import com.velvolor.uroi.adcore.CacheStore2;
import com.velvolor.uroi.adcore.VideoConfig;

/**
 * Progress of the reward-video task that gates the withdrawal.
 */
public class VeoCntProgFragment extends Fragment {

    /** {videos watched, videos required}. */
    public static int[] getVideoProgress() {
        return new int[]{CacheStore2.getIncentiveVideoCount(), VideoConfig.getInstance().getRequiredVideoCount()};
    }
}
