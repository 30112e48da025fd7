/*
 * Loads full-screen ads through AMngC under the unit id, keeps the key of the latest load and
 * passes it to AdDisplay so that showing uses the same ad. isLoaded checks whether AMngC.gA still
 * returns something for that key.
 */
package com.velvolor.core.common;

import android.content.Context;

import com.ui.o.AMngC;

/**
 * Keeps one full-screen ad loaded for the app (unit "appInterstitial") and hands it to AdDisplay.
 * An ad stays loaded until it is shown; refresh loads a new one in its place.
 */
public class AdManager {

    public static final String UNIT_ID = "appInterstitial";
    private final Context context;
    private String adKey;

    private AdManager(Context context) {
        // Only the application context is kept, so an activity passed in is not held.
        this.context = context.getApplicationContext();
    }

    public static AdManager create(Context context) {
        return new AdManager(context);
    }

    /** Loads an ad unless one is loaded; upgrade or force replace the loaded one. */
    public void load(boolean upgrade, boolean force) {
        // A loaded ad is kept unless upgrade or force is set; for example, load(false, false)
        // returns at once when an ad is loaded.
        if (isLoaded() && !upgrade && !force) {
            return;
        }
        // The old ad is released before its key is overwritten, because after the overwrite
        // nothing refers to it.
        if (isLoaded()) {
            AMngC.release(AMngC.gA(adKey));
        }
        adKey = AMngC.load(context, UNIT_ID, AMngC.INTERSTITIAL, null);
        AdDisplay.getInstance().setAdKey(adKey);
    }

    public void notifyRefresh() {
        // Force is true, so this always reloads, even when an ad is already loaded.
        load(false, true);
    }

    public boolean isLoaded() {
        return AMngC.gA(adKey) != null;
    }
}
