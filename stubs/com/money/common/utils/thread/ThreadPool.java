// Stand-in for the commercial SDK's thread helper (com.money.common.utils.thread.ThreadPool), which
// no registry serves: UI tasks go to the main looper, the others to one background HandlerThread.
package com.money.common.utils.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ThreadPool {

    private static Handler worker;
    private static Handler ui;

    public static void runUITask(Runnable task) {
        runUITask(task, 0L);
    }

    public static void runUITask(Runnable task, long delayMs) {
        ui().postDelayed(task, delayMs);
    }

    public static void removeUITaskCallbacks(Runnable task) {
        ui().removeCallbacks(task);
    }

    // One main-thread handler, so that a task posted with runUITask can be removed again.
    private static synchronized Handler ui() {
        if (ui == null || ui.getLooper() != Looper.getMainLooper()) {
            ui = new Handler(Looper.getMainLooper());
        }
        return ui;
    }

    public static synchronized void runOnNonUIThread(Runnable task, long delayMs) {
        if (worker == null || !worker.postDelayed(task, delayMs)) {
            HandlerThread thread = new HandlerThread("ThreadPool");
            thread.start();
            worker = new Handler(thread.getLooper());
            worker.postDelayed(task, delayMs);
        }
    }
}
