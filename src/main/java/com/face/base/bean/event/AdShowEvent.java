/*
 * Plain carrier with public mutable fields; the map reference is stored as passed, not copied.
 */
package com.face.base.bean.event;

import java.util.Map;

/** Posted when an ad is shown: the flag its loader set and the loader's extra values. */
public class AdShowEvent {

    public String mFlag;

    public Map<String, String> mMap;

    public AdShowEvent(String flag, Map<String, String> map) {
        mFlag = flag;
        mMap = map;
    }
}
