/*
 * Immutable: both values are final public fields set by the constructor, and the getters return
 * them unchanged.
 */
package com.velvolor.uroi.adcore;

/**
 * A red bag of the given type (1 sport, 2..4 the walk page's lucky bags, 5 the floating bag) was
 * claimed, or closed unclaimed (canceled).
 */
public class RedBagEvent {
    public final int type;
    public final boolean canceled;

    public RedBagEvent(int type, boolean canceled) {
        this.type = type;
        this.canceled = canceled;
    }

    public int getType() {
        return type;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
