/*
 * Tests the red bags opened from the home walk page. Each test launches the main activity through
 * WalkPageJobsTest.start and triggers a bag from a walk-page view. Robolectric only records
 * started activities, so the test builds the activity named in the recorded intent itself. It then
 * checks the coins in CacheStore, the per-bag counters, the latest toast and the next started
 * activity. Time moves only through idle, which advances the paused main looper.
 */
package com.prisavik.move.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.prisavik.move.MyApplication;
import com.prisavik.move.bean.event.EventUpdateMoney;
import com.prisavik.move.mvp.view.activity.CashRedBagActivity;
import com.prisavik.move.mvp.view.activity.MainActivity;
import com.prisavik.move.mvp.view.activity.NewWithdrawalActivity;
import com.prisavik.move.mvp.view.dialog.RedBagDialog;
import com.prisavik.move.stepcounter.TodayStepServiceTest;
import com.velvolor.core.common.RedBagManager;
import com.velvolor.core.common.RedBagSwitch;
import com.velvolor.sdk.adcore.AccountManager;
import com.velvolor.uroi.adcore.CacheStore;
import com.velvolor.uroi.adcore.EventDispatcher;
import com.velvolor.uroi.adcore.TimeUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The red bags the home screen opens. */
@RunWith(RobolectricTestRunner.class)
public class WalkPageRedBagTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TodayStepServiceTest.addStepCounter();
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void luckyRedBagGrantsItsCoinsOnceThenCoolsDown() {
        WalkPageFragment walk = WalkPageJobsTest.walk(WalkPageJobsTest.start(app).get());
        WalkPageJobsTest.click(walk.rlRedbagView1);
        // Building RedBagDialog from the recorded intent runs the dialog with the extras the page
        // chose.
        ActivityController<RedBagDialog> dialog = Robolectric.buildActivity(RedBagDialog.class, shadowOf(app).getNextStartedActivity()).setup();
        idle(6);
        RedBagResultFragment result = (RedBagResultFragment) dialog.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        int coin = CacheStore.getGoldCoinNum();
        // The lucky bag's grant must fall between 100 and 500 coins.
        assertTrue(coin >= 100 && coin <= 500);

        // Backing out, destroying and idling four seconds checks that leaving keeps the granted
        // coins and records one use for bag 2.
        dialog.get().onBackPressed();
        dialog.pause().stop().destroy();
        idle(4);
        assertTrue(dialog.get().isFinishing());
        assertEquals(coin, CacheStore.getGoldCoinNum());
        assertEquals(1, CacheStore.getLuckRedBagNum(2));
        // A second tap during the cooldown starts nothing and only shows the cooldown toast.
        WalkPageJobsTest.click(walk.rlRedbagView1);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("红包冷却中，请稍后再来", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void luckyRedBagIsRefusedAtItsDailyLimit() {
        // Stores the walk-page time as now and a count of 999 under key 4 before the page starts,
        // so the page reads a count beyond the daily limit.
        CacheStore.setWalkPageTime(TimeUtil.getCurrentTime());
        CacheStore.setLuckRedBagNum(4, 999);
        WalkPageFragment walk = WalkPageJobsTest.walk(WalkPageJobsTest.start(app).get());

        WalkPageJobsTest.click(walk.rlRedbagView3);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("今日手气红包领取已达到上限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeRewardGrantsCoinsInThePageThenOpensWithdrawal() {
        ActivityController<MainActivity> controller = WalkPageJobsTest.start(app);
        MainActivity main = controller.get();
        WalkPageFragment walk = WalkPageJobsTest.walk(main);
        // This reward is shown inside resultContainer on the main activity rather than in a
        // separate activity.
        walk.rlBreatheView.performClick();
        idle(6);
        Fragment shown = main.getSupportFragmentManager().findFragmentById(walk.resultContainer.getId());
        RedBagResultFragment result = (RedBagResultFragment) shown;
        // The in-page result is expected to carry this red-bag type.
        assertEquals(35184372088832L, result.getRedBagType());
        assertTrue(CacheStore.getGoldCoinNum() > 0);

        // Closing the result removes its fragment and starts the withdrawal page; after a restart
        // the container's background is transparent again.
        result.ivClose.performClick();
        idle(1);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(NewWithdrawalActivity.class.getName(), next.getComponent().getClassName());
        assertNull(main.getSupportFragmentManager().findFragmentById(walk.resultContainer.getId()));
        controller.pause().stop().restart().resume();
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) walk.resultContainer.getBackground()).getColor());

        // The balance rolls up to a new amount; leaving the app meanwhile ends the roll with the page.
        AccountManager.getInstance().setCoins(15000);
        EventDispatcher.getDefault().post(new EventUpdateMoney());
        controller.pause().stop().destroy();
        idle(2);
    }

    @Test
    public void returnWithinTheSplashIntervalAfterFiveMinutesOpensTheCashRedPacket() {
        // Resets the manager and enables the switch so the return below is free to show the cash
        // packet.
        RedBagManager.instance = null;
        RedBagSwitch.getInstance().setEnabled(true);
        ActivityController<MainActivity> main = WalkPageJobsTest.start(app);
        main.pause().stop();
        // Moves the background time back by 301,000 ms (five minutes plus one second), so the
        // restart counts as a return after more than five minutes away.
        MyApplication.lastBackgroundTime -= 5 * 60 * 1000L + 1000;
        main.restart().resume();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CashRedBagActivity.class.getName(), next.getComponent().getClassName());
        // With the cash packet opened, the manager refuses to show another.
        assertFalse(RedBagManager.getInstance().canShow());
    }
}
