/*
 * Persists the app's flags, counters, timestamps, strings and cached objects behind static getters
 * and setters, so callers never touch the stores directly. Values go to several backends:
 * PrefsHelper, MMKV's default instance, named MMKV instances (some opened in multi-process mode),
 * and AdPrefs for one timestamp. A value reads back only through a getter that uses the same
 * backend and key. Many counters and flags put the current day, formatted as yyyy-MM-dd, into
 * their key, so they start from their defaults each day without an explicit reset. UserInfo and
 * ConfigResponse are kept in static fields, loaded lazily from a shared or per-user MMKV cache
 * keyed by class name, and written through when set.
 */
package com.velvolor.uroi.adcore;

import android.os.Parcelable;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.prisavik.move.bean.RetailStyleBean;
import com.prisavik.move.bean.response.ConfigResponse;
import com.prisavik.move.bean.response.UserInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.ui.o.SAC;

import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Every member is static and the class is used without instances. The two public fields are its
 * only in-memory state; everything else lives in the backing stores and is re-read on each call.
 */
public class CacheStore {

    /**
     * In-memory copy set by setConfigResponse or filled lazily by getConfigResponse from the
     * per-user cache. Code that reads the field directly, before either method has run, sees null.
     */
    public static ConfigResponse configResponse;
    /**
     * In-memory copy set by setUserInfo or filled lazily by getUserInfo from the shared CACHE
     * store. It can be null until getUserInfo runs.
     */
    public static UserInfo userInfo;

    /**
     * Defaults to true, so the update prompt counts as needed until setNeedShowUpdate(false) has
     * been stored.
     */
    public static boolean isNeedShowUpdate() {
        return PrefsHelper.getInstance().getBoolean("IS_NEED_SHOW_UPDATE", true);
    }

    public static void setNeedShowUpdate(boolean needShowUpdate) {
        PrefsHelper.getInstance().putBoolean("IS_NEED_SHOW_UPDATE", needShowUpdate);
    }

    /**
     * Stored through PrefsHelper with no date in the key, so the count carries across days until
     * setWallpaperTimes overwrites it.
     */
    public static int getWallpaperTimes() {
        return PrefsHelper.getInstance().getInt("WALLPAPER_TIMES", 0);
    }

    public static void setWallpaperTimes(int wallpaperTimes) {
        PrefsHelper.getInstance().putInt("WALLPAPER_TIMES", wallpaperTimes);
    }

    public static boolean isSignInRedBag() {
        return PrefsHelper.getInstance().getBoolean("IS_SING_IN_RED_BAG", false);
    }

    /**
     * Sets the flag and then stamps the current time through recordSignInRedBagTime, so
     * IS_SING_IN_RED_BAG and SING_IN_RED_BAG_TIME are written together. Nothing in this class
     * clears the flag again.
     */
    public static void markSignInRedBag() {
        PrefsHelper.getInstance().putBoolean("IS_SING_IN_RED_BAG", true);
        recordSignInRedBagTime();
    }

    /**
     * The key is spelled SIGN_REMIDE_TIME, exactly as getSignRemindTime reads it. Changing the
     * spelling in only one place makes the reminder read back as the empty default.
     */
    public static void setSignRemindTime(String signRemindTime) {
        PrefsHelper.getInstance().putString("SIGN_REMIDE_TIME", signRemindTime);
    }

    public static String getSignRemindTime() {
        return PrefsHelper.getInstance().getString("SIGN_REMIDE_TIME", "");
    }

    public static void setSelectedWallpaperResId(int selectedWallpaperResId) {
        PrefsHelper.getInstance().putInt("SELECTED_WALLPAPER_RES_ID", selectedWallpaperResId);
    }

    public static void setHomeAdShow(boolean isShow) {
        PrefsHelper.getInstance().putBoolean("is_home_ad_show", isShow);
    }

    /**
     * Defaults to true, so the home ad counts as shown until setHomeAdShow(false) has been stored.
     */
    public static boolean isHomeAdShow() {
        return PrefsHelper.getInstance().getBoolean("is_home_ad_show", true);
    }

    /**
     * Defaults to true until markNewOpenTabClosed writes false. No method here sets it back to
     * true.
     */
    public static boolean isNewOpenTab() {
        return PrefsHelper.getInstance().getBoolean("NewOpenTab", true);
    }

    public static void markNewOpenTabClosed() {
        PrefsHelper.getInstance().putBoolean("NewOpenTab", false);
    }

    /**
     * Opens the kep_ae instance in multi-process mode, so a value written by another process of
     * the app is visible here. The same instance also holds the separate init key used by
     * isEarlyInitEnabled.
     */
    public static boolean isKepAeKeyTrue() {
        return MMKV.mmkvWithID("kep_ae", MMKV.MULTI_PROCESS_MODE).decodeBool("kep_ae", false);
    }

    /**
     * One-way: this only writes true, and no method in this class writes false to the kep_ae key.
     */
    public static void markKepAeKey() {
        MMKV.mmkvWithID("kep_ae", MMKV.MULTI_PROCESS_MODE).encode("kep_ae", true);
    }

    public static void setNewFlashFalse() {
        PrefsHelper.getInstance().putBoolean("NEWFLASH", false);
    }

    /**
     * Defaults to true, so the flash counts as new until setNewFlashFalse has run once.
     */
    public static boolean isNewFlash() {
        return PrefsHelper.getInstance().getBoolean("NEWFLASH", true);
    }


    /**
     * The ADDDIF flag and the ADDDIFNUM count are separate keys. Setting one leaves the other
     * unchanged, so callers must keep them consistent themselves.
     */
    public static boolean isAddDif() {
        return PrefsHelper.getInstance().getBoolean("ADDDIF", false);
    }

    public static int getAddDifNum() {
        return PrefsHelper.getInstance().getInt("ADDDIFNUM", 0);
    }


    // The early (keep-alive) initializer's own "init" flag, shared by all processes.
    public static boolean isEarlyInitEnabled() {
        return MMKV.mmkvWithID("kep_ae", MMKV.MULTI_PROCESS_MODE).decodeBool("init", false);
    }


    /**
     * Writes init into the same multi-process kep_ae instance as markKepAeKey. The two flags are
     * independent keys, and neither method resets the other.
     */
    public static void markEarlyInitEnabled() {
        MMKV.mmkvWithID("kep_ae", MMKV.MULTI_PROCESS_MODE).encode("init", true);
    }

    public static void setAddDif(boolean isAddDif) {
        PrefsHelper.getInstance().putBoolean("ADDDIF", isAddDif);
    }

    public static void setAddDifNum(int addDifNum) {
        PrefsHelper.getInstance().putInt("ADDDIFNUM", addDifNum);
    }

    /**
     * Reads the debris MMKV instance under a key with no date. Unlike the per-day debris counters
     * below, this value persists across days until setDebrisTimes overwrites it.
     */
    public static int getDebrisTimes() {
        return MMKV.mmkvWithID("debris").decodeInt("debris_times", 0);
    }


    public static void setDebrisTimes(int debrisTimes) {
        MMKV.mmkvWithID("debris").encode("debris_times", debrisTimes);
    }

    public static void recordSignInRedBagTime() {
        PrefsHelper.getInstance().putLong("SING_IN_RED_BAG_TIME", System.currentTimeMillis());
    }

    /**
     * Writes today's debris_idiom_times_ key in the debris instance. The value replaces any
     * earlier value for the day rather than adding to it.
     */
    public static void setDebrisIdiomTimes(int debrisTimes) {
        MMKV.mmkvWithID("debris").encode("debris_idiom_times_" + TimeUtil.formatNow("yyyy-MM-dd"), debrisTimes);
    }


    /**
     * Default MMKV store, default false. markUrUg only ever sets it to true.
     */
    public static boolean isUrUgSet() {
        return MMKV.defaultMMKV().decodeBool("ur_ug", false);
    }

    public static void markUrUg() {
        MMKV.defaultMMKV().encode("ur_ug", true);
    }

    /**
     * The key appends the current day formatted as yyyy-MM-dd, so each day has its own counter
     * starting at 0. Keys from earlier days stay stored but are no longer read.
     */
    public static int getDebrisWatchTimesToday() {
        return MMKV.mmkvWithID("debris").decodeInt("debris_watch_times_" + TimeUtil.formatNow("yyyy-MM-dd"), 0);
    }

