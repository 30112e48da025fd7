/*
 * Holds today's totals for SportsView.onSportData; the class has no setters, so a changed total
 * needs a new object.
 */
package com.velvolor.sdk.adcore;

/**
 * Today's sport so far: the seconds of sport recorded today, and whether today's medal is taken.
 */
public class SportData {
    private int totalSeconds;
    private boolean targetAchieved;

    public SportData(int totalSeconds, boolean targetAchieved) {
        this.totalSeconds = totalSeconds;
        this.targetAchieved = targetAchieved;
    }

    public int getTotalSeconds() {
        return totalSeconds;
    }

    public boolean isTargetAchieved() {
        return targetAchieved;
    }
}
