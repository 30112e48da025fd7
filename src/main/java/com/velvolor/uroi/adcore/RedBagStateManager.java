/*
 * A single lazily made instance, created under the class lock on the first getInstance.
 * needRefresh starts false and is set through setNeedRefresh or the public field.
 */
package com.velvolor.uroi.adcore;

/**
 * Whether the red-bag views need a refresh after a red bag closed.
 */
public class RedBagStateManager {
    public static RedBagStateManager instance;

    public boolean needRefresh;

    public static synchronized RedBagStateManager getInstance() {
        if (instance == null) {
            instance = new RedBagStateManager();
        }
        return instance;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }
}
