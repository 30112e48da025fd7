/*
 * Static accessors over the process-wide default MMKV store. Each one reads or writes one fixed
 * key through MMKV.defaultMMKV(), so MMKV must be initialized before any of them is called.
 * Counters are read, incremented and written back as separate calls. A missing key falls back to
 * the default passed to each decode call.
 */
package com.velvolor.uroi.adcore;

import com.tencent.mmkv.MMKV;

/**
 * 缓存
 */
public class CacheStore2 {

    private static final String TOKEN = "token";
    private static final String QUERY_ID = "query_id";
    private static final String AD_ID = "adId";

    public static void setToken(String token) {
        MMKV.defaultMMKV().encode(TOKEN, token);
    }

    public static String getToken() {
        // Returns an empty string, not null, when no token was stored.
        return MMKV.defaultMMKV().decodeString(TOKEN, "");
    }

    public static String getUuid() {
        return MMKV.defaultMMKV().decodeString("uuid", "");
    }

    public static void setUuid(String uuid) {
        MMKV.defaultMMKV().encode("uuid", uuid);
    }

    public static void setUnionSite(String unionSite) {
        MMKV.defaultMMKV().encode("unionsite", unionSite);
    }

    public static long getBrowseTime() {
        return MMKV.defaultMMKV().decodeLong("k_br_a_tm", 0L);
    }

    public static void setIamseai(String iamseai) {
        MMKV.defaultMMKV().encode("iamseai", iamseai);
    }

    public static String getIamseai() {
        // Passes no default, unlike getToken, so an absent key does not come back as an empty
        // string.
        return MMKV.defaultMMKV().decodeString("iamseai");
    }

    public static void setPlatChannel(String platChannel) {
        MMKV.defaultMMKV().encode("platChannel", platChannel);  //渠道
    }

    public static void setQueryId(String queryId) {
        MMKV.defaultMMKV().encode(QUERY_ID, queryId);
    }

    public static String getQueryId() {
        return MMKV.defaultMMKV().decodeString(QUERY_ID, "");
    }


    public static String getSecondaryId() {
        return MMKV.defaultMMKV().decodeString("asnadrmoiedasIsd");
    }

    public static String getOaid() {
        return MMKV.defaultMMKV().decodeString("osadimd");
    }

    public static void setOaid(String oaid) {
        MMKV.defaultMMKV().encode("osadimd", oaid);
    }

    public static String getBxId() {
        return MMKV.defaultMMKV().decodeString("bx_id");
    }

    public static void setSpCheckOpen(boolean isOpen) {
        MMKV.defaultMMKV().encode("is_sp_check_open_key", isOpen);
    }

    public static boolean isSpCheckOpen() {
        // Defaults to true, so the check counts as open until false is stored.
        return MMKV.defaultMMKV().decodeBool("is_sp_check_open_key", true);
    }

    /**
     * With no stored date this returns the current time, so a date that was never recorded reads
     * as now.
     */
    public static long getTodayAdTimesDate() {
        return MMKV.defaultMMKV().decodeLong("show_today_ad_times_date", System
                .currentTimeMillis());
    }

    public static int getTodayAdTimes() {
        return MMKV.defaultMMKV().decodeInt("show_today_ad_date_times", 0);
    }

    public static void setTodayAdTimes(int times) {
        MMKV.defaultMMKV().encode("show_today_ad_date_times", times);
    }


    /**
     * Writes the key that getTodayAdTimesDate reads. The times counter is stored separately
     * through setTodayAdTimes.
     */
    public static void recordAdShownTime() {
        long currentDateTime = System.currentTimeMillis();
        MMKV.defaultMMKV().encode("show_today_ad_times_date", currentDateTime);
    }

    public static void setAdId(String adId) {
        MMKV.defaultMMKV().encode(AD_ID, adId);
    }

    public static int getIncentiveVideoCount() {
        return MMKV.defaultMMKV().decodeInt("incentive_video_count", 0);
    }

    /**
     * Reads, then writes in a second MMKV call, so each call advances the stored count by one; for
     * example, 0 becomes 1.
     */
    public static void incrementIncentiveVideoCount() {
        int count = getIncentiveVideoCount() + 1;
        MMKV.defaultMMKV().encode("incentive_video_count", count);
    }

    public static int getPreVeoCount() {
        return MMKV.defaultMMKV().decodeInt("pre_veo_cnt", 0);
    }

    public static void setPreVeoCount(int count) {
        MMKV.defaultMMKV().encode("pre_veo_cnt", count);
    }

    public static int getVeoCount() {
        return MMKV.defaultMMKV().decodeInt("veo_cnt", 0);
    }

    public static void setVeoCount(int count) {
        MMKV.defaultMMKV().encode("veo_cnt", count);
    }

    /**
     * Does the same read-then-write on the veo_cnt key.
     */
    public static void incrementVeoCount() {
        setVeoCount(getVeoCount() + 1);
    }

    public static void setUsk(String usk) {
        MMKV.defaultMMKV().encode("usk", usk);
    }

    public static String getUsk() {
        return MMKV.defaultMMKV().decodeString("usk", "");
    }
}
