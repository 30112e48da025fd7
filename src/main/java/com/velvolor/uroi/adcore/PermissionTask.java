/*
 * Holds a level for callers and makes execute run the task on the main thread. It runs directly
 * when already there; otherwise it is posted through a new Handler on the main looper and runs
 * later in that thread's queue.
 */
package com.velvolor.uroi.adcore;

import android.os.Handler;
import android.os.Looper;

/**
 * A piece of work with a priority level, run on the main thread by execute(). Used for work that
 * waits on a permission, an ad or the UI.
 */
public abstract class PermissionTask implements Runnable {
    /**
     * Set once at construction; execute does not read it.
     */
    public final int level;

    public PermissionTask(int level) {
        this.level = level;
    }

    @Override
    public abstract void run();

    /** Runs at once on the main thread, else posts to it. */
    public void execute() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            run();
        } else {
            new Handler(Looper.getMainLooper()).post(this);
        }
    }
}
