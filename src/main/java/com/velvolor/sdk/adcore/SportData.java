package com.velvolor.sdk.adcore;

/**
 * Today's sport so far: the seconds of sport recorded today, and whether today's medal is taken.
 */
public class SportData {
    private int totalSteps;
    private boolean targetAchieved;

    public SportData(int totalSteps, boolean targetAchieved) {
        this.totalSteps = totalSteps;
        this.targetAchieved = targetAchieved;
    }

    public int getTotalSteps() {
        return totalSteps;
    }

    public boolean isTargetAchieved() {
        return targetAchieved;
    }
}
