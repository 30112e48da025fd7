/*
 * A single shared ActionReporter; the private constructor leaves getInstance as the only way to
 * get it.
 */
package com.velvolor.uroi.adcore;

/** ActionReporter for numbered task events (80 = new-user red bag, 81 = sign-in). */
public class TaskReporter extends ActionReporter {

    private static final TaskReporter INSTANCE = new TaskReporter();

    private TaskReporter() {
    }

    public static TaskReporter getInstance() {
        return INSTANCE;
    }
}
