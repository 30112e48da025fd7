package com.prisavik.move;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.prisavik.move.stepcounter.TodayStepService;

import org.robolectric.Robolectric;

/**
 * The app as Robolectric runs it (picked by name instead of MyApplication): binding the step
 * service answers with the service's own binder, as Android does, since Robolectric binds no
 * service by itself.
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        TodayStepService service = Robolectric.setupService(TodayStepService.class);
        shadowOf(this).setComponentNameAndServiceForBindService(
                new ComponentName(this, TodayStepService.class), service.onBind(new Intent()));
    }
}
