// Stand-in for the ad SDK's (com.ui.o) result-page switch: holds the in-memory
// "show result page" flag that CacheStore.resetShowResultPage clears.
package com.ui.o;

public class SAC {

    private static boolean showResultPage;

    public static void sFPB(boolean show) {
        showResultPage = show;
    }
}
