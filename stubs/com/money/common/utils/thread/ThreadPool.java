// Stand-in for the commercial SDK's thread helper (com.money.common.utils.thread.ThreadPool), which
// no registry serves: UI tasks go to the main looper, the others to one background HandlerThread.
package com.money.common.utils.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ThreadPool {

    private static Handler worker;

    public static void runUITask(Runnable task) {
        runUITask(task, 0L);
    }

    public static void runUITask(Runnable task, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMs);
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
