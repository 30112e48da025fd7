package com.velvolor.uroi.adcore;

/** Reports numbered task events (80 = new-user red bag, 81 = sign-in) through the app's event reporter. */
public class TaskReporter extends EventReporter {

    private static final TaskReporter INSTANCE = new TaskReporter();

    private TaskReporter() {
    }

    public static TaskReporter getInstance() {
        return INSTANCE;
    }

    public void report(int taskId) {
        onEvent(String.valueOf(taskId));
    }
}
