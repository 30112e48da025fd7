/*
 * A lazily created singleton; getConfig reads the store on every call, so a changed entry shows on
 * the next read, and createPresenter builds a RedBagConfigPresenter that loads its configuration
 * this way.
 */
package com.velvolor.sdk.adcore;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

/**
 * Red-bag configurations by red-bag type, kept on the device as JSON (MMKV "red_bag_config", key
 * "config_" + type); a type without one gets the default (no auto switch, 3 s).
 */
public class RedBagConfigManager {
    public static RedBagConfigManager instance;

    public static synchronized RedBagConfigManager getInstance() {
        if (instance == null) {
            instance = new RedBagConfigManager();
        }
        return instance;
    }

    public RedBagConfigPresenter createPresenter(long type, String pageId, String popupName) {
        return new RedBagConfigPresenter(type, pageId, popupName);
    }

    public RedBagConfigBean getConfig(long type) {
        String json = MMKV.mmkvWithID("red_bag_config").decodeString("config_" + type);
        RedBagConfigBean bean = json == null ? null : new Gson().fromJson(json, RedBagConfigBean.class);
        // A missing entry or a null switchConfig yields a fresh default bean, so callers never get
        // null; stored {"switchConfig":{"autoSwitch":true}} gives auto switch with 3 s.
        return bean != null && bean.switchConfig != null ? bean : new RedBagConfigBean();
    }
}
