/*
 * The default factory returns a TimeoutClient; a subclass overrides createClient to return its own
 * client.
 */
package com.velvolor.core.common;

import android.app.Application;

/** Makes the app's client; subclasses adjust the one it makes. */
public class ClientFactory {

    public Client createClient(Application application) {
        return new TimeoutClient();
    }
}
