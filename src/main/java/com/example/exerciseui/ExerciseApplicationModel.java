/*
 * A process-wide singleton holding the Baidu trace client, this device's Trace, and the flags the
 * running screen uses to know whether tracing and gathering are on. The first getInstance call
 * builds it from the application context and opens the "track_conf" preferences.
 * getCurrentLocation reads isTraceStarted to pick the query, so the flag must be kept in step with
 * the real trace state.
 */
package com.example.exerciseui;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.track.OnTrackListener;

/**
 * The app-wide trace state of the running screen: the trace client, the trace of this device,
 * the started flags and the notification title and icon that MyApplication sets.
 */
public class ExerciseApplicationModel {
    /**
     * Created lazily under the class lock in getInstance, and never replaced afterwards.
     */
    private static ExerciseApplicationModel instance;

    public boolean isTraceStarted = false;
    public boolean isGatherStarted = false;
    public boolean isRegisterReceiver = false;
    public SharedPreferences preferences;
    public LBSTraceClient traceClient;
    public Trace trace;

    private final Context context;
    private int iconResId;
    private int titleResId;

    private ExerciseApplicationModel(Context context) {
        // The application context is kept when there is one, so the singleton does not hold on to
        // an activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        preferences = this.context.getSharedPreferences("track_conf", Context.MODE_PRIVATE);
        traceClient = new LBSTraceClient(this.context);
        // The service id is 0 and the package name is the entity name, so every install of the app
        // uses the same entity name.
        trace = new Trace(0, this.context.getPackageName());
    }

    /**
     * Only the first caller's context is used; later contexts are ignored.
     */
    public static synchronized ExerciseApplicationModel getInstance(Context context) {
        if (instance == null) {
            instance = new ExerciseApplicationModel(context);
        }
        return instance;
    }

    /** The latest track point while the trace runs, else a real-time fix. */
    public void getCurrentLocation(OnEntityListener entityListener, OnTrackListener trackListener) {
        // Exactly one of the two listeners gets called. The track listener is used when the trace
        // is running, otherwise the entity listener.
        if (isTraceStarted) {
            traceClient.queryLatestPoint(trackListener);
        } else {
            traceClient.queryRealTimeLoc(entityListener);
        }
    }

    public Context getContext() {
        return context;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    /**
     * Called by MyApplication; until then both getters return 0.
     */
    public void setAppInfo(int iconResId, int titleResId) {
        this.iconResId = iconResId;
        this.titleResId = titleResId;
    }
}
