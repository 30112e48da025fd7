/*
 * Every strategy is a JSON string in the MMKV instance with id strategy, stored under the id_type
 * key that getStrategyKey builds. Readers parse it with one shared Gson into the type they need. A
 * missing entry gives null from the config readers and the five default tasks from
 * getTaskSortList.
 */
package com.velvolor.uroi.adcore;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The strategies kept on the device, as JSON under their strategy key. Without a stored one the
 * task list is the walk page's five tasks in their order and the other strategies are absent, so
 * the pages keep their defaults.
 */
public class StrategyManager {

    public static final List<String> DEFAULT_TASKS = Arrays.asList(
            "limited_red_rain", "watch_video", "crazy_guess_idiom", "fun_answering_king", "luck_turntable");

    private static final StrategyManager INSTANCE = new StrategyManager();

    public final Gson gson = new Gson();

    public static StrategyManager getInstance() {
        return INSTANCE;
    }

    public String getStrategyKey(int id, long type) {
        // For example, id 199 and type 3 give the key 199_3.
        return id + "_" + type;
    }

    public final String stored(String key) {
        // Null when nothing was ever stored under the key.
        return MMKV.mmkvWithID("strategy").decodeString(key);
    }

    public AdStrategy.Config getAdConfig(int id, long type) {
        String json = stored(getStrategyKey(id, type));
        // Malformed JSON makes Gson throw instead of returning null.
        return json == null ? null : gson.fromJson(json, AdStrategy.Config.class);
    }

    public RedBagStrategy.Config getRedBagStrategy(long type) {
        String json = stored(getStrategyKey(199, type));
        return json == null ? null : gson.fromJson(json, RedBagStrategy.Config.class);
    }

    public List<TaskSortStrategy.Item> getTaskSortList(long type) {
        String json = stored(getStrategyKey(199, type));
        if (json != null) {
            return gson.fromJson(json, new TypeToken<List<TaskSortStrategy.Item>>() {}.getType());
        }
        // Builds a new mutable list on every call, so callers may reorder or edit it without
        // touching DEFAULT_TASKS.
        List<TaskSortStrategy.Item> items = new ArrayList<>();
        for (String key : DEFAULT_TASKS) {
            items.add(new TaskSortStrategy.Item(key));
        }
        return items;
    }
}
