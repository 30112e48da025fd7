/*
 * Starts the app as MyApplication does, then registers the step service's binder for bindService
 * and turns ButterKnife's static click switch back on.
 */
package com.prisavik.move;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.prisavik.move.stepcounter.TodayStepService;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The app as Robolectric runs it (picked by name instead of MyApplication): binding the step
 * service answers with the service's own binder, as Android does, since Robolectric binds no
 * service by itself. ButterKnife's one-click-per-frame switch is static, so a click an earlier
 * test left pending is let go here.
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // setupService creates the service, and its onBind result is what a bind to
        // TodayStepService receives.
        TodayStepService service = Robolectric.setupService(TodayStepService.class);
        shadowOf(this).setComponentNameAndServiceForBindService(
                new ComponentName(this, TodayStepService.class), service.onBind(new Intent()));
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so the target is null; true lets the next click through.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // A missing field fails setup at once instead of leaving clicks blocked.
            throw new IllegalStateException(e);
        }
    }
}
