package com.velvolor.uroi.adcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CacheStoreTest {

    @Before
    public void setUp() {
        // Android's date helpers run on Robolectric's clock; align it with the app's stamps.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        AppContextHolder.init(app);
    }

    @Test
    public void firstOpenIsStoredAndKeptForLaterLaunches() {
        CacheStore.markNewOpenDone();
        CacheStore.recordInstallTime();
        CacheStore.setInstallDate("20240105");
        long installTime = CacheStore.getInstallTime();
        CacheStore.setGoldCoinNum(250);

        MMKV.initialize(RuntimeEnvironment.getApplication());
        CacheStore.recordInstallTime();
        assertEquals(false, CacheStore.isNewOpen());
        assertEquals("20240105", CacheStore.getInstallDate());
        assertEquals(installTime, CacheStore.getInstallTime());
        assertEquals(250, MMKV.mmkvWithID("GoldCoinNum").decodeInt("GoldCoinNum_Key", 0));
    }

    @Test
    public void playCardCountStartsAgainOnANewDay() {
        CacheStore.incrementPlayCardCount();
        CacheStore.incrementPlayCardCount();
        assertEquals(2, CacheStore.getPlayCardCount());

        PrefsHelper.getInstance().putLong("sp_last_play_card", System.currentTimeMillis() - 86400000L);
        assertEquals(0, CacheStore.getPlayCardCount());
        CacheStore.incrementPlayCardCount();
        assertEquals(1, CacheStore.getPlayCardCount());
    }

    @Test
    public void newDayResetReachesTheTreasureIndexReader() {
        CacheStore.setPreShowTreasureIndex2(3);
        CacheStore.setPreShowTreasureIndex(0);
        assertEquals(0, CacheStore.getPreShowTreasureIndex2());
    }

    @Test
    public void userCacheIsScopedToTheCurrentUser() {
        CacheStore2.setUuid("u1");
        CacheStore.putToUserCache("config-of-u1");
        CacheStore2.setUuid("u2");
        assertNull(CacheStore.getUserCachedObject(String.class));
        CacheStore2.setUuid("u1");
        assertEquals("config-of-u1", CacheStore.getUserCachedObject(String.class));
    }
}
