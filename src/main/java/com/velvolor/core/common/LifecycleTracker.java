/*
 * As activity lifecycle callbacks, it records the most recently resumed activity in a static weak
 * reference, so the tracker itself never keeps a finished activity alive.
 */
package com.velvolor.core.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/** Keeps the activity in front, for what must show over it (AdDisplay). */
public class LifecycleTracker implements Application.ActivityLifecycleCallbacks {

    private static WeakReference<Activity> top = new WeakReference<>(null);

    /**
     * Returns null before the first resume, after the top activity is destroyed, or once that
     * activity has been garbage-collected.
     */
    public static Activity getTopActivity() {
        return top.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Every resume replaces the reference, so the last resumed activity counts as top even
        // while it is paused.
        top = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the destroyed activity is the current top; destroying an activity
        // behind it leaves the top unchanged.
        if (top.get() == activity) {
            top = new WeakReference<>(null);
        }
    }
}
