/*
 * A one-method callback; AdHostRegistry holds the registered implementation.
 */
package com.velvolor.core.common;

/** The object that shows an ad when the ad side asks for one (MyApplication). */
public interface AdShowHost {
    void showAd();
}
