/*
 * Builds a fresh animation per call; both kinds pivot on the view's centre and reverse each cycle
 * without end, so they swing back and forth until the caller cancels or clears them.
 */
package com.velvolor.sdk.adcore;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

/**
 * Endless attention animations: type 2 wobbles a view around its centre, any other type pulses
 * its size.
 */
public class AnimationUtil {

    public static Animation createAnimation(int type) {
        Animation animation;
        if (type == 2) {
            // Swings between -12 and 12 degrees, 150 ms each way.
            animation = new RotateAnimation(-12f, 12f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(150);
        } else {
            animation = new ScaleAnimation(0.9f, 1.1f, 0.9f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(500);
        }
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        return animation;
    }
}
