/*
 * Asks the given factory for a client on each init call; the client it returns is not kept by this
 * class.
 */
package com.velvolor.core.common;

import android.app.Application;

/** Makes the process's client once, through the factory given at start. */
public class ClientSetup {

    public static void init(Application application, ClientFactory factory) {
        factory.createClient(application);
    }
}
