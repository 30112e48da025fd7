/*
 * Adds nothing to LogUtils; the private constructor prevents instances and subclasses.
 */
package com.velvolor.uroi.adcore;

/** The app's log helper under the name some classes use. */
public class LogHelper extends LogUtils {

    private LogHelper() {
    }
}
