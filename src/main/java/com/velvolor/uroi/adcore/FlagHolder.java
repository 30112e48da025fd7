/*
 * Mutable holder for one boolean flag, false until set.
 */
package com.velvolor.uroi.adcore;

public class FlagHolder {
    public boolean enabled;
}
