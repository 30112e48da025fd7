/*
 * One shared flag written through setShowing; the field starts false, so nothing counts as showing
 * until it is set.
 */
package com.velvolor.uroi.adcore;

/**
 * Whether the random-amount reward video is showing.
 */
public class RandomAdState {
    private static final RandomAdState INSTANCE = new RandomAdState();
    private boolean showing;

    public static RandomAdState getInstance() {
        return INSTANCE;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }
}
