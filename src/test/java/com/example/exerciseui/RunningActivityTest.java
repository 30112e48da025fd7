/*
 * Robolectric tests that drive RunningActivity through whole runs. Each test starts it with a
 * target in the intent, feeds GPS fixes through the shadow LocationManager and moves the main
 * looper's clock forward. It then pauses, long-presses end and checks the dialog shown, the
 * records SportsPresenter holds for today and the files written. setUp clears the static instance
 * of ExerciseApplicationModel and grants location, foreground-service and storage permissions, so
 * every test starts with a fresh model. Tests that need a refusal deny permissions after setUp.
 */
package com.example.exerciseui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.trace.api.track.LatestPointResponse;
import com.baidu.trace.model.LatLng;
import com.baidu.trace.model.Point;
import com.example.exerciseui.activity.RunningActivity;
import com.example.exerciseui.dialog.TrajectoryResultDialog;
import com.example.exerciseui.presenter.SportsPresenter;
import com.example.libmarketui.R;
import com.example.libmarketui.bean.MovementDataBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class RunningActivityTest {
    private Application app;
    private ActivityController<RunningActivity> controller;
    private RunningActivity activity;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Nulls the static field so the next start builds a new model, rather than reusing one
        // left by an earlier test with its trace already started.
        Field instance = ExerciseApplicationModel.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.FOREGROUND_SERVICE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * setup() takes the activity through create, start and resume before the test goes on. Type 1
     * takes the target in seconds (1800 is 30 minutes), as WalkAroundTest's 45-minute target
     * arriving as 2700 shows; type 0 takes a distance in km.
     */
    private void start(double targetValue, int targetType) {
        Intent intent = new Intent(app, RunningActivity.class);
        intent.putExtra("targetValue", targetValue);
        intent.putExtra("targetType", targetType);
        intent.putExtra("sportType", 1);
        controller = Robolectric.buildActivity(RunningActivity.class, intent);
        activity = controller.setup().get();
    }

    /** The device is at (lat, lng); then {@code seconds} pass. */
    private void at(double lat, double lng, int seconds) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        // Time passes only after the fix is delivered, so the ticks in between count as moving
        // time at that point.
        idle(seconds);
    }

    private void idle(int seconds) {
        // The paused main looper's clock moves ahead by the full span, and every message posted
        // with a delay inside it runs, in order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private void pause() {
        activity.findViewById(R.id.img_sport_state_suspend).performClick();
    }

    private void longPressEnd() {
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, never ACTION_UP, so the finger stays down; the two idle
        // seconds then let a hold measured by time trigger the end.
        activity.findViewById(R.id.img_long_onclick_end).dispatchTouchEvent(
                MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        idle(2);
    }

    private DialogFragment dialog(String tag) {
        return SportTestSupport.dialog(activity, tag);
    }

    private List<MovementDataBean> todaysRecords() {
        // dayStart(0) to dayStart(1) bounds today, so only the runs stored today come back.
        return new SportsPresenter(app).queryRecords(SportsPresenter.dayStart(0), SportsPresenter.dayStart(1));
    }

    @Test
    public void runEndedBeforeTwoMinutesAsksAndSavesNothing() {
        // 20 s before the pause plus 20 s after the resume is about 40 s of moving, below the 120
        // s a record needs.
        start(1800, 1);
        at(30.0, 120.0, 20);
        pause();
        String shown = ((TextView) activity.findViewById(R.id.tv_today_time)).getText().toString();
        idle(30);
        // The time shown must not change during 30 paused seconds, because paused time is not
        // counted.
        assertEquals(shown, ((TextView) activity.findViewById(R.id.tv_today_time)).getText().toString());
        activity.findViewById(R.id.img_sport_state_start).performClick();
        at(30.001, 120.0, 20);
        pause();
        longPressEnd();

        DialogFragment quit = dialog("QuitDialog");
        assertNotNull(quit);
        assertEquals("运动时间满两分钟会为您记录噢", ((TextView) quit.getView().findViewById(R.id.tv_content)).getText().toString());
        quit.getView().findViewById(R.id.tv_end_movement).performClick();
        assertTrue(activity.isFinishing());
        // Ending through the quit dialog finishes the activity without storing any record.
        assertTrue(todaysRecords().isEmpty());
    }

    @Test
    public void runOverTwoMinutesSavesItsTrackImageAndRecord() {
        // Moving time is 60 + 40 + 40 = 140 s; the 30 paused seconds are not counted, so it passes
        // 120 s. The three fixes span 0.002 degrees of latitude, about 2 × 0.111 km = 0.22 km.
        start(1800, 1);
        at(30.0, 120.0, 60);
        // The activity goes to the background and comes back between the first two fixes, and the
        // second leg must still be counted.
        controller.pause().stop(); // another app for a while; the track goes on on return
        controller.restart().resume();
        at(30.001, 120.0, 40);
        pause();
        idle(30);
        activity.findViewById(R.id.img_sport_state_start).performClick();
        at(30.002, 120.0, 40);
        pause();
        longPressEnd();

        TrajectoryResultDialog result = (TrajectoryResultDialog) dialog("TrackDialog");
        assertNotNull(result);
        List<Runnable> io = new ArrayList<>();
        // The io scheduler is replaced by one that only queues its tasks, so the test can run that
        // work itself after the close click and check its result.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(io::add));
        try {
            result.getView().findViewById(R.id.img_trajectory_result_close).performClick();
            idle(0);
            // Runs until the queue is empty, since a task may queue further io work.
            while (!io.isEmpty()) {
                io.remove(0).run();
            }
            assertNotNull(result.savedPath); // written on the io thread, the main thread not waited for
        } finally {
            // Restored in finally so later tests get the normal io scheduler even when an
            // assertion fails.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        idle(0);
        assertTrue(activity.isFinishing());
        List<MovementDataBean> records = todaysRecords();
        assertEquals(1, records.size());
        // The stored seconds must equal the activity's recordedSeconds, the ≥ 120 check shows the
        // paused time left out, and the image path must name a file that exists.
        assertEquals(activity.recordedSeconds, records.get(0).getSeconds());
        assertTrue(records.get(0).getSeconds() >= 120);
        assertEquals(0.22, records.get(0).getKm(), 0.01);
        assertTrue(new File(records.get(0).getImgPath()).isFile());

        controller.pause().stop().destroy(); // a track answer already on its way arrives late
        // The activity is already destroyed when this late answer is handed straight to its
        // listener; the test passes only if no exception follows.
        activity.trackListener.onLatestPointCallback(new LatestPointResponse(0, new Point(new LatLng(30.003, 120.0), 1)));
    }

    @Test
    public void runWithoutLocationOrStorageKeepsNoRecordAndStartsNoTrack() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        start(1800, 1);
        // 130 s passes the two-minute threshold, so ending shows the track dialog rather than the
        // quit dialog.
        idle(130);
        pause();
        longPressEnd();
        TrajectoryResultDialog result = (TrajectoryResultDialog) dialog("TrackDialog");
        result.getView().findViewById(R.id.img_trajectory_result_close).performClick();
        // Closing the dialog asks for storage, and that request is answered with a refusal, so no
        // record may be kept.
        result.onRequestPermissionsResult(4008, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(activity.isFinishing());
        assertTrue(todaysRecords().isEmpty());
        controller.pause().stop().destroy();

        // Storage granted and location refused: ending the run leaves the track off.
        start(1800, 1);
        // The activity's own permission request is answered element by element, refusing only
        // location and granting the rest.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] answers = new int[request.requestedPermissions.length];
        for (int i = 0; i < answers.length; i++) {
            boolean location = Manifest.permission.ACCESS_FINE_LOCATION.equals(request.requestedPermissions[i]);
            answers[i] = location ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, answers);
        idle(20);
        pause();
        longPressEnd();
        // 20 s is under two minutes, so the quit dialog appears.
        dialog("QuitDialog").getView().findViewById(R.id.tv_end_movement).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(activity.appModel.isTraceStarted);
    }

    @Test
    public void distanceTargetReachedOnAWayThereAndBackEndsTheRun() {
        // Distance target of 0.3 km.
        start(0.3, 0);
        at(30.0, 120.0, 10);
        at(30.001, 120.0, 12);
        assertNull(dialog("TrackDialog"));
        // One leg of 0.001 degrees is about 0.11 km of the 0.3 km target, roughly 36.9%, shown as
        // 36 with the fraction dropped.
        assertEquals(36, ((ProgressBar) activity.findViewById(R.id.pb_target)).getProgress());
        at(30.0, 120.0, 10);
        at(30.001, 120.0, 10);
        // Out, back and out again adds three legs of about 0.11 km, over 0.3 km, so the summed
        // path, not the distance from the start, ends the run.
        assertNotNull(dialog("TrackDialog"));
    }

    @Test
    public void locationGrantedOnTheFirstRunStartsTheTrack() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        start(1800, 1);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // A new int array is all zeros, and 0 is PERMISSION_GRANTED, so every requested permission
        // is answered as granted.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        at(30.0, 120.0, 10);
        at(30.001, 120.0, 10);
        // One 0.001-degree leg is about 0.111 km, so passing 0.1 km shows the fix was tracked.
        assertTrue(activity.distanceKm > 0.1);
        controller.pause().stop().destroy();

        // Location allowed on an earlier run and storage refused now: the track still runs.
        setUp();
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        start(1800, 1);
        request = shadowOf(activity).getLastRequestedPermission();
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        at(30.0, 120.0, 10);
        at(30.001, 120.0, 10);
        assertTrue(activity.distanceKm > 0.1);
        controller.pause().stop().destroy();

        // Location refused at the prompt and allowed in the settings: the track runs on return.
        setUp();
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        start(1800, 1);
        request = shadowOf(activity).getLastRequestedPermission();
        denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The full stop-and-return cycle is what makes the activity see the location permission
        // granted in the settings.
        controller.pause().stop().restart().start().resume();
        at(30.0, 120.0, 10);
        at(30.001, 120.0, 10);
        assertTrue(activity.distanceKm > 0.1);
    }

    @Test
    public void paceIsMinutesAndSecondsPerKmAndTeaCupsGrowWithCalories() {
        start(1800, 1);
        // 150 s over 1.2 km is 125 s per km, that is 2 minutes and "05" seconds; 600 s over 2 km
        // is 300 s per km, exactly 5 minutes, with an empty seconds part.
        assertArrayEquals(new String[]{"2", "05"}, activity.formatPace(150, 1.2));
        assertArrayEquals(new String[]{"5", ""}, activity.formatPace(600, 2));
        // Sets the time directly and redraws, so the calorie-to-cup conversion is checked without
        // waiting 2000 seconds.
        activity.elapsedSeconds = 2000;
        activity.updateView();
        assertEquals("消耗(≈2.00杯奶茶)", ((TextView) activity.findViewById(R.id.tv_consumption_conversion)).getText().toString());
    }
}
