/*
 * Adds nothing to EventDispatcher, and the private constructor means no instance can be made
 * outside this class.
 */
package com.velvolor.common.adcore;

import com.velvolor.uroi.adcore.EventDispatcher;

/** The app's event bus under the name some screens use. */
public class EventBusUtil extends EventDispatcher {

    private EventBusUtil() {
    }
}
