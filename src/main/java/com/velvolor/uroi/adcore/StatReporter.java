/*
 * The private constructor stops other classes from creating an instance; all behaviour comes from
 * EventReporter.
 */
package com.velvolor.uroi.adcore;

/** The app's event reporter under the name some screens use. */
public class StatReporter extends EventReporter {

    private StatReporter() {
    }
}
