/*
 * getInstance hands out one shared instance; its reporting methods are EventReporter's static
 * ones.
 */
package com.velvolor.uroi.adcore;

/** The app's event reporter for page views. */
public class PageTracker extends EventReporter {

    private static final PageTracker INSTANCE = new PageTracker();

    public static PageTracker getInstance() {
        return INSTANCE;
    }
}
