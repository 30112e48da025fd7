/*
 * Installs one default uncaught-exception handler on the first setListener call and chains it to
 * the handler that was set before. Later calls only swap the listener.
 */
package com.velvolor.core.common;

/**
 * Hands uncaught exceptions to the listener, then to the handler that was there before (which
 * ends the process as usual).
 */
public class CrashHandler {

    public interface Listener {
        void uncaughtException(Thread t, Throwable e);
    }

    private static Listener listener;
    private static boolean installed;

    public static synchronized void setListener(Listener l) {
        listener = l;
        if (installed) {
            return;
        }
        installed = true;
        // Captured once, at install time, so the chain stays tied to the handler that was present
        // then.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                // The listener is read at crash time, so the latest one set is used. It runs
                // before the previous handler because that handler normally ends the process.
                if (listener != null) {
                    listener.uncaughtException(t, e);
                }
                if (previous != null) {
                    previous.uncaughtException(t, e);
                }
            }
        });
    }
}
