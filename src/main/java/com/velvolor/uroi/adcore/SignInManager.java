package com.velvolor.uroi.adcore;

/** The daily sign-in as the withdrawal page asks about it: SignStateManager's state; always on. */
public class SignInManager {
    private static final SignInManager INSTANCE = new SignInManager();

    public static SignInManager getInstance() {
        return INSTANCE;
    }

    public boolean isSignedToday() {
        return SignStateManager.getInstance().isSignedToday();
    }

    public boolean isSignInEnabled() {
        return true;
    }
}