    /**
     * Read-modify-write through getDebrisWatchTimesToday: with 2 stored it writes 3. The day
     * string is formatted separately for the read and the write, so both use the same key only
     * while the day does not change between them.
     */
    public static void incrementDebrisWatchTimes() {
        MMKV.mmkvWithID("debris").encode("debris_watch_times_" + TimeUtil.formatNow("yyyy-MM-dd"), getDebrisWatchTimesToday() + 1);
    }

    /**
     * DrawType instance, default false until setDrawType stores a value.
     */
    public static boolean isFromLuckyDraw() {
        return MMKV.mmkvWithID("DrawType").decodeBool("DrawType_Key", false);
    }

    // Today's count of reward popups shown.
    public static void recordRewardShown() {
        // The day string is formatted once into key and reused for both the read and the write, so
        // the increment always lands on the key it read: 4 becomes 5, and a new day starts at 1.
        String key = "reward_shown_" + TimeUtil.formatNow("yyyy-MM-dd");
        MMKV.defaultMMKV().encode(key, MMKV.defaultMMKV().decodeInt(key, 0) + 1);
    }

    // Today's count of extra-reward videos shown.
    public static void increaseExtraRewardCount() {
        // Same single-key pattern as recordRewardShown but with its own prefix, so the two daily
        // counts never mix.
        String key = "extra_reward_count_" + TimeUtil.formatNow("yyyy-MM-dd");
        MMKV.defaultMMKV().encode(key, MMKV.defaultMMKV().decodeInt(key, 0) + 1);
    }


    public static void setDrawType(boolean isDraw) {
        MMKV.mmkvWithID("DrawType").encode("DrawType_Key", isDraw);
    }

    /**
     * Per-day counter in the debris instance. It reads 0 on a new day and is set back to 0 for
     * today by resetDebrisAddTurntableTimes.
     */
    public static int getDebrisAddTurntableTimesToday() {
        return MMKV.mmkvWithID("debris").decodeInt("debris_add_turntable_times_" + TimeUtil.formatNow("yyyy-MM-dd"), 0);
    }

    public static int getDebrisAddIdiomTimesToday() {
        return MMKV.mmkvWithID("debris").decodeInt("debris_add_idiom_times_" + TimeUtil.formatNow("yyyy-MM-dd"), 0);
    }

    /**
     * The debris instance is opened before the read, but the read itself goes through
     * getDebrisAddIdiomTimesToday. The result plus one is written to today's key, so on a new day
     * 0 becomes 1.
     */
    public static void incrementDebrisAddIdiomTimes() {
        MMKV mmkv = MMKV.mmkvWithID("debris");
        int times = getDebrisAddIdiomTimesToday();
        mmkv.encode("debris_add_idiom_times_" + TimeUtil.formatNow("yyyy-MM-dd"), times + 1);
    }

    /**
     * Per-day key in the debris instance, reading 0 on any day where nothing has been written.
     */
    public static int getDebrisTurntableTimesToday() {
        return MMKV.mmkvWithID("debris").decodeInt("debris_turntable_times_" + TimeUtil.formatNow("yyyy-MM-dd"), 0);
    }

    public static boolean isNewUserRedBag() {
        return PrefsHelper.getInstance().getBoolean("IS_NEW_USER_RED_BAG", false);
    }

    public static void markNewUserRedBag() {
        PrefsHelper.getInstance().putBoolean("IS_NEW_USER_RED_BAG", true);
    }

    public static void setAddStepNum(int addStepNum) {
        PrefsHelper.getInstance().putInt("ADDSTEPNUM", addStepNum);
    }

    public static int getAddStepNum() {
        return PrefsHelper.getInstance().getInt("ADDSTEPNUM", 0);
    }

    /**
     * Writes 0 only for today's key. Counters stored for other days are untouched.
     */
    public static void resetDebrisAddTurntableTimes() {
        MMKV.mmkvWithID("debris").encode("debris_add_turntable_times_" + TimeUtil.formatNow("yyyy-MM-dd"), 0);
    }


    public static void setAutoTurntable(boolean isAutoTurntable) {
        MMKV.mmkvWithID("AutoTurntable").encode("AutoTurntable_Key", isAutoTurntable);
    }

    /**
     * Defaults to true, so the automatic turntable counts as on until setAutoTurntable(false) has
     * been stored.
     */
    public static boolean isAutoTurntable(){
        return MMKV.mmkvWithID("AutoTurntable").decodeBool("AutoTurntable_Key", true);
    }

    /**
     * Write-only through PrefsHelper under IS_HIDE_TURNTABLE_GUIDE; the stored value replaces any
     * earlier one.
     */
    public static void setHideTurntableGuide(boolean hide) {
        PrefsHelper.getInstance().putBoolean("IS_HIDE_TURNTABLE_GUIDE", hide);
    }


    public static void setTurntableTime(String time) {
        MMKV.mmkvWithID("TurntableTime").encode("TurntableTime_Key", time);
    }

    /**
     * Uses decodeString without a default, so it returns null when the time was never set. Callers
     * must handle null.
     */
    public static String getTurntableTime() {
        return MMKV.mmkvWithID("TurntableTime").decodeString("TurntableTime_Key");
    }

    public static void setSuspendRedBag(String time) {
        MMKV.mmkvWithID("suspendredbag").encode("SuspendRedBag_Key", time);
    }

    /**
     * Returns null when setSuspendRedBag has never run, because no default is passed.
     */
    public static String getSuspendRedBag() {
        return MMKV.mmkvWithID("suspendredbag").decodeString("SuspendRedBag_Key");
    }

    public static void setLastGetMoneyTime(long lastGetMoneyTime) {
        PrefsHelper.getInstance().putLong("LAST_GET_MONEY_TIME", lastGetMoneyTime);
    }

    public static void setSuspendRedBagNum(int num) {
        MMKV.mmkvWithID("SuspendRedBagNum").encode("SuspendRedBagNum_Key", num);
    }


    /**
     * decodeInt without a default yields 0 when the key is missing. That matches the explicit 0
     * used by getExtraGoldCoinNum and getGoldCoinNum.
     */
    public static int getSuspendRedBagNum() {
        return MMKV.mmkvWithID("SuspendRedBagNum").decodeInt("SuspendRedBagNum_Key");
    }

    public static void setExtraGoldCoinNum(int num) {
        MMKV.mmkvWithID("ExtraGoldCoinNum").encode("ExtraGoldCoinNum_Key", num);
    }

    public static int getExtraGoldCoinNum() {
        return MMKV.mmkvWithID("ExtraGoldCoinNum").decodeInt("ExtraGoldCoinNum_Key", 0);
    }

    public static void setGoldCoinNum(int num) {
        MMKV.mmkvWithID("GoldCoinNum").encode("GoldCoinNum_Key", num);
    }

    public static int getGoldCoinNum() {
        return MMKV.mmkvWithID("GoldCoinNum").decodeInt("GoldCoinNum_Key", 0);
    }


    /**
     * Returns 0 when setLastGetMoneyTime has never stored a value.
     */
    public static long getLastGetMoneyTime() {
        return PrefsHelper.getInstance().getLong("LAST_GET_MONEY_TIME", 0L);
    }

    public static void setTurntableEntrance(String TurntableEntrance) {
        MMKV.mmkvWithID("TurntableEntrance").encode("TurntableEntrance_Key", TurntableEntrance);
    }

    /**
     * Falls back to tabclick when no entrance was stored, so callers always get a non-null label.
     */
    public static String getTurntableEntrance() {
        return MMKV.mmkvWithID("TurntableEntrance").decodeString("TurntableEntrance_Key", "tabclick");
    }

    /**
     * The task number is appended to the key, so which = 2 stores under TurntableRedBagClick_Key2.
     * isTurntableRedBagClick must be given the same number to read it back.
     */
    public static void setTurntableRedBagClick(boolean isClick, int which) {
        MMKV.mmkvWithID("TurntableRedBagClick").encode("TurntableRedBagClick_Key" + which, isClick);
    }

    /**
     * Defaults to false, so tasks never marked count as not clicked.
     */
    public static boolean isTurntableRedBagClick(int numberOfTask) {
        return MMKV.mmkvWithID("TurntableRedBagClick").decodeBool("TurntableRedBagClick_Key" + numberOfTask, false);
    }

    public static void setTurntableList(String TurntableList) {
        MMKV.mmkvWithID("TurntableList").encode("TurntableList_Key", TurntableList);
    }


