/*
 * Keeps all sport data in one MMKV store and caches nothing in the class, so every call reads or
 * writes the store directly. Medals are stored whole as one Gson JSON string, so callers read them
 * with getMedalBean, change them and write them back with saveMedalBean. Running and walking
 * seconds are separate totals that only grow.
 */
package com.velvolor.sdk.adcore;

import com.example.exerciseui.bean.MedalBean;
import com.example.exerciseui.bean.SportMedalBean;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * Sport totals and medals, kept on the device (MMKV id "sport_storage").
 */
public class SportStorage {
    /** The running screen awards medals by index, one at a time, up to this many. */
    public static final int MEDAL_COUNT = 30;

    private static MMKV store() {
        return MMKV.mmkvWithID("sport_storage");
    }

    /** The stored medals, or MEDAL_COUNT medals none of which is obtained yet. */
    public static SportMedalBean getMedalBean() {
        String json = store().decodeString("medal_bean", null);
        if (json != null) {
            return new Gson().fromJson(json, SportMedalBean.class);
        }
        List<MedalBean> medals = new ArrayList<>();
        for (int i = 0; i < MEDAL_COUNT; i++) {
            // Medal i is named with the number i + 1 and gets a level that cycles from 1 to 5: i =
            // 0 gives 1, i = 4 gives 5 and i = 5 gives 1 again.
            medals.add(new MedalBean("奖章" + (i + 1), 1 + i % 5));
        }
        SportMedalBean bean = new SportMedalBean();
        bean.setMedals(medals);
        return bean;
    }

    public static void saveMedalBean(SportMedalBean bean) {
        store().encode("medal_bean", new Gson().toJson(bean));
    }

    public static void addRunningTime(int seconds) {
        // A missing key reads as 0, so the first call stores exactly the seconds given; walking
        // time works the same way under its own key.
        store().encode("running_time", store().decodeInt("running_time", 0) + seconds);
    }

    public static void addWalkingTime(int seconds) {
        store().encode("walking_time", store().decodeInt("walking_time", 0) + seconds);
    }

    /** The day (yyyyMMdd) a medal was last awarded, 0 for never. */
    public static int getMedalDay() {
        // Today's date as a yyyyMMdd number can be compared with this value to check whether
        // today's medal was already given.
        return store().decodeInt("medal_day", 0);
    }

    public static void setMedalDay(int day) {
        store().encode("medal_day", day);
    }
}
