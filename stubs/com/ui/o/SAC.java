// Stand-in for the ad SDK's (com.ui.o) result-page switch that CacheStore.resetShowResultPage
// clears; the placeholder ads have no result page, so the switch is ignored.
package com.ui.o;

public class SAC {

    public static void sFPB(boolean show) {
    }
}