    /**
     * The list is kept as a single raw string, stored as passed in. It returns null when
     * setTurntableList has never run.
     */
    public static String getTurntableList() {
        return MMKV.mmkvWithID("TurntableList").decodeString("TurntableList_Key");
    }

    public static void setShakeRedEnvelopeEntrance(String shakeRedEnvelopeEntrance) {
        MMKV.mmkvWithID("ShakeRedEnvelopeEntrance").encode("ShakeRedEnvelopeEntrance_Key", shakeRedEnvelopeEntrance);
    }

    /**
     * Same tabclick fallback as getTurntableEntrance, but kept in its own MMKV instance.
     */
    public static String getShakeRedEnvelopeEntrance() {
        return MMKV.mmkvWithID("ShakeRedEnvelopeEntrance").decodeString("ShakeRedEnvelopeEntrance_Key", "tabclick");
    }


    public static void setWalkPageTime(String WalkPageTime) {
        MMKV.mmkvWithID("WalkPageTime").encode("WalkPageTime_Key", WalkPageTime);
    }

    /**
     * Returns null when unset, because no default is given to decodeString.
     */
    public static String getWalkPageTime() {
        return MMKV.mmkvWithID("WalkPageTime").decodeString("WalkPageTime_Key");
    }

    /**
     * Each which value gets its own key, LuckRedBag_Key plus the number, so which = 1 and which =
     * 2 never overwrite each other.
     */
    public static void setLuckRedBag(String time, int which) {
        MMKV.mmkvWithID("luckredbag").encode("LuckRedBag_Key" + which, time);
    }

    public static String getLuckRedBag(int which) {
        return MMKV.mmkvWithID("luckredbag").decodeString("LuckRedBag_Key" + which);
    }


    public static void setLuckRedBagNum(int which, int num) {
        MMKV.mmkvWithID("LuckRedBagNum").encode("LuckRedBagNum_Key" + which, num);
    }

    /**
     * Uses decodeInt without a default, which yields 0 for any index that was never set.
     */
    public static int getLuckRedBagNum(int which) {
        return MMKV.mmkvWithID("LuckRedBagNum").decodeInt("LuckRedBagNum_Key" + which);
    }


    public static void setSportRedBagNum(int num) {
        MMKV.mmkvWithID("SportRedBagNum").encode("SportRedBagNum_Key", num);
    }


    public static int getSportRedBagNum() {
        return MMKV.mmkvWithID("SportRedBagNum").decodeInt("SportRedBagNum_Key", 0);
    }


    /**
     * Returns the empty string when setInstallDate has never run. It is a separate key from the
     * millisecond value kept by recordInstallTime.
     */
    public static String getInstallDate() {
        return PrefsHelper.getInstance().getString("INSTALL_DATE", "");
    }

    /**
     * Per-day counter in the debris instance, 0 on a new day.
     */
    public static int getEachTurntableTimesForDebris(){
        return  MMKV.mmkvWithID("debris").decodeInt("EachTurntableTimesForDebris_" + TimeUtil.formatNow("yyyy-MM-dd"), 0);
    }

    /**
     * Reads through the getter and writes the value plus one under today's key, so 0 becomes 1.
     */
    public static void incrementEachTurntableTimesForDebris(){
        MMKV.mmkvWithID("debris").encode("EachTurntableTimesForDebris_" + TimeUtil.formatNow("yyyy-MM-dd"), getEachTurntableTimesForDebris() + 1);
    }


    public static int getAllTurntableTimesForDebris(){
        return  MMKV.mmkvWithID("debris").decodeInt("AllTurntableTimesForDebris_" + TimeUtil.formatNow("yyyy-MM-dd"), 0);
    }

    /**
     * Same per-day increment as incrementEachTurntableTimesForDebris, on its own
     * AllTurntableTimesForDebris_ key.
     */
    public static void incrementAllTurntableTimesForDebris(){
        MMKV.mmkvWithID("debris").encode("AllTurntableTimesForDebris_" + TimeUtil.formatNow("yyyy-MM-dd"), getAllTurntableTimesForDebris() + 1);
    }

    public static int getAllIdiomTimesForDebris(){
        return  MMKV.mmkvWithID("debris").decodeInt("AllIdiomTimesForDebris_" + TimeUtil.formatNow("yyyy-MM-dd"), 0);
    }

    /**
     * Per-day increment on the AllIdiomTimesForDebris_ key; 5 becomes 6.
     */
    public static void incrementAllIdiomTimesForDebris(){
        MMKV.mmkvWithID("debris").encode("AllIdiomTimesForDebris_" + TimeUtil.formatNow("yyyy-MM-dd"), getAllIdiomTimesForDebris() + 1);
    }

    public static void setInstallDate(String installDate) {
        PrefsHelper.getInstance().putString("INSTALL_DATE", installDate);
    }

    public static void setSportRedBag(String sportRedBag) {
        MMKV.mmkvWithID("sportredbag").encode("SportRedBag_Key", sportRedBag);
    }

    /**
     * Appends to the stored string with a comma before each entry: starting from empty, adding a
     * and then b stores ",a,b". Null or empty package names are ignored. Duplicates are kept, and
     * nothing in these methods clears the list.
     */
    public static void addRecommendedPlay(String gamePkg) {
        if (TextUtils.isEmpty(gamePkg)) {
            return;
        }
        String todayRecommendedPlay = getTodayRecommendedPlay();
        PrefsHelper.getInstance().putString("TODAY_RECOMMENDED_PLAY", todayRecommendedPlay + "," + gamePkg);
    }

    /**
     * Returns the comma-led list built by addRecommendedPlay, or the empty string when nothing has
     * been added.
     */
    public static String getTodayRecommendedPlay() {
        return PrefsHelper.getInstance().getString("TODAY_RECOMMENDED_PLAY", "");
    }

    public static void setTimeOpenDzz(String Time) {
        PrefsHelper.getInstance().putString("TIME_OPEN_DZZ", Time);
    }

    public static String getTimeOpenDzz() {
        return PrefsHelper.getInstance().getString("TIME_OPEN_DZZ", "");
    }

    public static void setLeave(boolean leave) {
        PrefsHelper.getInstance().putBoolean("leave", leave);
    }

    /**
     * Defaults to true, so the user counts as having left until setLeave(false) has been stored.
     */
    public static boolean isLeave() {
        return PrefsHelper.getInstance().getBoolean("leave", true);
    }

    /**
     * Stores the current time in milliseconds, overwriting any earlier completion time.
     */
    public static void recordCompleteRandomTaskTime() {
        MMKV.defaultMMKV().encode("complete_random_task_time_key", System.currentTimeMillis());
    }

    /**
     * Returns 0 when recordCompleteRandomTaskTime has never run.
     */
    public static long getCompleteRandomTaskTime() {
        return MMKV.defaultMMKV().decodeLong("complete_random_task_time_key", 0L);
    }

    public static boolean isCompleteRandomTask() {
        return MMKV.defaultMMKV().decodeBool("complete_random_task", false);
    }

    public static void setCompleteRandomTask(boolean complete) {
        MMKV.defaultMMKV().encode("complete_random_task", complete);
    }

    public static boolean isStartAgain() {
        return MMKV.defaultMMKV().decodeBool("start_again", false);
    }

    public static void setStartAgain(boolean startAgain) {
        MMKV.defaultMMKV().encode("start_again", startAgain);
    }

    public static void setNewRewardTurnTable(boolean newRewardTurnTable) {
        PrefsHelper.getInstance().putBoolean("newRewardTurnTable", newRewardTurnTable);
    }

    public static boolean isNewRewardTurnTable() {
        // Defaults to true until setNewRewardTurnTable(false) has been stored.
        return PrefsHelper.getInstance().getBoolean("newRewardTurnTable", true);
    }

    public static boolean isLuckyTurntableCache() {
        return MMKV.defaultMMKV().decodeBool("isLuckyTurntableCache", false);
    }

    public static void setLuckyTurntableCache(boolean isLuckyTurntableCache) {
        MMKV.defaultMMKV().encode("isLuckyTurntableCache", isLuckyTurntableCache);
    }

    /**
     * The amount is kept as a string and defaults to the text 0, not to null.
     */
    public static String getWithdrawalAmount() {
        return MMKV.defaultMMKV().decodeString("withdrawal_amount", "0");
    }

    public static void setWithdrawalAmount(String withdrawalAmount) {
        MMKV.defaultMMKV().encode("withdrawal_amount", withdrawalAmount);
    }

