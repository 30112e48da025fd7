/*
 * Adds nothing to EventDispatcher; the private constructor allows no instances or subclasses.
 */
package com.velvolor.uroi.adcore;

/** The app's event bus under the name some screens use. */
public class EventPoster extends EventDispatcher {

    private EventPoster() {
    }
}
