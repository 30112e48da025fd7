// Stand-in for LeakCanary 1.6 (com.squareup.leakcanary.LeakCanary). The served AAR installs once
// per JVM (a second install throws), while Robolectric makes a new Application for every test.
// It watches each destroyed activity and logs it as leaked when a GC 5 s later has not freed it.
package com.squareup.leakcanary;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import java.lang.ref.WeakReference;

public final class LeakCanary {

    private LeakCanary() {
    }

    /** True in the ":leakcanary" process, where the heap analysis runs. */
    public static boolean isInAnalyzerProcess(Context context) {
        String name = null;
        if (Build.VERSION.SDK_INT >= 28) {
            name = Application.getProcessName();
        } else {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null && am.getRunningAppProcesses() != null) {
                for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                    if (info.pid == Process.myPid()) {
                        name = info.processName;
                    }
                }
            }
        }
        return name != null && name.endsWith(":leakcanary");
    }

    /**
     * This stub's install returns nothing, while LeakCanary 1.6 returns the RefWatcher it sets up,
     * which callers can use to watch other objects.
     */
    public static void install(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity activity) {
                final WeakReference<Activity> ref = new WeakReference<>(activity);
                final String name = activity.getClass().getName();
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Runtime.getRuntime().gc();
                        if (ref.get() != null) {
                            // This stub only writes a log line, while LeakCanary dumps the heap,
                            // analyses it in its separate process and shows a notification with
                            // the leak's reference path.
                            Log.w("LeakCanary", name + " was destroyed but is still reachable");
                        }
                    }
                }, 5000);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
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
        });
    }
}