    /**
     * The one-, two- and three-day groups below each keep total, number, progress-of-envelopes and
     * progress values under separate keys in the default store. Each defaults to 0 and is only
     * replaced, never added to.
     */
    public static int getOneDayTotalRedEnvelopes() {
        return MMKV.defaultMMKV().decodeInt("one_day_total_red_envelopes", 0);
    }

    public static void setOneDayTotalRedEnvelopes(int oneDayTotalRedEnvelopes) {
        MMKV.defaultMMKV().encode("one_day_total_red_envelopes", oneDayTotalRedEnvelopes);
    }

    public static int getOneDayRedEnvelopesNumber() {
        return MMKV.defaultMMKV().decodeInt("one_day_red_envelopes_number", 0);
    }

    public static void setOneDayRedEnvelopesNumber(int oneDayRedEnvelopesNumber) {
        MMKV.defaultMMKV().encode("one_day_red_envelopes_number", oneDayRedEnvelopesNumber);
    }

    public static int getOneDayProgressRedEnvelopes() {
        return MMKV.defaultMMKV().decodeInt("one_day_progress_red_envelopes", 0);
    }

    public static void setOneDayProgressRedEnvelopes(int oneDayProgressRedEnvelopes) {
        MMKV.defaultMMKV().encode("one_day_progress_red_envelopes", oneDayProgressRedEnvelopes);
    }

    public static int getOneDayProgress() {
        return MMKV.defaultMMKV().decodeInt("one_day_progress", 0);
    }

    public static void setOneDayProgress(int oneDayProgress) {
        MMKV.defaultMMKV().encode("one_day_progress", oneDayProgress);
    }

    public static int getTwoDayTotalRedEnvelopes() {
        return MMKV.defaultMMKV().decodeInt("two_day_total_red_envelopes", 0);
    }

    public static void setTwoDayTotalRedEnvelopes(int TwoDayTotalRedEnvelopes) {
        MMKV.defaultMMKV().encode("two_day_total_red_envelopes", TwoDayTotalRedEnvelopes);
    }

    public static int getTwoDayRedEnvelopesNumber() {
        return MMKV.defaultMMKV().decodeInt("two_day_red_envelopes_number", 0);
    }

    public static void setTwoDayRedEnvelopesNumber(int twoDayRedEnvelopesNumber) {
        MMKV.defaultMMKV().encode("two_day_red_envelopes_number", twoDayRedEnvelopesNumber);
    }

    public static int getTwoDayProgressRedEnvelopes() {
        return MMKV.defaultMMKV().decodeInt("two_day_progress_red_envelopes", 0);
    }

    public static void setTwoDayProgressRedEnvelopes(int twoDayProgressRedEnvelopes) {
        MMKV.defaultMMKV().encode("two_day_progress_red_envelopes", twoDayProgressRedEnvelopes);
    }

    public static int getTwoDayProgress() {
        return MMKV.defaultMMKV().decodeInt("two_day_progress", 0);
    }

    public static void setTwoDayProgress(int twoDayProgress) {
        MMKV.defaultMMKV().encode("two_day_progress", twoDayProgress);
    }

    public static int getThreeDayTotalRedEnvelopes() {
        return MMKV.defaultMMKV().decodeInt("three_day_total_red_envelopes", 0);
    }

    public static void setThreeDayTotalRedEnvelopes(int ThreeDayTotalRedEnvelopes) {
        MMKV.defaultMMKV().encode("three_day_total_red_envelopes", ThreeDayTotalRedEnvelopes);
    }

    public static int getThreeDayRedEnvelopesNumber() {
        return MMKV.defaultMMKV().decodeInt("three_day_red_envelopes_number", 0);
    }

    public static void setThreeDayRedEnvelopesNumber(int ThreeDayRedEnvelopesNumber) {
        MMKV.defaultMMKV().encode("three_day_red_envelopes_number", ThreeDayRedEnvelopesNumber);
    }

    public static int getThreeDayProgressRedEnvelopes() {
        return MMKV.defaultMMKV().decodeInt("three_day_progress_red_envelopes", 0);
    }

    public static void setThreeDayProgressRedEnvelopes(int threeDayProgressRedEnvelopes) {
        MMKV.defaultMMKV().encode("three_day_progress_red_envelopes", threeDayProgressRedEnvelopes);
    }

    public static int getThreeDayProgress() {
        return MMKV.defaultMMKV().decodeInt("three_day_progress", 0);
    }

    public static void setThreeDayProgress(int threeDayProgress) {
        MMKV.defaultMMKV().encode("three_day_progress", threeDayProgress);
    }


    public static int getCorrectAnswerTime() {
        return MMKV.defaultMMKV().decodeInt("correct_answer_time", 0);
    }

    public static void setCorrectAnswerTime(int correctAnswerTime) {
        MMKV.defaultMMKV().encode("correct_answer_time", correctAnswerTime);
    }

    /**
     * Defaults to 1, not 0, so an unset page reads as the first page.
     */
    public static int getAnswerQuestionPage() {
        return MMKV.defaultMMKV().decodeInt("answer_question_page", 1);
    }

    public static void setAnswerQuestionPage(int answerQuestionPage) {
        MMKV.defaultMMKV().encode("answer_question_page", answerQuestionPage);
    }

    /**
     * Separate key from correct_answer_time. Setting one leaves the other unchanged.
     */
    public static int getSumCorrectAnswerTime() {
        return MMKV.defaultMMKV().decodeInt("sum_correct_answer_time", 0);
    }

    public static void setSumCorrectAnswerTime(int sumCorrectAnswerTime) {
        MMKV.defaultMMKV().encode("sum_correct_answer_time", sumCorrectAnswerTime);
    }

    /**
     * Defaults to 0 when no index has been stored.
     */
    public static int getAnswerQuestionIndex() {
        return MMKV.defaultMMKV().decodeInt("answer_question_index", 0);
    }

    public static void setAnswerQuestionIndex(int answerQuestionIndex) {
        MMKV.defaultMMKV().encode("answer_question_index", answerQuestionIndex);
    }

    public static void setCompleteTaskAndModifyCopy(boolean completeTaskAndModifyCopy) {
        MMKV.defaultMMKV().encode("complete_the_task_and_modify_the_copy", completeTaskAndModifyCopy);
    }

    public static boolean isCompleteTaskAndModifyCopy() {
        return MMKV.defaultMMKV().decodeBool("complete_the_task_and_modify_the_copy", false);
    }


    /**
     * The JSON text is stored as given, with no parsing or validation. getRedEnvelopeDetails
     * returns it unchanged, or the empty string when unset.
     */
    public static void setRedEnvelopeDetails(String json) {
        MMKV.defaultMMKV().encode("red_envelope_details", json);
    }

    public static String getRedEnvelopeDetails() {
        return MMKV.defaultMMKV().decodeString("red_envelope_details", "");
    }

    /**
     * Returns null, not an empty list, when the key is missing or empty. Otherwise Gson parses the
     * JSON into a List of Long, and the anonymous TypeToken subclass keeps that element type at
     * runtime.
     */
    public static List<Long> getQuestionIdList() {
        String jsonList = MMKV.defaultMMKV().decodeString("question_ids_list_key");
        if (TextUtils.isEmpty(jsonList)) {
            return null;
        }
        return new Gson().fromJson(jsonList, new TypeToken<List<Long>>() {
        }.getType());
    }

    public static void setQuestionIdList(List<Long> questionIdList) {
        // Gson turns a null list into the text null. getQuestionIdList then parses that text back
        // to null.
        String jsonList = new Gson().toJson(questionIdList);
        MMKV.defaultMMKV().encode("question_ids_list_key", jsonList);
    }


    public static int getAccountWithdrawalDeductGold() {
        return MMKV.defaultMMKV().decodeInt("account_withdrawal_deduct_gold", 0);
    }

    /**
     * Adds the argument to the stored total: with 100 stored, adding 50 writes 150. A negative
     * argument lowers the total, and nothing bounds the result.
     */
    public static void addAccountWithdrawalDeductGold(int accountWithdrawalDeductGold) {
        int deductGold = getAccountWithdrawalDeductGold() + accountWithdrawalDeductGold;
        MMKV.defaultMMKV().encode("account_withdrawal_deduct_gold", deductGold);
    }

    public static int getRequestReminderCalendarPermissionTimes() {
        return MMKV.defaultMMKV().decodeInt("request_reminder_calendar_permission_times", 0);
    }

