// Stand-in for the Sigmob ad SDK's entry class (com.sigmob.windad.WindAds), which no registry
// serves: it only tells its version.
package com.sigmob.windad;

public class WindAds {

    public static String getVersion() {
        // This stub returns a fixed "0", while WindAds returns the version string of the SDK that
        // is running.
        return "0";
    }
}
