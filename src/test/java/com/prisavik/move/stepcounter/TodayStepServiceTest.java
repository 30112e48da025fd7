/*
 * Tests the step service against a fake step-counter sensor and provides helpers that other tests
 * share. addStepCounter must run before anything registers a listener, and feed reaches only
 * listeners that are already registered. The steps helper reads the count through the service's
 * binder interface.
 */
package com.prisavik.move.stepcounter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.RemoteException;

import com.velvolor.uroi.adcore.IStepService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

@RunWith(RobolectricTestRunner.class)
public class TodayStepServiceTest {

    @Before
    public void setUp() {
        addStepCounter();
    }

    /** The device's step counter (steps since boot). */
    public static void addStepCounter() {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Robolectric's sensor manager starts with no sensors, so without this getDefaultSensor
        // for the step counter returns null.
        shadowOf(manager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
    }

    /** The counter reports this many steps since boot. */
    public static void feed(int sinceBoot) {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = manager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        // Every fed event carries timestamp 1 and the raw since-boot count as its only value.
        shadowOf(manager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(counter, new float[]{sinceBoot}).setTimestamp(1).build());
    }

    public static int steps(ServiceController<TodayStepService> service) throws RemoteException {
        // onBind returns the in-process binder, so asInterface gives a local object and the call
        // returns directly.
        return IStepService.Stub.asInterface(service.get().onBind(null)).getCurrentSteps();
    }

    @Test
    public void todayStepsGoOnAcrossAReboot() throws RemoteException {
        ServiceController<TodayStepService> service = Robolectric.buildService(TodayStepService.class).create();
        // Worked case: readings of 5000 then 5350 since boot give 350 steps today.
        feed(5000);
        feed(5350);
        assertEquals(350, steps(service));
        // A reboot starts the counter again from 0: today's steps go on.
        feed(20);
        assertEquals(370, steps(service));
        // The ongoing notification follows the count.
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The first active notification's content text must show the same 370.
        assertEquals("370", shadowOf(notifications.getActiveNotifications()[0].getNotification()).getContentText());
    }
}
