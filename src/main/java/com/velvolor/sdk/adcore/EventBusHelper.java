/*
 * The private constructor allows no instances elsewhere; only inherited members are used.
 */
package com.velvolor.sdk.adcore;

import com.velvolor.uroi.adcore.EventDispatcher;

/** The app's event bus under the name some screens use. */
public class EventBusHelper extends EventDispatcher {

    private EventBusHelper() {
    }
}
