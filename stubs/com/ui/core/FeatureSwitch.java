// Stand-in for the ad vendor's feature switch (com.ui.core.FeatureSwitch), which no registry
// serves: the app sets it; nothing here asks it.
package com.ui.core;

public class FeatureSwitch {

    public static void setEnabled(boolean on) {
    }
}
