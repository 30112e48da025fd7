/*
 * One shared instance that turns numeric event ids into the string event names EventReporter
 * takes.
 */
package com.velvolor.common.adcore;

import com.velvolor.uroi.adcore.EventReporter;

/** Records numbered events through the app's event reporter. */
public class EventRecorder extends EventReporter {

    private static final EventRecorder INSTANCE = new EventRecorder();

    private EventRecorder() {
    }

    public static EventRecorder getInstance() {
        return INSTANCE;
    }

    public void record(int eventId) {
        // For example, event 12 is reported under the name "12".
        onEvent(String.valueOf(eventId));
    }
}
