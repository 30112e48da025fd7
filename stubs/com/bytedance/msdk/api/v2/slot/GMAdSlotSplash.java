// Stand-in for GroMore's (bytedance msdk) splash slot (com.bytedance.msdk.api.v2.slot.GMAdSlotSplash).
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotSplash {
    private final String userId;

    public GMAdSlotSplash(String userId) {
        this.userId = userId;
    }

    public String getUserID() {
        return userId;
    }
}
