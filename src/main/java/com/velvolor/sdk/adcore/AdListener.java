/*
 * The same key passes through load, show and close, so one listener can tell several ads apart.
 */
package com.velvolor.sdk.adcore;

/**
 * Hears an ad task's ad by its cache key: loaded, shown, closed.
 */
public interface AdListener {

    void onAdLoad(String key);

    void onAdShow(String key);

    void onAdClose(String key);
}
