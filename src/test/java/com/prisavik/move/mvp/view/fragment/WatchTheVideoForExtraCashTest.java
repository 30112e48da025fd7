package com.prisavik.move.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.prisavik.move.R;
import com.tencent.mmkv.MMKV;
import com.velvolor.sdk.adcore.TaskDialogCallback;
import com.velvolor.uroi.adcore.AppContextHolder;
import com.velvolor.uroi.adcore.CacheStore2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WatchTheVideoForExtraCashTest {

    @Test
    public void lastRewardVideoOfTheTaskCountsAndCompletesIt() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        MMKV.initialize(app);
        CacheStore2.incrementIncentiveVideoCount();
        CacheStore2.incrementIncentiveVideoCount();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WatchTheVideoForExtraCashFragment dialog = WatchTheVideoForExtraCashFragment.newInstance();
        final boolean[] completed = {false};
        dialog.callback = new TaskDialogCallback() {
            @Override
            public void onComplete() {
                completed[0] = true;
            }

            @Override
            public void onCancel() {
            }
        };
        activity.getSupportFragmentManager().beginTransaction().add(dialog, "task").commitNow();
        assertEquals("2", dialog.tv_current.getText().toString());

        dialog.getView().findViewById(R.id.rlWeChatWithdraw).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, CacheStore2.getIncentiveVideoCount());
        assertTrue(completed[0]);
        assertFalse(dialog.isAdded());
    }
}
