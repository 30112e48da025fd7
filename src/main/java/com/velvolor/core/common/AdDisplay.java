/*
 * One shared instance holding the key AdManager last loaded under. show looks that key up through
 * AMngC and shows the result over LifecycleTracker's top activity.
 */
package com.velvolor.core.common;

import android.app.Activity;

import com.ui.o.AMngC;

/** Shows the loaded full-screen ad (AdManager's) over the activity in front. */
public class AdDisplay {

    private static final AdDisplay INSTANCE = new AdDisplay();
    private String adKey;

    public static AdDisplay getInstance() {
        return INSTANCE;
    }

    /**
     * Set from AdManager.load after each load, so show uses the most recently loaded key.
     */
    void setAdKey(String key) {
        adKey = key;
    }

    /** False when no ad is loaded or no activity is in front. */
    public boolean show() {
        Activity activity = LifecycleTracker.getTopActivity();
        Object ad = AMngC.gA(adKey);
        // AMngC.show is called only when both the activity and the ad are present; otherwise false
        // is returned and nothing is shown.
        return activity != null && ad != null && AMngC.show(activity, ad);
    }
}
