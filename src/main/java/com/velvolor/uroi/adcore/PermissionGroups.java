/*
 * STORAGE pairs read and write external storage so both can be added to one request at once.
 */
package com.velvolor.uroi.adcore;

import android.Manifest;

/**
 * Permissions asked for together.
 */
public class PermissionGroups {
    public static class Group {
        public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
