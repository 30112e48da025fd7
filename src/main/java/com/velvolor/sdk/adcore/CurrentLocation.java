/*
 * Plain static fields, zero until something writes them, shared app-wide.
 */
package com.velvolor.sdk.adcore;

/**
 * The latest known position of the device on the running screen.
 */
public class CurrentLocation {
    public static double latitude = 0;
    public static double longitude = 0;
}
