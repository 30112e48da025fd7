/*
 * A single getter, so any screen can hand its numbers to the guide layer.
 */
package com.velvolor.uroi.adcore;

/**
 * A screen that gives the guide layer its layout numbers.
 */
public interface GuideConfigProvider {
    int[] getGuideConfig();
}
