/*
 * Parses a JSON config response into a typed container. populate reads status, version, message
 * and an item array, using keys obtained from StringDecryptor, and hands each array element to the
 * subclass's parseItem, then stamps the item with the parent message. ConfigItem.parseFields fills
 * the shared item fields and wraps non-empty text fields in a marker string. parseObject and
 * parseObjectFromString create a subclass by reflection and return it only when populate succeeds.
 * Static helpers split delimited strings into float or key/value maps, and computeFlags turns a
 * placement string into a bit mask.
 */
package com.velvolor.uroi.adcore;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * TConfig is the item type the subclass builds in parseItem. parseObject calls newInstance, so a
 * subclass needs an accessible no-argument constructor.
 */
abstract public class BaseConfig<TConfig extends BaseConfig.ConfigItem> {
    public String message;
    /**
     * Left null when the JSON has no item array or the array is empty, so callers of getItems must
     * handle null.
     */
    public ArrayList<TConfig> items;
    public int status;
    public int version;
    /**
     * Set from the caller's position argument in populate, not read from the JSON.
     */
    public int positionId;


    abstract public static class ConfigItem {
        /**
         * Copied from the container's message by populate after parseItem returns.
         */
        public String parentMessage;
        public int kind;
        public int level;
        // marker placed around non-empty text fields
        public static final String wrapper = StringDecryptor.decrypt("");
        public String label;
        public String title;
        public String url;
        public String desc;
        public String subtitle;
        public String tag;
        /**
         * Defaults to -1 when the key is absent, while the other numeric fields default to 0.
         */
        public int priority;

        public double lowRate;
        public double highRate;

        public int getKind() {
            return kind;
        }

        public String getLabel() {
            return label;
        }

        public int getLevel() {
            return level;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public double getLowRate() {
            return lowRate;
        }

        public double getHighRate() {
            return highRate;
        }

        public String getDesc() {
            return desc;
        }

        public String getSubtitle() { return subtitle; }

        public String getTag() { return tag; }

        public int getPriority() {
            return priority;
        }

        /**
         * Subclasses call this to fill the common fields. Missing keys leave the strings null and
         * the numbers 0, except priority, which becomes -1. title, url, subtitle and tag are
         * wrapped only when non-empty, so null and empty values stay as they are. For example, a
         * title "Hi" becomes wrapper + "Hi" + wrapper.
         */
        public void parseFields(@NonNull JSONObject jsonObject) {
            // read but not stored
            jsonObject.optInt(StringDecryptor.decrypt(""), 0);
            kind = jsonObject.optInt(StringDecryptor.decrypt(""), 0);
            level = jsonObject.optInt(StringDecryptor.decrypt(""), 0);
            label = jsonObject.optString(StringDecryptor.decrypt(""), null);
            desc = jsonObject.optString(StringDecryptor.decrypt(""), null);
            title = jsonObject.optString(StringDecryptor.decrypt(""), null);
            lowRate = jsonObject.optDouble(StringDecryptor.decrypt(""), 0);
            highRate = jsonObject.optDouble(StringDecryptor.decrypt(""), 0);

            if (!TextUtils.isEmpty(title)) {
                title = wrapper + title + wrapper;
            }

            url = jsonObject.optString(StringDecryptor.decrypt(""), null);
            if (!TextUtils.isEmpty(url)) {
                url = wrapper + url + wrapper;
            }

            subtitle = jsonObject.optString(StringDecryptor.decrypt(""), null);
            if (!TextUtils.isEmpty(subtitle)) {
                subtitle = wrapper + subtitle + wrapper;
            }

            tag = jsonObject.optString(StringDecryptor.decrypt(""), null);
            if (!TextUtils.isEmpty(tag)) {
                tag = wrapper + tag + wrapper;
            }

            priority = jsonObject.optInt(StringDecryptor.decrypt(""), -1);
        }
    }

    /**
     * Splits the input into entries on one separator, then splits each entry into a key and a
     * value with splitItems. An entry is skipped when it does not have exactly two parts or when
     * Float.valueOf rejects its value. A later duplicate key overwrites the earlier one. Returns
     * null for null or empty input, and an empty map when nothing parses.
     */
    public static Map<String, Float> parseFloatMap(String input) {
        if (TextUtils.isEmpty(input)) {
            return null;
        }

        String[] items = splitString(input, StringDecryptor.decrypt(""));
        Map<String, Float> floatMap = new HashMap<>();
        for (String item : items) {
            String[] kv = splitItems(item);
            if (kv == null || kv.length != 2) {
                continue;
            }

            Float value;
            try {
                value = Float.valueOf(kv[1]);
            } catch (NumberFormatException e) {
                continue;
            }

            floatMap.put(kv[0], value);
        }

        return floatMap;
    }

    /**
     * Splits one entry into a key and a value on the item separator. Returns null for an empty
     * entry, which callers treat as malformed.
     */
    public static String[] splitItems(@NonNull String stringToSplit) {
        return splitString(stringToSplit, StringDecryptor.decrypt(""));
    }


    /**
     * Trims before splitting, so outer whitespace never reaches the parts. regex is a String.split
     * pattern, so metacharacters act as regex syntax, and trailing empty parts are dropped.
     * Returns null, not an empty array, for null or empty input.
     */
    public static String[] splitString(@NonNull String stringToSplit, @NonNull String regex) {
        String[] items;
        if (TextUtils.isEmpty(stringToSplit)) {
            return null;
        } else {
            String trimmed = stringToSplit.trim();
            items = trimmed.split(regex);
        }
        return items;
    }

