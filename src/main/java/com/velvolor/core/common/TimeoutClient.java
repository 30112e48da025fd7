/*
 * Both timeouts start at 15000 ms, and each setter replaces its value as given, with no range
 * check.
 */
package com.velvolor.core.common;

/** A client with connect and read timeouts in ms. */
public class TimeoutClient extends Client {

    private int connectTimeout = 15 * 1000;
    private int readTimeout = 15 * 1000;

    public void setConnectTimeout(int ms) {
        connectTimeout = ms;
    }

    public void setReadTimeout(int ms) {
        readTimeout = ms;
    }
}
