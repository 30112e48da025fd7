/*
 * Tests the main activity's walk page and holds the helpers that the other page tests share. The
 * static start(app) binds a real step service and launches the main activity; walk and steps read
 * the walk page; click taps and idles. The instance start() also records each controller so
 * tearDown destroys it. Callers of the static start must destroy the controller themselves.
 */
package com.prisavik.move.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static com.example.exerciseui.SportTestSupport.idle;
import static com.example.exerciseui.SportTestSupport.row;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.exerciseui.SportTestSupport;
import com.prisavik.move.R;
import com.prisavik.move.mvp.view.activity.MainActivity;
import com.prisavik.move.mvp.view.activity.RedPackRainActivity;
import com.prisavik.move.stepcounter.TodayStepService;
import com.prisavik.move.stepcounter.TodayStepServiceTest;
import com.tencent.mmkv.MMKV;
import com.velvolor.uroi.adcore.TaskCounter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WalkPageJobsTest {

    private Application app;
    /**
     * Controllers launched through the instance start(); tearDown takes each through pause, stop
     * and destroy.
     */
    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TodayStepServiceTest.addStepCounter();
    }

    @After
    public void tearDown() {
        for (ActivityController<MainActivity> main : started) {
            main.pause().stop().destroy();
        }
    }

    private ActivityController<MainActivity> start() {
        ActivityController<MainActivity> main = start(app);
        started.add(main);
        return main;
    }

    /** Starts the app with the step service answering the walk page's bind, as on a device. */
    public static ActivityController<MainActivity> start(Application app) {
        // The service is created for real, and its binder is registered with the shadow
        // application so the walk page's bindService for that component receives it.
        ServiceController<TodayStepService> service = Robolectric.buildService(TodayStepService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, TodayStepService.class), service.get().onBind(new Intent()));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // Drops starts made during launch so a test sees only the activity starts its own clicks
        // cause.
        shadowOf(app).clearNextStartedActivities();
        return main;
    }

    public static WalkPageFragment walk(MainActivity main) {
        return SportTestSupport.page(main, WalkPageFragment.class);
    }

    public static String steps(MainActivity main) {
        return ((TextView) walk(main).getView().findViewById(R.id.tv_step_number)).getText().toString();
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    @Test
    public void sensorStepsShowOnTheWalkPageKeptAcrossRestartResetOnNewDay() {
        ActivityController<MainActivity> main = start(app);
        // The first launch keeps today as the day the walk page resets from.
        assertEquals(walk(main.get()).todayDate, walk(main.get()).walkPresenter.getSavedDate());
        // Worked case: the counter goes from 8000 to 8240 since boot, so today shows 240; seven
        // seconds lets the page refresh its text.
        TodayStepServiceTest.feed(8000);
        TodayStepServiceTest.feed(8240);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals("240", steps(main.get()));
        // Started through the static helper, so this controller is not in the list and is
        // destroyed here.
        main.pause().stop().destroy();

        ActivityController<MainActivity> again = start(app);
        assertEquals("240", steps(again.get()));
        again.pause().stop().destroy();

        // A saved date far in the past makes the next launch treat today as a new day and show 0;
        // this launch goes through the tracked start().
        MMKV.mmkvWithID("today_step").encode("date", "2000-01-01");
        assertEquals("0", steps(start().get()));
    }

    @Test
    public void aTaskOpensItsPageAndWatchVideoStopsAtTenADay() {
        WalkPageFragment walk = walk(start().get());
        // Row 0 of the task list opens the red-pack rain page.
        click(row(walk.recyclerTask, 0));
        assertEquals(RedPackRainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        for (int i = 0; i < 10; i++) {
            // Ten increments under key 256L reach the watch-video task's daily count, so tapping
            // row 1 starts nothing and only shows the limit toast.
            TaskCounter.getInstance().increment(256L);
        }
        click(row(walk.recyclerTask, 1));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("今日次数上限啦，请明日再来", ShadowToast.getTextOfLatestToast());
    }
}