    /**
     * Returns nothing. The first call stores 1, and each later call stores one more than the
     * stored value.
     */
    public static void incrementReminderPermissionTimes() {
        int times = getRequestReminderCalendarPermissionTimes() + 1;
        MMKV.defaultMMKV().encode("request_reminder_calendar_permission_times", times);
    }

    public static boolean isReminderCalendarSet() {
        return MMKV.defaultMMKV().decodeBool("set_reminder_calendar_status", false);
    }

    /**
     * One-way: this only writes true.
     */
    public static void markReminderCalendarSet() {
        MMKV.defaultMMKV().encode("set_reminder_calendar_status", true);
    }

    public static boolean isActivityEnded() {
        return PrefsHelper.getInstance().getBoolean("is_activity_end", false);
    }

    public static void setActivityEndFlag(boolean activityEnd) {
        PrefsHelper.getInstance().putBoolean("is_activity_end", activityEnd);
    }

    public static boolean isSaveNewUserWithDraw() {
        return PrefsHelper.getInstance().getBoolean("saveNewUserWithDraw", false);
    }

    public static void setSaveNewUserWithDraw(boolean isNewUserWithDraw) {
        PrefsHelper.getInstance().putBoolean("saveNewUserWithDraw", isNewUserWithDraw);
    }

    public static int getIdiomBoxAnswerTime() {
        return MMKV.defaultMMKV().decodeInt("idiom_box_answer_time", 0);
    }

    public static void setIdiomBoxAnswerTime(int idiomBoxAnswerTime) {
        MMKV.defaultMMKV().encode("idiom_box_answer_time", idiomBoxAnswerTime);
    }

    /**
     * Returns null when no cookie set has been stored, because null is the default passed in.
     */
    public static Set<String> getCookies() {
        return PrefsHelper.getInstance().getStringSet("COOKIE", null);
    }

    public static void setCookies(Set<String> cookies) {
        PrefsHelper.getInstance().putStringSet("COOKIE", cookies);
    }

    public static void setAccumulatedCorrectAnswers(int accumulatedNumber) {
        MMKV.defaultMMKV().encode("accumulated_correct_answers", accumulatedNumber);
    }

    public static int getAccumulatedCorrectAnswers() {
        return MMKV.defaultMMKV().decodeInt("accumulated_correct_answers", 0);
    }

    /**
     * hasFirstEnvelope treats any value above 0 as recorded, so storing 0 makes the first envelope
     * count as not opened.
     */
    public static void setFirstRedEnvelope(long time) {
        PrefsHelper.getInstance().putLong("first_red_envelope", time);
    }

    public static long getFirstRedEnvelope() {
        return PrefsHelper.getInstance().getLong("first_red_envelope", 0L);
    }

    /** True while the shake activity owes the user an envelope (the first one, or a shake made before it loaded). */
    public static boolean isNeedFirstEnvelope() {
        return PrefsHelper.getInstance().getBoolean("the_first_big_red_envelope", true);
    }

    public static void setNeedFirstEnvelope(boolean bigRedEnvelope) {
        PrefsHelper.getInstance().putBoolean("the_first_big_red_envelope", bigRedEnvelope);
    }

    /** Whether the shake activity's first envelope was opened (its time is recorded). */
    public static boolean hasFirstEnvelope() {
        return getFirstRedEnvelope() > 0L;
    }

    /** Set while the shake tab is being entered. */
    public static void setEnteringTab(boolean entering) {
        PrefsHelper.getInstance().putBoolean("entering_shake_tab", entering);
    }


    /**
     * Increments the counter first and then reads it for the event, so the reported value already
     * includes this play.
     */
    public static void reportPlayGameTimes() {
        GamePlayCounter.getInstance().increment();
        EventReporter.onEvent("Playgametimes", "Playgamecount", String.valueOf(GamePlayCounter.getInstance().getCount()));
    }


    public static boolean isMineLimitPacketFirstShow() {
        return PrefsHelper.getInstance().getBoolean("MINE_LIMIT_PACKET_FIRST_SHOW", true);
    }

    public static void setMineLimitPacketFirstShow(boolean mineLimitPacketFirstShow) {
        PrefsHelper.getInstance().putBoolean("MINE_LIMIT_PACKET_FIRST_SHOW", mineLimitPacketFirstShow);
    }


    /**
     * Stores the current time in milliseconds. isSurpriseRedBagDue judges later calls against it.
     */
    public static void recordSurpriseRedBagTime() {
        PrefsHelper.getInstance().putLong("SURPRISE_RED_BAG_TIME", System.currentTimeMillis());
    }

    public static long getSurpriseRedBagTime() {
        return PrefsHelper.getInstance().getLong("SURPRISE_RED_BAG_TIME", 0L);
    }

    public static boolean isSurpriseRedBagDue() {
        // Returns 0 when the surprise bag time has never been recorded. That 0 is passed on to
        // TimeWindowChecker.isDue unchanged.
        long surpriseRedBagTime = getSurpriseRedBagTime();
        return TimeWindowChecker.isDue(surpriseRedBagTime);
    }


    /**
     * One-way: this only writes true to MAKE_MONEY_IS_CLICK.
     */
    public static void markMakeMoneyClick() {
        PrefsHelper.getInstance().putBoolean("MAKE_MONEY_IS_CLICK", true);

    }

    /**
     * Uses the separate coin instance, so this flag is not mixed with the default store.
     */
    public static boolean hasFirstCoin25wGot() {
        MMKV mmkv = MMKV.mmkvWithID("coin");
        return mmkv.decodeBool("firstGet25wCoin", false);
    }

    public static void markFirstCoin25wGot() {
        MMKV mmkv = MMKV.mmkvWithID("coin");
        mmkv.encode("firstGet25wCoin", true);
    }

    /**
     * Returns true only on the first call ever: it reads the default true, writes false, and every
     * later call reads false. It writes only when the flag was still true.
     */
    public static boolean consumePermissionResultFirst() {
        boolean isFirst = PrefsHelper.getInstance().getBoolean("isPermissionResultFirst", true);
        if (isFirst) {
            PrefsHelper.getInstance().putBoolean("isPermissionResultFirst", false);
        }
        return isFirst;
    }


    /**
     * Same one-shot pattern as consumePermissionResultFirst, but on its own key.
     */
    public static boolean consumeSplashAdShowFirst() {
        boolean isFirst = PrefsHelper.getInstance().getBoolean("isSplashAdShowFirst", true);
        if (isFirst) {
            PrefsHelper.getInstance().putBoolean("isSplashAdShowFirst", false);
        }
        return isFirst;
    }


    /**
     * One-shot flag of its own, separate from consumeSplashAdShowFirst, so a show and a click each
     * report first independently.
     */
    public static boolean consumeSplashAdClickFirst() {
        boolean isFirst = PrefsHelper.getInstance().getBoolean("isSplashAdClickFirst", true);
        if (isFirst) {
            PrefsHelper.getInstance().putBoolean("isSplashAdClickFirst", false);
        }
        return isFirst;
    }

    public static boolean consumeFirstSwitchFlag() {
        // The sense is reversed compared with the other consume methods: the flag defaults to
        // false, so the very first call returns false and stores true, and every later call
        // returns true.
        boolean isFirst = MMKV.defaultMMKV().decodeBool("f_m_p_sw_st", false);
        if (!isFirst) {
            MMKV.defaultMMKV().encode("f_m_p_sw_st", true);
        }
        return isFirst;
    }


    public static boolean consumeRetryActive() {
        // Same one-shot pattern: true once, then false for every later call.
        boolean isFirst = PrefsHelper.getInstance().getBoolean("retry_active", true);
        if (isFirst) {
            PrefsHelper.getInstance().putBoolean("retry_active", false);
        }
        return isFirst;
    }


    /**
     * The key becomes key + "_first_key" in the default MMKV store. For "x" that is "x_first_key".
     * It is independent of isFirstTime("x"), which uses another store and key form.
     */
    public static boolean consumeFirstKey(String key){
        String spKey = key + "_first_key";
        MMKV mmkv = MMKV.defaultMMKV();
        // Reads with default true and writes false only on the first true, so each key costs at
        // most one write.
        boolean isFirst = mmkv.decodeBool(spKey, true);
        if (isFirst){
            mmkv.encode(spKey, false);
        }
        return isFirst;
    }

    /**
     * Despite the is prefix, this writes: the first call for a key returns true and stores false
     * under sp_first_key_ plus the key, e.g. sp_first_key_x for x. Later calls return false.
     */
    public static boolean isFirstTime(String key) {
        String spKey = "sp_first_key_" + key;
        boolean isFirst = PrefsHelper.getInstance().getBoolean(spKey, true);
        if (isFirst) {
            PrefsHelper.getInstance().putBoolean(spKey, false);
        }
        return isFirst;
    }



