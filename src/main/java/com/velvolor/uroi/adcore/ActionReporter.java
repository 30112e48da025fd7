/*
 * Keeps one shared instance and sends each numeric action id as its decimal string, so report(12)
 * calls onEvent("12").
 */
package com.velvolor.uroi.adcore;

/** Records numbered user actions through the app's event reporter. */
public class ActionReporter extends EventReporter {
    private static final ActionReporter INSTANCE = new ActionReporter();

    protected ActionReporter() {
    }

    public static ActionReporter getInstance() {
        return INSTANCE;
    }

    public void report(int actionId) {
        onEvent(String.valueOf(actionId));
    }
}
