/*
 * Keeps a running count of today's steps in an MMKV store and exposes it to bound clients and an
 * ongoing notification. onCreate() restores the last saved count, listens to the step counter and
 * shows the notification. Every sensor reading then recomputes todaySteps from the stored base,
 * last reading and date. It writes them all back together with the day's entry in the "days" map,
 * and refreshes the notification. Clients reach the count and the notification through the
 * IStepService binder.
 */
package com.prisavik.move.stepcounter;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.IBinder;

import com.tencent.mmkv.MMKV;
import com.velvolor.app.adcore.WeightPrefs;
import com.velvolor.uroi.adcore.CacheStore;
import com.velvolor.uroi.adcore.IStepService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TreeMap;

/**
 * Counts today's steps from the step-counter sensor, which reports the steps since boot. The
 * day's base reading is stored with the date, so the count goes on across restarts of the app and
 * starts again from 0 on a new day; a reading below the last one (a reboot) moves the base so the
 * day's steps are kept. Each day's count is also kept by day, for the weight diary.
 */
public class TodayStepService extends Service implements SensorEventListener {

    /**
     * The same id is used to post and to cancel, so each post replaces the previous notification.
     */
    public static final int NOTIFY_ID = 1001;
    public static final String CHANNEL_ID = "today_step";

    public MMKV store;
    public int todaySteps;

    public final IStepService.Stub binder = new IStepService.Stub() {
        @Override
        public int getCurrentSteps() {
            // Yesterday's count until the first reading of the new day arrives reads as 0.
            return today().equals(store.decodeString("date")) ? todaySteps : 0;
        }

        @Override
        public void closeNotification() {
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFY_ID);
        }
    };

    /** Each day's steps by day (yyyyMMdd), kept as they are counted. */
    public static TreeMap<Integer, Integer> getDailySteps() {
        // A static read of the same MMKV id and "days" key that onSensorChanged() writes; it needs
        // no service instance.
        return WeightPrefs.readDays(MMKV.mmkvWithID("today_step"), "days", Integer.class);
    }

    public static String today() {
        // Default-locale date; the stored "date" is compared with this string to detect a new day.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        store = MMKV.mmkvWithID("today_step");
        // Restores the saved count so the notification and binder show it before the first reading
        // comes in.
        todaySteps = store.decodeInt("steps", 0);
        SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        // Without a step counter no readings arrive, and the count stays at the stored value.
        if (counter != null) {
            sensorManager.registerListener(this, counter, SensorManager.SENSOR_DELAY_NORMAL);
        }
        showNotification();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Asks the system to recreate the service if it is killed.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int reading = (int) event.values[0];
        String date = today();
        int base = store.decodeInt("base", 0);
        // The first reading of a new day becomes the base, so today starts at 0.
        if (!date.equals(store.decodeString("date"))) {
            base = reading;
            store.encode("date", date);
        } else if (reading < store.decodeInt("last", 0)) {
            base = -todaySteps;
        }
        todaySteps = reading - base;
        store.encode("base", base);
        store.encode("last", reading);
        store.encode("steps", todaySteps);
        // Recorded under today's yyyyMMdd key, overwriting the earlier value of the same day.
        WeightPrefs.saveDay(store, "days", System.currentTimeMillis(), todaySteps, Integer.class);
        showNotification();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /** The ongoing notification with today's steps, unless the user closed it. */
    public final void showNotification() {
        // Once the close flag is set, no notification is posted, though counting goes on.
        if (CacheStore.isNotifyCloseEnabled()) {
            return;
        }
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        CharSequence label = getApplicationInfo().loadLabel(getPackageManager());
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0 and later need a channel; it is created again on every update with the
            // same id.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, label, NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        builder.setSmallIcon(android.R.drawable.ic_menu_directions)
                .setContentTitle(label)
                .setContentText(String.valueOf(todaySteps))
                .setOngoing(true);
        manager.notify(NOTIFY_ID, builder.build());
    }

    @Override
    public void onDestroy() {
        ((SensorManager) getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
        super.onDestroy();
    }
}
