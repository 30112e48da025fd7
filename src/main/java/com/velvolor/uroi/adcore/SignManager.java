/*
 * Whether sign-in is on comes from AppMode's review flag, and the signed-today answer from
 * SignStateManager, so this class stores nothing itself.
 */
package com.velvolor.uroi.adcore;

/**
 * The daily sign-in as the walk page shows it; sign-in is on outside review mode.
 */
public class SignManager {

    private static final SignManager INSTANCE = new SignManager();

    public static SignManager getInstance() {
        return INSTANCE;
    }

    public boolean isSignEnabled() {
        return !AppMode.isReviewMode();
    }

    public boolean isSignedToday() {
        return SignStateManager.getInstance().isSignedToday();
    }
}
