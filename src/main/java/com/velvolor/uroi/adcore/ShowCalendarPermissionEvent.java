/*
 * An empty marker event; posting it is the whole signal.
 */
package com.velvolor.uroi.adcore;

public class ShowCalendarPermissionEvent {
}