    /* 统计数字 */
    public static int incrementClickedAccountSignWithdrawCount() {
        // Returns the new count, so the first call yields 1 and the caller can use the value
        // without reading it again.
        MMKV mmkv = MMKV.defaultMMKV();
        String key = "clicked_account_sign_withdraw_count";
        int count = mmkv.decodeInt(key, 0);
        count++;
        mmkv.encode(key, count);
        return count;
    }

    public static int incrementClickedAccountWithdrawCount() {
        // Same counter pattern as the sign-withdraw counter, on its own key. The first call
        // returns 1.
        MMKV mmkv = MMKV.defaultMMKV();
        String key = "clicked_account_withdraw_count";
        int count = mmkv.decodeInt(key, 0);
        count++;
        mmkv.encode(key, count);
        return count;
    }

    /**
     * One-shot flag with a fixed key, returned as the text true or false through String.valueOf.
     * It gives "true" once, then "false".
     */
    public static String consumeVideoGoldCoinClickFirst() {
        String consumeKey = "isVedioGoldConinClickFirst";
        boolean consume = MMKV.defaultMMKV().decodeBool(consumeKey, true);
        if (consume) {
            MMKV.defaultMMKV().encode(consumeKey, false);
        }
        return String.valueOf(consume);
    }

    /**
     * Same text-returning one-shot pattern, on its own key.
     */
    public static String consumeVideoGoldCoinResultPopupFirst() {
        String consumeKey = "isVedioGoldCoinResultPopupFirst";
        boolean consume = MMKV.defaultMMKV().decodeBool(consumeKey, true);
        if (consume) {
            MMKV.defaultMMKV().encode(consumeKey, false);
        }
        return String.valueOf(consume);
    }


    /**
     * One-shot flag for the first click. It is kept apart from the ad, recommendation, animation
     * and open-click flags below.
     */
    public static String consumeTimeLimitRedPacketClickFirst() {
        String consumeKey = "isTimeLimitRedPacketClickFirst";
        boolean consume = MMKV.defaultMMKV().decodeBool(consumeKey, true);
        if (consume) {
            MMKV.defaultMMKV().encode(consumeKey, false);
        }
        return String.valueOf(consume);
    }

    /**
     * Each of these time-limit flags has its own key, so consuming one leaves the others at true.
     */
    public static String consumeTimeLimitRedPacketAdFirst() {
        String consumeKey = "isTimeLimitRedPacketADRecShowFirst";
        boolean consume = MMKV.defaultMMKV().decodeBool(consumeKey, true);
        if (consume) {
            MMKV.defaultMMKV().encode(consumeKey, false);
        }
        return String.valueOf(consume);
    }


    public static String consumeTimeLimitRedPacketRecFirst() {
        String consumeKey = "isTimeLimitRedPacketRecShowFirst";
        boolean consume = MMKV.defaultMMKV().decodeBool(consumeKey, true);
        if (consume) {
            MMKV.defaultMMKV().encode(consumeKey, false);
        }
        return String.valueOf(consume);
    }


    /**
     * Returns "true" on the first call and "false" afterwards.
     */
    public static String consumeTimeLimitRedPacketPlusAnimationFirst() {
        String consumeKey = "isTimeLimitRedPacketPlusAnimationFirst";
        boolean consume = MMKV.defaultMMKV().decodeBool(consumeKey, true);
        if (consume) {
            MMKV.defaultMMKV().encode(consumeKey, false);
        }
        return String.valueOf(consume);
    }


    /**
     * Same pattern again; the key differs only from the click flag above.
     */
    public static String consumeTimeLimitRedPacketOpenClickFirst() {
        String consumeKey = "isTimeLimitRedPacketOpenClickFirst";
        boolean consume = MMKV.defaultMMKV().decodeBool(consumeKey, true);
        if (consume) {
            MMKV.defaultMMKV().encode(consumeKey, false);
        }
        return String.valueOf(consume);
    }


    public static void recordInstallTime() {
        // Writes only while the stored value is 0 or less, so the first recorded time is kept and
        // later calls do nothing.
        if (getInstallTime() <= 0) {
            PrefsHelper.getInstance().putLong("sp_install_time_a", System.currentTimeMillis());
        }
    }

    public static long getInstallTime() {
        return PrefsHelper.getInstance().getLong("sp_install_time_a", 0L);
    }

    /**
     * Increments through getAppStartUpTime, so an unset count of 0 becomes 1.
     */
    public static void incrementAppStartUpTime() {
        PrefsHelper.getInstance().putInt("app_start_up_time", getAppStartUpTime() + 1);
    }

    public static int getAppStartUpTime() {
        return PrefsHelper.getInstance().getInt("app_start_up_time", 0);
    }


    public static boolean hasShownSignDialogToday() {
        // The day string comes first in this key, e.g. the formatted day followed by
        // hasShowSignDialog. Each day therefore starts unmarked.
        String key = TimeUtil.formatNow("yyyy-MM-dd") + "hasShowSignDialog";
        MMKV mmkv = MMKV.defaultMMKV();
        return mmkv.decodeBool(key, false);
    }

    public static void markShownSignDialogToday() {
        String key = TimeUtil.formatNow("yyyy-MM-dd") + "hasShowSignDialog";
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode(key, true);
    }

    public static boolean hasAutoShowSignToday() {
        // Per-day key with the day first, like hasShownSignDialogToday, but with its own suffix.
        String key = TimeUtil.formatNow("yyyy-MM-dd") + "hasAutoShowSign";
        MMKV mmkv = MMKV.defaultMMKV();
        return mmkv.decodeBool(key, false);
    }

    public static void markAutoShowSignToday() {
        String key = TimeUtil.formatNow("yyyy-MM-dd") + "hasAutoShowSign";
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode(key, true);
    }
    public static boolean isWithdrawCash() {
        return PrefsHelper.getInstance().getBoolean("IS_WITHDRAW_CASH", false);
    }

    /**
     * One-way: this only writes true to IS_WITHDRAW_CASH.
     */
    public static void markWithdrawCashShown() {
        PrefsHelper.getInstance().putBoolean("IS_WITHDRAW_CASH", true);
    }

    public static void markFirstSignDone() {
        // Writes false, so the FIRST_SIGN flag is cleared rather than set once the first sign is
        // done.
        PrefsHelper.getInstance().putBoolean("FIRST_SIGN", false);
    }


    public static boolean isSuccessFlagSet(){
        // isSuccessFlagSet and hasSuccessFlag read the same A_U_S_S_S key with the same default.
        // markSuccessFlagTrue and markSuccessAndRecordTime both set it to true.
        return PrefsHelper.getInstance().getBoolean("A_U_S_S_S", false);
    }

    public static void markSuccessFlagTrue(){
        PrefsHelper.getInstance().putBoolean("A_U_S_S_S", true);
    }

    public static boolean hasSuccessFlag(){
        return PrefsHelper.getInstance().getBoolean("A_U_S_S_S", false);
    }


    public static boolean hasAddStep(){
        return PrefsHelper.getInstance().getBoolean("ADDSTEP");
    }

    public static void setAddStep(boolean add){
        PrefsHelper.getInstance().putBoolean("ADDSTEP", add);
    }

    public static void setPreShowTreasureIndex(int index){
        // Writes PRESHOWTREASUREINDEX2, the same key as setPreShowTreasureIndex2, so either setter
        // changes what getPreShowTreasureIndex2 returns.
        PrefsHelper.getInstance().putInt("PRESHOWTREASUREINDEX2", index);
    }

    public static int getPreShowTreasureIndex2(){
        // Returns -1 when no index has been stored, which sets the unset case apart from index 0.
        return PrefsHelper.getInstance().getInt("PRESHOWTREASUREINDEX2", -1);
    }

    public static void setPreShowTreasureIndex2(int index){
        PrefsHelper.getInstance().putInt("PRESHOWTREASUREINDEX2", index);
    }

    public static void setShouldRequestActive(int value){
        PrefsHelper.getInstance().putInt("SHOULD_REQUEST_ACTIVE", value);
    }

    public static int getShouldRequestActive(){
        // Returns 0 when setShouldRequestActive has never stored a value.
        return PrefsHelper.getInstance().getInt("SHOULD_REQUEST_ACTIVE", 0);
    }


