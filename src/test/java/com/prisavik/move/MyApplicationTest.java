/*
 * Robolectric tests of MyApplication's start-up work: the first-launch event and the stored
 * install date, a statistic broadcast receiver, the splash ad shown on return from the background,
 * the started-activity count, the process type and the once-a-day retain event. Events are read
 * back as ShadowLog messages under EventReporter.TAG, in the form "name [values]". All tests share
 * the runner's one application object and the static state it keeps, such as
 * MyApplication.lastBackgroundTime and the stores.
 */
package com.prisavik.move;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.prisavik.move.mvp.view.activity.MainActivity;
import com.prisavik.move.mvp.view.activity.SplashSwitchAdActivity;
import com.velvolor.core.common.SwitchConfig;
import com.velvolor.uroi.adcore.CacheStore;
import com.velvolor.uroi.adcore.EventReporter;
import com.velvolor.uroi.adcore.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    /**
     * The cast holds because the runner's application, TestMyApplication, extends MyApplication.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    /**
     * Collects the message text of every log entry under EventReporter.TAG since the last
     * ShadowLog.clear(), in the order the entries were logged.
     */
    private static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(EventReporter.TAG)) {
            events.add(item.msg);
        }
        return events;
    }

    /** How often event is reported in the next 3 s (the retain event goes 2 s later, off the UI thread). */
    private static int count(String event) throws InterruptedException {
        // Clearing first means only events reported after this call are counted.
        ShadowLog.clear();
        // Three seconds of virtual time let the retain event's 2 s delay pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        int n = 0;
        // The event is reported off the UI thread, so this polls in real time for at most 50 × 20
        // ms = 1 s. It stops at the first poll that finds a match and returns 0 if none turns up.
        for (int i = 0; i < 50 && n == 0; i++) {
            Thread.sleep(20);
            for (String e : events()) {
                n += e.startsWith(event) ? 1 : 0;
            }
        }
        return n;
    }

    /** Opens the launcher as Android does. */
    private ActivityController<MainActivity> launch() {
        // setup() runs create, start and resume and makes the window visible, so the application's
        // lifecycle callbacks see a full launch.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void firstLaunchStoresInstallDateAndSecondReadsItBack() {
        launch();
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        // On the first launch the event carries Firstin and today's date is stored.
        assertTrue(events().contains("newOpen [ifFirst, Firstin]"));
        assertEquals(today, CacheStore.getInstallDate());

        // A known past date tells a read-back apart from a fresh write of today.
        CacheStore.setInstallDate("20240101");
        // A second instance on the same base context stands for a later start over the same stored
        // data. attachBaseContext has to come before onCreate, in the order Android calls them.
        MyApplication second = new MyApplication();
        second.attachBaseContext(app.getBaseContext());
        second.onCreate();
        assertTrue(second.isMainStarted());
        assertTrue(events().contains("newOpen [ifFirst, UnFirstin]"));
        assertEquals("20240101", second.installDate);
    }

    @Test
    public void statisticReceiverForwardsPairsAndDropsAnOddCount() {
        // startMain comes before the broadcasts, which are expected to be received only once it
        // has run.
        app.startMain();
        // VALUES is forwarded as key/value pairs, so the two strings become "share [from, walk]".
        app.sendBroadcast(new Intent("com.face.camera.ACTION_STATISTIC").putExtra("EVENT", "share")
                .putExtra("VALUES", new String[]{"from", "walk"}));
        // A single value is an odd count, so the whole "odd" event is dropped.
        app.sendBroadcast(new Intent("com.face.camera.ACTION_STATISTIC").putExtra("EVENT", "odd")
                .putExtra("VALUES", new String[]{"from"}));
        // Delivers the queued broadcasts before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events().contains("share [from, walk]"));
        for (String e : events()) {
            assertFalse(e.startsWith("odd"));
        }
    }

    @Test
    public void returnAfterTheSplashIntervalOpensTheSplashAd() {
        ActivityController<MainActivity> main = launch();
        main.pause().stop();
        // Clears the starts made by the launch, so the next start read is the one from the return.
        shadowOf(app).clearNextStartedActivities();
        // Moving the recorded background time back by the interval plus 1 s makes the gap longer
        // than the interval without waiting.
        MyApplication.lastBackgroundTime -= SwitchConfig.DEFAULT_SPLASH_INTERVAL + 1000;
        main.restart().resume();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashSwitchAdActivity.class.getName(), next.getComponent().getClassName());
        // The extra "lastTime" carries the time spent away, which must exceed the interval.
        assertTrue(next.getLongExtra("lastTime", 0) > SwitchConfig.DEFAULT_SPLASH_INTERVAL);
    }

    @Test
    public void aStartBeforeTheMainStartIsCountedForItsStop() {
        ActivityController<Activity> early = Robolectric.buildActivity(Activity.class).setup();
        app.startMain();
        early.pause().stop();
        // The count goes back to 0 only if the start made before startMain was counted too.
        assertEquals(0, app.startedActivityCount);
    }

    @Test
    public void process2IsProcessType2() {
        ShadowApplication.setProcessName(app.getPackageName() + ":process2");
        // The ":process2" suffix of the process name gives type 2.
        assertEquals(2, app.getProcessType());
    }

    @Test
    public void retainEventIsSentOnceADay() throws Exception {
        // Android's clock (DateUtils) starts in 1970 here; set it to the app's.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        app.startMain();
        // The first start of the day sends the retain event once.
        assertEquals(1, count("retainStatistics"));
        app.scheduleRetainStatistics();
        // A second schedule on the same day sends nothing.
        assertEquals(0, count("retainStatistics"));
        // Moving "sp_last_into_app" back 24 hours (86 400 000 ms) makes the last entry yesterday,
        // so the next schedule sends the event again.
        PrefsHelper.getInstance().putLong("sp_last_into_app", System.currentTimeMillis() - 24 * 3600 * 1000L);
        app.scheduleRetainStatistics();
        assertEquals(1, count("retainStatistics"));
    }
}
