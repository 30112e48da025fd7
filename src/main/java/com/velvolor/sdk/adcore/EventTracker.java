package com.velvolor.sdk.adcore;

import com.velvolor.uroi.adcore.EventReporter;

/** The app's event reporter under the name some screens use. */
public class EventTracker extends EventReporter {

    /**
     * The private constructor allows no instances elsewhere; only its inherited members are used.
     */
    private EventTracker() {
    }
}
