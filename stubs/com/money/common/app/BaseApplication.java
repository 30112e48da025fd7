// Stand-in for the commercial SDK's base Application (com.money.common.app.BaseApplication), which
// no registry serves: its activity lifecycle callbacks feed the dispatchActivity*Inner hooks and it
// counts started activities for isBackground().
package com.money.common.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class BaseApplication extends Application {

    private static int startedCount;

    @Override
    public void onCreate() {
        super.onCreate();
        startedCount = 0;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                dispatchActivityCreatedInner(activity, savedInstanceState);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                dispatchActivityStartedInner(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                dispatchActivityStoppedInner(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                dispatchActivityDestroyedInner(activity);
            }
        });
    }

    /** True while no activity of the app is started. */
    public static boolean isBackground() {
        return startedCount <= 0;
    }

    public void dispatchActivityCreatedInner(Activity activity, Bundle savedInstanceState) {
    }

    public void dispatchActivityStartedInner(Activity activity) {
        startedCount++;
    }

    public void dispatchActivityStoppedInner(Activity activity) {
        startedCount--;
    }

    public void dispatchActivityDestroyedInner(Activity activity) {
    }
}
