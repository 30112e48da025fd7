/*
 * Adds nothing to EventReporter, and the private constructor means no instance can be made outside
 * this class.
 */
package com.velvolor.common.adcore;

import com.velvolor.uroi.adcore.EventReporter;

/** The app's event reporter under the name some screens use. */
public class StatisticsHelper extends EventReporter {

    private StatisticsHelper() {
    }
}
