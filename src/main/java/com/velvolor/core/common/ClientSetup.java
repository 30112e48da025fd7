package com.velvolor.core.common;

import android.app.Application;

/** Makes the process's client once, through the factory given at start. */
public class ClientSetup {

    private static Client client;

    public static void init(Application application, ClientFactory factory) {
        client = factory.createClient(application);
    }

    public static Client getClient() {
        return client;
    }
}
