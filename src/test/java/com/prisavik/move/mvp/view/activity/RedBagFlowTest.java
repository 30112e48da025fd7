/*
 * Drives the red-bag screens end to end under Robolectric. Each test starts an activity, lets the
 * paused main looper run a few seconds of fake time so delayed work and popups settle, and picks
 * up the fragment now in the content view. It then taps that fragment's views and checks three
 * results: the coin balance in CacheStore, the rows in the coin record table, and whether the
 * activity is finishing. setUp resets the RedBagManager instance, enables RedBagSwitch and
 * registers a subscriber for sign-in events. tearDown unregisters the subscriber so it is not left
 * on the dispatcher after the test.
 */
package com.prisavik.move.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.prisavik.move.bean.event.EventSignSuccess;
import com.prisavik.move.mvp.view.dialog.RedBagDialog;
import com.prisavik.move.mvp.view.fragment.CashRedBagFragment;
import com.prisavik.move.mvp.view.fragment.RedBagResultFragment;
import com.tencent.mmkv.MMKV;
import com.velvolor.core.common.RedBagManager;
import com.velvolor.core.common.RedBagSwitch;
import com.velvolor.uroi.adcore.CacheStore;
import com.velvolor.uroi.adcore.CoinRecordStore;
import com.velvolor.uroi.adcore.EventDispatcher;
import com.velvolor.uroi.adcore.SignStateManager;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RedBagFlowTest {
    private Application app;
    /**
     * One collector per test object, so each test sees only the EventSignSuccess events posted
     * while it was registered.
     */
    private final Events events = new Events();

    public static class Events {
        public final List<Object> got = new ArrayList<>();

        @Subscribe
        public void on(EventSignSuccess event) {
            got.add(event);
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clears the shared manager so show-state left by an earlier test is not reused; the cash
        // packet tests check canShow against this fresh state.
        RedBagManager.instance = null;
        RedBagSwitch.getInstance().setEnabled(true);
        EventDispatcher.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventDispatcher.getDefault().unregister(events);
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setClass fills the component into the caller's intent, so extras such as "type" reach
        // the activity; setup() runs it to resumed before the two seconds of idling.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent.setClass(app, type)).setup();
        idle(2);
        return controller.get();
    }

    private static void idle(int seconds) {
        // The main looper is paused in these tests, so tasks posted with a delay run only when its
        // clock is advanced here; all tasks due within the window run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static Fragment popup(Activity activity) {
        // Popups are added as fragments into android.R.id.content, so the fragment found there is
        // the one on screen; the cast needs a FragmentActivity.
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static void tap(View view) {
        view.performClick();
        idle(2);
    }

    private int balance() {
        return CacheStore.getGoldCoinNum();
    }

    /** The coin records, as "from:coin". */
    private List<String> records() {
        List<String> rows = new ArrayList<>();
        // try-with-resources closes the cursor even if a read throws; each row becomes, for
        // example, "red_lucky:150".
        try (Cursor c = CoinRecordStore.get(app).getReadableDatabase().rawQuery("SELECT from_where, coin FROM coin_record", null)) {
            while (c.moveToNext()) {
                rows.add(c.getString(0) + ":" + c.getInt(1));
            }
        }
        return rows;
    }

    @Test
    public void rewardVideoDoublesTheRedBag() {
        // With type 2 the test expects the dialog to open straight onto the result fragment, with
        // the first grant already counted in the balance read next.
        RedBagResultFragment result = (RedBagResultFragment) popup(start(RedBagDialog.class, new Intent().putExtra("type", 2)));
        int coin = balance();

        tap(result.tvHappyGet);

        // Worked case: a first grant of 150 leaves a balance of 150; the video tap adds another
        // 150 for 300, and the table holds two "red_lucky:150" rows.
        assertEquals(2 * coin, balance());
        assertEquals(List.of("red_lucky:" + coin, "red_lucky:" + coin), records());
        assertEquals(View.GONE, result.mLottieHand.getVisibility());
    }

    @Test
    public void newUserRedBagIsGrantedOnceEver() {
        start(NewUserRedBagActivity.class, new Intent());
        int coin = balance();
        assertTrue(coin > 0 && CacheStore.isNewUserRedBag());

        // A second start must grant nothing, so both the balance and the single coin record stay
        // unchanged.
        start(NewUserRedBagActivity.class, new Intent());
        assertEquals(coin, balance());
        assertEquals(1, records().size());
    }

    @Test
    public void signInRedBagSignsTodayOnce() {
        Activity signIn = start(SignInRedBagActivity.class, new Intent());
        int coin = balance();
        assertTrue(coin > 0 && SignStateManager.getInstance().isSignedToday());
        // The sign-day count starts at 1 because the test stores begin empty.
        assertEquals(1, SignStateManager.getInstance().getSignDays());

        tap(((RedBagResultFragment) popup(signIn)).tvHappyGet);
        assertTrue(signIn.isFinishing());
        // The tap that finishes the sign-in screen is also what posts the EventSignSuccess picked
        // up by the collector.
        assertTrue(events.got.get(0) instanceof EventSignSuccess);

        start(SignInRedBagActivity.class, new Intent());
        assertEquals(coin, balance());
    }

    @Test
    public void cashRedPacketCountsDownThenCloses() {
        // Built without the helper's idling, so the assertions below run before any posted task;
        // the open packet already makes canShow false.
        ActivityController<CashRedBagActivity> controller = Robolectric.buildActivity(CashRedBagActivity.class).setup();
        CashRedBagFragment cash = (CashRedBagFragment) popup(controller.get());
        assertFalse(RedBagManager.getInstance().canShow());
        // idle() runs only the tasks due now and does not advance the clock, so the countdown text
        // still reads between 1s and 3s.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, cash.mFlAdContainer.getChildCount());
        assertEquals(View.VISIBLE, cash.tvTimer.getVisibility());
        assertTrue(cash.tvTimer.getText().toString().matches("[1-3]s"));
        // Four seconds covers any countdown of up to 3s, after which the timer hides and the close
        // button shows.
        idle(4);
        assertEquals(View.GONE, cash.tvTimer.getVisibility());
        assertEquals(View.VISIBLE, cash.ivClose.getVisibility());

        tap(cash.ivClose);
        assertTrue(controller.get().isFinishing());
        // Closing the packet frees the manager to show again.
        assertTrue(RedBagManager.getInstance().canShow());
    }

    @Test
    public void openedCashRedPacketShowsItsResultAndEndsWithIt() {
        CashRedBagActivity activity = start(CashRedBagActivity.class, new Intent());
        tap(((CashRedBagFragment) popup(activity)).iv_open);
        // Six seconds lets the opening step finish and the result fragment replace the packet.
        idle(6);

        RedBagResultFragment result = (RedBagResultFragment) popup(activity);
        // The result is expected to carry this red-bag type.
        assertEquals(65536L, result.getRedBagType());
        assertTrue(balance() > 0);
        tap(result.tvHappyGet);
        tap(result.tvHappyGet);
        assertTrue(activity.isFinishing());
        assertTrue(RedBagManager.getInstance().canShow());
    }

    @Test
    public void autoSwitchOpensTheCashRedPacketAfterItsCountdown() {
        // Stores a config in MMKV with autoSwitch on and a 2-second countdown; start's own two
        // seconds of idling are enough for the packet to open without a tap.
        MMKV.mmkvWithID("red_bag_config").encode("config_65536", "{\"switchConfig\":{\"autoSwitch\":true,\"countDownSeconds\":2}}");
        CashRedBagActivity activity = start(CashRedBagActivity.class, new Intent());

        assertTrue(popup(activity) instanceof RedBagResultFragment);
    }
}
