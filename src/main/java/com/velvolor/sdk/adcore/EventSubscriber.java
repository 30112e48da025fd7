/*
 * Runtime retention lets the marker be read by reflection while the app runs; threadMode picks the
 * greenrobot ThreadMode, where POSTING delivers on the posting thread.
 */
package com.velvolor.sdk.adcore;

import org.greenrobot.eventbus.ThreadMode;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a method that receives the events of its one parameter's type from the app's EventDispatcher. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventSubscriber {
    ThreadMode threadMode() default ThreadMode.POSTING;
}
