/*
 * The private constructor blocks instantiation, so callers use the members inherited from
 * EventReporter.
 */
package com.velvolor.sdk.adcore;

import com.velvolor.uroi.adcore.EventReporter;

/** The app's event reporter under the name some screens use. */
public class StatsAgent extends EventReporter {

    private StatsAgent() {
    }
}