    /**
     * Always returns two maps when the input is non-empty. Index 0 holds keys with no secondary
     * separator, including an empty key. Index 1 holds entries whose key splits into exactly two
     * parts, stored under the second part. Keys with three or more parts are dropped. Returns null
     * for null or empty input.
     */
    public static List<Map<String, String>> parseKeyValueMaps(String input) {
        if (TextUtils.isEmpty(input)) {
            return null;
        }

        String[] items = splitString(input, StringDecryptor.decrypt(""));
        List<Map<String, String>> kvMaps = new ArrayList<>();
        Map<String, String> kvMap = new HashMap<>();
        Map<String, String> prefixedMap = new HashMap<>();
        for (String item : items) {
            String[] kv = splitItems(item);
            if (kv == null || kv.length != 2) {
                continue;
            }

            String[] keyParts = splitString(kv[0], StringDecryptor.decrypt(""));
            if (keyParts == null || keyParts.length == 1) {
                kvMap.put(kv[0], kv[1]);
            } else if (keyParts.length == 2) {
                prefixedMap.put(keyParts[1], kv[1]);
            }
        }
        kvMaps.add(kvMap);
        kvMaps.add(prefixedMap);

        return kvMaps;
    }

    /**
     * Returns null when reflective construction fails or populate reports failure. Exceptions are
     * only printed.
     */
    public static <T extends BaseConfig> T parseObject(int position, @NonNull JSONObject jsonObject, Class<T> clazz) {
        try {
            T t = clazz.newInstance();
            return t.populate(position, jsonObject) ? t : null;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Malformed JSON text yields null after the JSONException is printed.
     */
    public static <T extends BaseConfig> T parseObjectFromString(int position, @NonNull String jsonString, Class<T> clazz) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            return parseObject(position, jsonObject, clazz);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Called once for each non-null array element by populate. The result must not be null,
     * because populate assigns its parentMessage straight away.
     */
    abstract public TConfig parseItem(@NonNull JSONObject jsonObject);

    /**
     * Fields are assigned in order, so a JSONException part-way through leaves status, version and
     * message set while items keeps its old value; the method then returns false. message defaults
     * to an empty string.
     */
    public boolean populate(int position, @NonNull JSONObject jsonObject) {

        if (jsonObject == null) {
            return false;
        }

        positionId = position;

        try {
            status = jsonObject.optInt(StringDecryptor.decrypt(""), 0);
            version = jsonObject.optInt(StringDecryptor.decrypt(""), 0);
            message = jsonObject.optString(StringDecryptor.decrypt(""), "");
            JSONArray jsonArray = jsonObject.optJSONArray(StringDecryptor.decrypt(""));
            if (jsonArray != null) {
                final int length = jsonArray.length();
                if (length > 0) {
                    ArrayList<TConfig> itemList = new ArrayList<>(length);
                    for (int i = 0; i < length; ++i) {
                        // An element that is not a JSON object throws JSONException here and
                        // aborts the whole parse.
                        JSONObject object = jsonArray.getJSONObject(i);
                        if (object != null) {
                            TConfig item = parseItem(object);
                            item.parentMessage = message;
                            itemList.add(item);
                        }
                    }
                    items = itemList;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public ArrayList<TConfig> getItems() {
        return items;
    }

    /**
     * Returns null when items is null or empty.
     */
    public TConfig firstItem() {
        if (items != null && items.size () > 0) {
            return items.get(0);
        }
        return null;
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append(StringDecryptor.decrypt(""))
                .append(positionId)
                .append(StringDecryptor.decrypt(""))
                .append(status)
                .append(StringDecryptor.decrypt(""))
                .append(version)
                .append(StringDecryptor.decrypt(""))
                .append(message)
                .toString();
    }

    /**
     * Wraps placement in a fixed prefix and suffix, then tests each of the eleven markers with
     * contains. Each match ORs in its own bit independently. Bits 0, 1 and 8 are never set. For
     * example, a placement that contains only placement7 gives 4 (1 << 2); one that also contains
     * placement3 gives 12.
     */
    public static int computeFlags(@NonNull String placement) {
        final String placement2 = StringDecryptor.decrypt("");
        final String placement3 = StringDecryptor.decrypt("");
        final String placement4 = StringDecryptor.decrypt("");
        final String placement5 = StringDecryptor.decrypt("");
        final String placement6 = StringDecryptor.decrypt("");
        final String placement7 = StringDecryptor.decrypt("");
        final String placement8 = StringDecryptor.decrypt("");
        final String placement9 = StringDecryptor.decrypt("");
        final String placement10 = StringDecryptor.decrypt("");
        final String placement11 = StringDecryptor.decrypt("");
        final String placement12 = StringDecryptor.decrypt("");
        placement = StringDecryptor.decrypt("") + placement + StringDecryptor.decrypt("");
        int value = 0;
        if (placement.contains(placement7)) {
            value |= 1 << 2;
        }
        if (placement.contains(placement6)) {
            value |= 1 << 4;
        }
        if (placement.contains(placement5)) {
            value |= 1 << 5;
        }
        if (placement.contains(placement4)) {
            value |= 1 << 6;
        }
        if (placement.contains(placement3)) {
            value |= 1 << 3;
        }
        if (placement.contains(placement2)) {
            value |= 1 << 7;
        }
        if (placement.contains(placement11)) {
            value |= 1 << 9;
        }
        if (placement.contains(placement8)) {
            value |= 1 << 12;
        }
        if (placement.contains(placement12)) {
            value |= 1 << 10;
        }
        if (placement.contains(placement9)) {
            value |= 1 << 13;
        }
        if (placement.contains(placement10)) {
            value |= 1 << 11;
        }
        return value;
    }

}
