/*
 * Turns each reported event into one info line of the Android log under a shared tag. report and
 * track are further entry points that go straight to onEvent, and user properties get a line of
 * their own.
 */
package com.velvolor.uroi.adcore;

import android.util.Log;

import java.util.Arrays;
import java.util.Map;

/**
 * The app's event reporting (StatsTracker, StatReporter, StatUtil, StatsAgent, StatUtils,
 * EventTracker, EventRecorder and StatisticsHelper are this reporter under other names). There is
 * no analytics server: each event is recorded in the device log under the tag "EventReporter", as
 * its name followed by its key/value pairs.
 */
public class EventReporter {

    public static final String TAG = "EventReporter";

    protected EventReporter() {
    }

    /** Records an event with key/value pairs: onEvent("newOpen", "ifFirst", "Firstin"). */
    public static void onEvent(String event, String... keyValues) {
        // With no pairs only the name is logged; otherwise Arrays.toString appends them, so
        // onEvent("newOpen", "ifFirst", "Firstin") logs "newOpen [ifFirst, Firstin]".
        Log.i(TAG, keyValues.length == 0 ? event : event + " " + Arrays.toString(keyValues));
    }

    public static void report(String event, String... keyValues) {
        onEvent(event, keyValues);
    }

    public static void track(String event, String... keyValues) {
        onEvent(event, keyValues);
    }

    public static void setUserProperties(Map<String, String> properties) {
        Log.i(TAG, "userProperties " + properties);
    }
}
