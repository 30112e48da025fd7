/*
 * One shared instance hands out RxJava's Android main-thread scheduler and its IO scheduler, so
 * callers can subscribe on io() and observe on ui() without naming the concrete schedulers.
 */
package com.velvolor.uroi.adcore;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The RxJava schedulers of the app: the main thread and the IO pool.
 */
public class SchedulerProvider {
    private static final SchedulerProvider INSTANCE = new SchedulerProvider();

    public static SchedulerProvider getInstance() {
        return INSTANCE;
    }

    public Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }

    public Scheduler io() {
        return Schedulers.io();
    }
}
