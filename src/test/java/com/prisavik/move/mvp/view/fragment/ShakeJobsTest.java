/*
 * Exercises the shake page shown on the main activity's second tab. setUp adds a fake step counter
 * and launches the main activity through WalkPageJobsTest.start so the step service bind is
 * answered. It then selects tab 1, lets the looper settle and looks up the
 * ShakeRedEnvelopeFragment; tearDown takes the controller through pause, stop and destroy. Dialogs
 * are looked up by tag through SportTestSupport. shakeOnce zeroes lastClickTime before every
 * click, so back-to-back test clicks are not refused by the page's click timing.
 */
package com.prisavik.move.mvp.view.fragment;

import static com.example.exerciseui.SportTestSupport.idle;
import static com.prisavik.move.mvp.view.fragment.WalkPageJobsTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;

import com.example.exerciseui.SportTestSupport;
import com.prisavik.move.R;
import com.prisavik.move.mvp.view.activity.MainActivity;
import com.prisavik.move.mvp.view.activity.NewWithdrawalActivity;
import com.prisavik.move.mvp.view.activity.ShakeRedBagActivity;
import com.prisavik.move.stepcounter.TodayStepServiceTest;
import com.tencent.mmkv.MMKV;
import com.velvolor.sdk.adcore.RedEnvelopeManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ShakeJobsTest {

    private Application app;
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private ShakeRedEnvelopeFragment shake;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TodayStepServiceTest.addStepCounter();
        controller = WalkPageJobsTest.start(app);
        main = controller.get();
        // Index 1 is the tab that holds the shake page; idling lets its first-show dialog appear
        // before the fragment is looked up.
        main.selectTab(1);
        idle();
        shake = SportTestSupport.page(main, ShakeRedEnvelopeFragment.class);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private DialogFragment dialog(String tag) {
        return SportTestSupport.dialog(main, tag);
    }

    private void shakeOnce() {
        shake.lastClickTime = 0;
        click(shake.mShakeReceiveCash);
    }

    @Test
    public void shakesFillTheCashBarAndOpenBasicEnvelopes() throws InterruptedException {
        // The first show offers the activity's first envelope; opening it is the first stage.
        click(dialog("FirstRedEnvelope").getView().findViewById(R.id.open_first_envelope));
        // Opening the first envelope starts the bar at 30 with frequency 2; the next shakes bring
        // it to 60 and then to 100.
        assertEquals(30, shake.mProgressBar.getProgress());
        assertEquals("2", shake.mFrequency.getText().toString());
        shakeOnce();
        assertEquals(60, shake.mProgressBar.getProgress());
        shakeOnce();
        assertEquals(100, shake.mProgressBar.getProgress());

        // The full bar's cash bag is received from the icon.
        shake.lastClickTime = 0;
        click(shake.mImgCashRedIcon);
        click(dialog("CashProgressBar").getView().findViewById(R.id.tv_dialog_ok));
        // Receiving the full bar's bag empties the bar and moves the frequency from 2 to 3.
        assertEquals(0, shake.mProgressBar.getProgress());
        assertEquals("3", shake.mFrequency.getText().toString());

        // Each envelope's front animation ends on the envelope's page.
        Intent opened = null;
        // Up to 50 rounds of 20 ms real sleep plus 500 ms of looper time, which gives work running
        // off the main looper real time to finish, until a started activity is recorded.
        for (int i = 0; i < 50 && opened == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            opened = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(opened);
        assertEquals(ShakeRedBagActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void theDayStopsAtItsCeiling() {
        dialog("FirstRedEnvelope").dismiss();
        // Five shakes stay under the day's ceiling; the sixth brings up the ceiling dialog.
        for (int i = 0; i < 5; i++) {
            shakeOnce();
        }
        assertNull(dialog("RedEnvelopeCeiling"));
        shakeOnce();
        assertNotNull(dialog("RedEnvelopeCeiling"));
    }

    @Test
    public void anEndedActivityShowsItsDialogAndStartsAgain() {
        dialog("FirstRedEnvelope").dismiss();
        // Moves the stored enter time back four days (4 × 86,400,000 ms) so the next shake finds
        // the activity ended.
        MMKV.mmkvWithID("red_envelope").encode("enter_time", System.currentTimeMillis() - 4 * 86400_000L);
        shakeOnce();
        DialogFragment ends = dialog("ActivityEnds");
        assertNotNull(ends);
        click(ends.getView().findViewById(R.id.open_new_red_envelope));
        // Closing it ends the activity; the next one starts today.
        assertEquals(0, RedEnvelopeManager.getInstance().getElapsedDays(System.currentTimeMillis()));
    }

    @Test
    public void theCoinExchangeOpensTheWithdrawalPage() {
        // Clears earlier starts so the assertion sees only the one the exchange tap makes.
        shadowOf(app).clearNextStartedActivities();
        click(shake.mRlGoldCoinExchange);
        assertEquals(NewWithdrawalActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