    public static void recordLastPlayCardTime(){
        PrefsHelper.getInstance().putLong("sp_last_play_card", System.currentTimeMillis());
    }

    public static long getLastPlayCardTime(){
        return PrefsHelper.getInstance().getLong("sp_last_play_card", 0L);
    }

    public static int getPlayCardCount(){
        // When the stored time is not today, including the 0 of a first run, the count is set to 0
        // and the time is stamped now. With yesterday's stamp and a count of 5, the call returns 0
        // and leaves the count at 0 with today's stamp.
        long time = getLastPlayCardTime();
        boolean isToday = DateUtils.isToday(time);
        if (isToday){
            return PrefsHelper.getInstance().getInt("sp_play_card_count", 0);
        } else {
            PrefsHelper.getInstance().putInt("sp_play_card_count", 0);
            recordLastPlayCardTime();
            return 0;
        }
    }

    public static void incrementPlayCardCount(){
        // Calls getPlayCardCount first so any day rollover resets the count before it is
        // incremented. On a new day this writes 1.
        int count = getPlayCardCount();
        count++;
        PrefsHelper.getInstance().putInt("sp_play_card_count", count);
    }

    public static void markNewOpenDone(){
        PrefsHelper.getInstance().putBoolean("NEWOPEN", false);
    }

    public static boolean isNewOpen(){
        // Defaults to true until markNewOpenDone writes false.
        return PrefsHelper.getInstance().getBoolean("NEWOPEN", true);
    }

    public static void markNotFirstHomePage(){
        // Writes to the money instance. Only false is ever stored for isFirstHomePageShow here.
        MMKV mmkv = MMKV.mmkvWithID("money");
        mmkv.encode("isFirstHomePageShow", false);
    }

    public static boolean hasGotMoney(){
        // money instance, default false until markGetMoney stores true.
        MMKV mmkv = MMKV.mmkvWithID("money");
        return mmkv.decodeBool("get_money", false);
    }

    public static void markGetMoney(){
        MMKV mmkv = MMKV.mmkvWithID("money");
        mmkv.encode("get_money", true);
    }


    public static void setPreviousDate(String date){
        PrefsHelper.getInstance().putString("PREVIOUS_DATE", date);
    }

    public static String getPreviousDate(){
        return PrefsHelper.getInstance().getString("PREVIOUS_DATE");
    }


    public static void setShowNotificationDialog(boolean enabled) {
        PrefsHelper.getInstance().putBoolean("IS_SHOW_NOTIFICATION_DIALOG", enabled);
    }

    public static boolean isShowNotificationDialog() {
        return PrefsHelper.getInstance().getBoolean("IS_SHOW_NOTIFICATION_DIALOG", false);
    }

    public static boolean isNotyEnabled() {
        // Reads the multi-process cfg_noty instance, so a value written by another process is
        // visible. It defaults to false.
        return MMKV.mmkvWithID("cfg_noty", MMKV.MULTI_PROCESS_MODE)
                .decodeBool("noty", false);
    }

    public static boolean isNotifyCloseEnabled(){
        // Multi-process store, default false. setNotifyCloseEnabled writes the same instance and
        // key.
        return MMKV.mmkvWithID("cfg_notify_close", MMKV.MULTI_PROCESS_MODE).decodeBool("noty_close", false);
    }

    public static void setNotifyCloseEnabled(boolean enabled){
        MMKV.mmkvWithID("cfg_notify_close", MMKV.MULTI_PROCESS_MODE).encode("noty_close", enabled);
    }

    public static void markSuccessAndRecordTime() {
        // The flag goes through PrefsHelper, while the time is stored through AdPrefs, so the two
        // values live in different stores.
        PrefsHelper.getInstance().putBoolean("A_U_S_S_S", true);
        AdPrefs.getInstance().putLong("ac_sus_tm_ms", System.currentTimeMillis());
    }

    public static void markDebrisFreeObtained(){
        // Per-day key in the debris instance, so the free debris counts as not obtained again on
        // each new day.
        MMKV.mmkvWithID("debris").encode("setHasObtainDebrisFree_" + TimeUtil.formatNow("yyyy-MM-dd"), true);
    }

    public static boolean hasObtainedDebrisFree(){
        return MMKV.mmkvWithID("debris").decodeBool("setHasObtainDebrisFree_" + TimeUtil.formatNow("yyyy-MM-dd"), false);
    }

    public static void markDebrisIdiomTimesHasAdd(){
        // Per-day key. Only true is ever written.
        MMKV.mmkvWithID("debris").encode("debris_idiom_times_has_add_" + TimeUtil.formatNow("yyyy-MM-dd"), true);
    }

    public static void markIdiomGuideShown(){
        PrefsHelper.getInstance().putBoolean("IDIOM_GUIDE", true);
    }

    public static boolean isIdiomGuideShown(){
        // Defaults to false until markIdiomGuideShown stores true.
        return PrefsHelper.getInstance().getBoolean("IDIOM_GUIDE", false);
    }

    public static boolean isShowHandGuide(){
        // Defaults to true, so the hand guide shows until setShowHandGuide(false) has been stored.
        return PrefsHelper.getInstance().getBoolean("IS_SHOW_HAND_GUIDE", true);
    }

    public static void setShowHandGuide(boolean show){
        PrefsHelper.getInstance().putBoolean("IS_SHOW_HAND_GUIDE", show);
    }

    public static void setIdiomTodayAnswerTime(int idiomTimes){
        MMKV.defaultMMKV().encode("idiom_today_answer_time", idiomTimes);
        // Each write also stamps the current time. getIdiomTodayAnswerTime uses that stamp to
        // decide whether the count belongs to today.
        MMKV.defaultMMKV().encode("idiom_today_answer_time_date", System.currentTimeMillis());
    }

    public static int getIdiomTodayAnswerTime(){
        // A stamp of 0 (never set) or one from an earlier day makes this return 0. The stored
        // count is left as it is and is ignored until the next set.
        long lastTime = MMKV.defaultMMKV().decodeLong("idiom_today_answer_time_date", 0);
        if (0 != lastTime){
            if (TimeUtil.isToday(new Date(lastTime))){
                return MMKV.defaultMMKV().decodeInt("idiom_today_answer_time", 0);
            }
        }
        return 0;
    }

    public static void markRandomWithdrawToday(){
        // The day is the key prefix, so this mark applies to the current day only.
        String key = TimeUtil.formatNow("yyyy-MM-dd") + "hasRandomWithdraw";
        MMKV.defaultMMKV().encode(key, true);
    }

    public static boolean isRandomTaskAutoShow(){
        // Per-day key with default false, so the auto-show flag reads false on each new day.
        return MMKV.defaultMMKV().decodeBool(TimeUtil.formatNow("yyyy-MM-dd") + "isRandomTaskAutoShow", false);
    }

    public static void setRandomTaskAutoShow(boolean autoShow){
        // Stores under today's key only. Earlier days keep their own values.
        MMKV.defaultMMKV().encode(TimeUtil.formatNow("yyyy-MM-dd") + "isRandomTaskAutoShow", autoShow);
    }

    public static void markTurntableRandom(){
        String key = TimeUtil.formatNow("yyyy-MM-dd") + "hasTurntableRandom";
        MMKV.defaultMMKV().encode(key, true);
    }

    // "aree": the user has agreed, so init (and startMain) may run.
    public static void markInitAllowed(){
        MMKV.defaultMMKV().encode("aree", true);
    }

    public static void clearInitAllowed(){
        // Writes false rather than removing the key. isInitAllowed reads false either way.
        MMKV.defaultMMKV().encode("aree", false);
    }

    public static boolean isInitAllowed(){
        // Defaults to false, so init counts as not allowed until markInitAllowed has stored true.
        return MMKV.defaultMMKV().decodeBool("aree", false);
    }


    public static void setRandomCoinCount(int count){
        // Replaces today's count rather than adding to it. getRandomCoinCount reads the same
        // day-prefixed key.
        MMKV.defaultMMKV().encode(TimeUtil.formatNow("yyyy-MM-dd") + "getRandomCoinCount", count);
    }

    public static int getRandomCoinCount(){
        String key = TimeUtil.formatNow("yyyy-MM-dd") + "getRandomCoinCount";
        return MMKV.defaultMMKV().decodeInt(key, 0);
    }


