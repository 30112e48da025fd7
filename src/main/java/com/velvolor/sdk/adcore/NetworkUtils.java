/*
 * isAvailable adds only a second name for the inherited isConnected check.
 */
package com.velvolor.sdk.adcore;

import com.velvolor.uroi.adcore.NetworkChecker;

/** NetworkChecker under the name some screens use. */
public class NetworkUtils extends NetworkChecker {

    public static boolean isAvailable() {
        return isConnected();
    }
}
