// Stand-in for the ad vendor's feature switch (com.ui.core.FeatureSwitch), which no registry
// serves: an in-memory on/off flag the app sets.
package com.ui.core;

public class FeatureSwitch {

    private static boolean enabled;

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
