package com.velvolor.uroi.adcore;

import java.util.List;

/**
 * The answer to a PermissionRequestBuilder request.
 */
public interface PermissionCallback {
    /** Some were refused; {@code permanent} when the system won't ask again. */
    void onDenied(List<String> denied, boolean permanent);

    /** Some or all were granted; {@code all} when every one asked for was. */
    void onGranted(List<String> granted, boolean all);
}
