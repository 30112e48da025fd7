/*
 * A single shared instance whose refresh only writes a debug log line under the tag OfferWall and
 * fetches nothing.
 */
package com.velvolor.sdk.adcore;

import com.velvolor.uroi.adcore.LogUtils;

/** The offer wall. No offer-wall service is reachable here, so a refresh finds no offers. */
public class OfferWallManager {
    private static final OfferWallManager INSTANCE = new OfferWallManager();

    public static OfferWallManager getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        LogUtils.d("OfferWall", "refresh: no offer wall");
    }
}
