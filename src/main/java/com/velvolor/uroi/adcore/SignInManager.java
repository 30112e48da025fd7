/*
 * Has its own singleton, separate from SignManager's; isSignInEnabled only forwards to
 * isSignEnabled, so both follow review mode the same way.
 */
package com.velvolor.uroi.adcore;

/** The daily sign-in as the withdrawal page asks about it: SignManager under the page's names. */
public class SignInManager extends SignManager {
    private static final SignInManager INSTANCE = new SignInManager();

    public static SignInManager getInstance() {
        return INSTANCE;
    }

    public boolean isSignInEnabled() {
        return isSignEnabled();
    }
}