    public static void incrementRandomVideoCount(){
        String key = TimeUtil.formatNow("yyyy-MM-dd") + "random_video_count";
        // Pre-increments the value read from getRandomVideoCount and stores it, so 3 becomes 4.
        // The key is built here and again in the getter, both from the current day.
        int old = getRandomVideoCount();
        MMKV.defaultMMKV().encode(key, ++old);

    }

    public static int getRandomVideoCount(){
        String key = TimeUtil.formatNow("yyyy-MM-dd") + "random_video_count";
        return MMKV.defaultMMKV().decodeInt(key, 0);
    }


    public static boolean isHomeSportNotifi() {
        MMKV mmkv = MMKV.mmkvWithID("HomeSportNotifi");
        // HomeSportNotifi instance, default false.
        return mmkv.decodeBool("HomeSportNotifi_Key", false);
    }

    public static void setHomeSportNotifi(boolean isHomeSportNotifi) {
        MMKV mmkv = MMKV.mmkvWithID("HomeSportNotifi");
        mmkv.encode("HomeSportNotifi_Key", isHomeSportNotifi);
    }

    public static void setLastApplyTime(long lastApplyTime) {
        // Write-only here through PrefsHelper under LASTAPPLYTIMEMSS.
        PrefsHelper.getInstance().putLong("LASTAPPLYTIMEMSS", lastApplyTime);
    }


    public static boolean consumeWidgetFirst(String key){
        // Uses the multi-process widget instance with the caller's key as it is. It returns true
        // once per key and then false, even across processes.
        MMKV mmkv = MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE);
        boolean result = mmkv.decodeBool(key, true);
        if (result){
            MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE).encode(key, false);
        }
        return result;
    }


    public static RetailStyleBean getRetailStyle(){
        // decodeParcelable returns null when nothing is stored, so callers must handle a missing
        // style.
        return MMKV.defaultMMKV().decodeParcelable("retail_info_style_key", RetailStyleBean.class);
    }

    public static void setRetailStyle(RetailStyleBean retailStyleBean){
        MMKV.defaultMMKV().encode("retail_info_style_key", retailStyleBean);
    }

    public static void setNewUserDate(Long newUserDate) {
        // The Long is unboxed to a long for MMKV, so a null argument cannot be stored.
        MMKV.mmkvWithID("new_user").encode("New_User_Date", newUserDate);
    }


    public static Long getNewUserDate() {
        // Boxes MMKV's long result, so it returns 0, never null, when no date has been stored.
        return MMKV.mmkvWithID("new_user").decodeLong("New_User_Date", 0L);
    }

    public static void markOldUser(){
        MMKV mmkv = MMKV.defaultMMKV();
        // One-way: this only writes true to old_user.
        mmkv.encode("old_user", true);
    }

    public static void setHighUserLevelState(boolean state){
        MMKV.defaultMMKV().encode("high_user_level_state", state);
    }

    public static void resetShowResultPage(){
        // Calls SAC.sFPB(false) before the stored is_show_result_page flag is cleared.
        SAC.sFPB(false);
        MMKV.defaultMMKV().encode("is_show_result_page", false);
    }

    public static void setUserInfo(UserInfo info){
        userInfo = info;
        // The field keeps null here; an empty object is still written to the cache
        if (null == userInfo){
            // Because the field stays null, the next getUserInfo call reloads this empty UserInfo
            // from the CACHE store instead of using an in-memory copy.
            putToCache(new UserInfo());
        } else {
            putToCache(userInfo);
        }
    }

    public static UserInfo getUserInfo(){
        // Never returns null. It uses the field, else the object from the shared CACHE store, else
        // a new empty UserInfo, and keeps whichever it got in the field.
        if (userInfo == null){
            userInfo = getCachedObject(UserInfo.class);
            if (userInfo == null){
                userInfo = new UserInfo();
            }
        }
        return userInfo;
    }

    public static void setConfigResponse(ConfigResponse resp){
        // With null the field becomes null, but putToUserCache writes nothing. The next
        // getConfigResponse therefore reloads the previously stored config for the current user.
        configResponse = resp;
        putToUserCache(resp);
    }

    public static ConfigResponse getConfigResponse(){
        // Loads once and then keeps the field. If the current user changes afterwards, the field
        // still holds the earlier user's config until setConfigResponse is called.
        if (configResponse == null){
            configResponse = getUserCachedObject(ConfigResponse.class);
            if (configResponse == null){
                configResponse = new ConfigResponse();
            }
        }
        return configResponse;
    }

    /**
     * Reads from the per-user MMKV instance named by getCacheKey, keyed by the class's fully
     * qualified name. Renaming or moving a class makes earlier cached data unreachable.
     */
    public static <T> T getUserCachedObject(Class<T> cls){
        if (Parcelable.class.isAssignableFrom(cls)) {
            // Parcelable types are decoded directly. The unchecked cast relies on putToUserCache
            // having stored this same class under its name, and a missing entry returns null.
            Parcelable parcelable = MMKV.mmkvWithID(getCacheKey()).decodeParcelable(cls.getName(), (Class<Parcelable>) cls);
            LogUtil.log("cache", "=====> get from cache: " + cls.getName() + ": " + parcelable);

            return (T) parcelable;
        } else {
            String objectStr = MMKV.mmkvWithID(getCacheKey()).decodeString(cls.getName(), null);
            LogUtil.log("cache", "=====> get from cache: " + cls.getName() + ": " + objectStr);

            // Non-Parcelable types are stored as Gson JSON. A missing or empty string falls
            // through to the null return below.
            if (!TextUtils.isEmpty(objectStr)) {
                return new Gson().fromJson(objectStr, cls);
            }
        }
        return null;
    }

    /**
     * Same lookup as getUserCachedObject, but in the single shared CACHE instance, so the result
     * does not depend on the current user.
     */
    public static <T> T getCachedObject(Class<T> cls){
        if (Parcelable.class.isAssignableFrom(cls)) {
            Parcelable parcelable = MMKV.mmkvWithID("CACHE").decodeParcelable(cls.getName(), (Class<Parcelable>) cls);
            LogUtil.log("cache", "=====> get from cache: " + cls.getName() + ": " + parcelable);

            return (T) parcelable;
        } else {
            String objectStr = MMKV.mmkvWithID("CACHE").decodeString(cls.getName(), null);
            LogUtil.log("cache", "=====> get from cache: " + cls.getName() + ": " + objectStr);

            if (!TextUtils.isEmpty(objectStr)) {
                return new Gson().fromJson(objectStr, cls);
            }
        }
        return null;
    }


    public static boolean putToCache(Object object){
        // A null object returns true without writing, so any value stored earlier for that class
        // stays in place.
        if (object == null) {
            return true;
        }
        // The key is the runtime class name, so a subclass instance is stored under the subclass
        // name and cannot be found by a lookup with the base class.
        if (object instanceof Parcelable) {
            LogUtil.log("cache", "=====> put to cache: " + object.getClass().getName() + ": " + object.toString());

            // Returns MMKV's encode result, so false reports a failed write.
            return MMKV.mmkvWithID("CACHE").encode(object.getClass().getName(), (Parcelable) object);
        } else {
            LogUtil.log("cache", "=====> put to cache: " + object.getClass().getName() + ": " + object.toString());

            // Everything that is not Parcelable is serialized with Gson. getCachedObject reads it
            // back with Gson using the class passed in.
            return MMKV.mmkvWithID("CACHE").encode(object.getClass().getName(), new Gson().toJson(object));
        }
    }

    public static boolean putToUserCache(Object object){
        // Same null handling as putToCache: nothing is written and true is returned.
        if (object == null) {
            return true;
        }
        if (object instanceof Parcelable) {
            LogUtil.log("cache", "=====> put to cache: " + object.getClass().getName() + ": " + object.toString());

            // Writes into the per-user instance from getCacheKey, so the current user at write
            // time decides where the object lands.
            return MMKV.mmkvWithID(getCacheKey()).encode(object.getClass().getName(), (Parcelable) object);
        } else {
            LogUtil.log("cache", "=====> put to cache: " + object.getClass().getName() + ": " + object.toString());

            return MMKV.mmkvWithID(getCacheKey()).encode(object.getClass().getName(), new Gson().toJson(object));
        }
    }

    // Cache space scoped to the current user
    public static String getCacheKey(){
        // Concatenates CACHE with the current user's uuid, so uuid u1 gives the MMKV instance
        // CACHEu1. The shared store used by putToCache and getCachedObject is plain CACHE.
        return "CACHE" + UserManager.getInstance().getCurrentUser().getUserUuid();
    }
}
