/*
 * Builds and posts one ongoing notification. setLaunchTarget stores the activity and extras in
 * static fields, and init reads them at call time, so the target must be set before init for a tap
 * to open anything. Posting again under the same id replaces the earlier notification.
 */
package com.velvolor.core.common;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

/**
 * The app's standing notification: the app name with its icon; a tap opens the launch target with
 * its extras. init posts it under the given id.
 */
public class NotificationHelper {

    public static final String CHANNEL_ID = "app";
    private static Class<? extends Activity> launchTarget;
    private static Bundle launchExtras;

    public static void setLaunchTarget(Class<? extends Activity> target, Bundle extras) {
        launchTarget = target;
        launchExtras = extras;
    }

    public static void init(Context context, String appName, Drawable icon, int id) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From API 26, notifications without a channel are not shown, so the channel is created
        // first; repeating the call with the same id does not create a second channel.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, appName, NotificationManager.IMPORTANCE_LOW));
        }
        // The small icon is the app's own icon; the ongoing flag keeps the user from swiping the
        // notification away.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setLargeIcon(toBitmap(icon))
                .setContentTitle(appName)
                .setOngoing(true);
        // Without a launch target, the notification still shows, but a tap opens nothing.
        if (launchTarget != null) {
            Intent intent = new Intent(context, launchTarget).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (launchExtras != null) {
                intent.putExtras(launchExtras);
            }
            // Request code 0 with FLAG_UPDATE_CURRENT means a later init reuses the same
            // PendingIntent and replaces its extras. FLAG_IMMUTABLE, available from API 23, stops
            // the sent intent from being changed.
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0)));
        }
        manager.notify(id, builder.build());
    }

    private static Bitmap toBitmap(Drawable drawable) {
        // A BitmapDrawable's own bitmap is returned as it is, without drawing.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size report -1, so each side is clamped to at least 1 pixel;
        // for example, a ColorDrawable becomes a 1x1 bitmap.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
