/*
 * One shared flag that starts true. Pages read it with isAllowed, and others switch it with
 * setAllowed or through the public field.
 */
package com.velvolor.uroi.adcore;

/**
 * Whether a page may open a popup now; turned off while another popup or ad is on screen.
 */
public class PopupState {

    private static final PopupState INSTANCE = new PopupState();

    public boolean allowed = true;

    public static PopupState getInstance() {
        return INSTANCE;
    }

    public void setAllowed(boolean allowed) {
        this.allowed = allowed;
    }

    public boolean isAllowed() {
        return allowed;
    }
}
