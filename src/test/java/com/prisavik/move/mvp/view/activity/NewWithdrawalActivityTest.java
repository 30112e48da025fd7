/*
 * Robolectric tests of NewWithdrawalActivity, a cash withdrawal page, driven by AccountStore's
 * cash balance and CacheStore2's watched-video count. Each test opens the page from a plain
 * Activity through the page's own starter, with an entrance name that picks the tab. It keeps the
 * controller so tearDown can destroy it, then clicks, idles the main looper and reads the page's
 * fields and the dialogs found by tag. A withdrawal needs three watched videos and a WeChat or
 * Alipay sign-in, and it passes through a loading dialog and a result dialog. The finish button
 * leads on to the answer popup and the red-bag result.
 */
package com.prisavik.move.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.prisavik.move.R;
import com.prisavik.move.bean.enumlation.CoinRecordFromWhere;
import com.prisavik.move.bean.event.WxAuthCode;
import com.prisavik.move.mvp.view.fragment.AnswerResultFragment;
import com.prisavik.move.mvp.view.fragment.RedBagResultFragment;
import com.prisavik.move.mvp.view.fragment.WatchTheVideoForExtraCashFragment;
import com.prisavik.move.mvp.view.fragment.WithdrawResultDialogFragment;
import com.tencent.mmkv.MMKV;
import com.velvolor.sdk.adcore.CoinRecordManager;
import com.velvolor.uroi.adcore.AccountStore;
import com.velvolor.uroi.adcore.CacheStore2;
import com.velvolor.uroi.adcore.EventDispatcher;
import com.velvolor.uroi.adcore.RewardVideoTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewWithdrawalActivityTest {

    private Application app;
    /**
     * Holds every opened page, so tearDown can destroy it.
     */
    private final List<ActivityController<NewWithdrawalActivity>> pages = new ArrayList<>();

    @Before
    public void setUp() {
        // Sets Android's clock to the JVM's, so day checks on stored times see today.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        app = RuntimeEnvironment.getApplication();
    }

    private NewWithdrawalActivity open(String entrance) {
        // Started from a page, as the walk and shake pages start it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The page's own starter builds the Intent from a plain host, and the entrance string
        // picks the tab.
        NewWithdrawalActivity.startActivity(host, false, entrance, true);
        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivityController<NewWithdrawalActivity> page = Robolectric.buildActivity(NewWithdrawalActivity.class, intent).setup();
        pages.add(page);
        // 500 ms let the page's start-up work run.
        idle(500);
        return page.get();
    }

    @After
    public void tearDown() {
        // Closed pages leave the app's event bus, which outlives a test.
        for (ActivityController<NewWithdrawalActivity> page : pages) {
            page.pause().stop().destroy();
        }
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Raises the stored incentive-video count by videos, as watching that many videos would.
     */
    private static void watched(int videos) {
        for (int i = 0; i < videos; i++) {
            CacheStore2.incrementIncentiveVideoCount();
        }
    }

    private static void click(View view) {
        view.performClick();
        // 100 ms run the work a click posts.
        idle(100);
    }

    private static <T> T dialog(NewWithdrawalActivity page, String tag) {
        // Unchecked cast to whatever type the caller assigns; returns null if no fragment has the
        // tag.
        return (T) page.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void eachEntranceOpensItsTab() {
        AccountStore.getInstance().setCashBalance(25000);
        watched(1);

        // This entrance, spelled as the page expects it, opens tab 1 with only iv_1 shown.
        NewWithdrawalActivity random = open("HomeRandowRedPacketItem");
        assertEquals(1, random.selectedTab);
        assertEquals(View.VISIBLE, random.iv_1.getVisibility());
        assertEquals(View.GONE, random.iv_2.getVisibility());
        assertEquals("完成任务立即提现", random.btn_tixian.getText().toString());
        random.randomTaskVideoTask = new RewardVideoTask(0, "randomtaskvideo", "randomtaskvideo"); // no video to be had
        // With no video to be had, the loading dialog must not be left open.
        random.showRandomTaskAd();
        idle(100);
        assertNull(dialog(random, "LoadingDialog"));

        NewWithdrawalActivity cash = open("HomePageMakeMoneyBtn");
        assertEquals(2, cash.selectedTab);
        assertEquals(View.VISIBLE, cash.iv_2.getVisibility());
        // 25000 shows as 2.5 at 10000 per unit, and one watched video shows as "1/3".
        assertEquals("2.5元", cash.tv_2.getText().toString());
        assertEquals("微信提现", cash.btn_tixian.getText().toString());
        assertEquals("1/3", cash.tv_total_video_count.getText().toString());
    }

    @Test
    public void cashBalanceIsWithdrawnOnceAfterTheRewardVideo() {
        AccountStore.getInstance().setCashBalance(5000);
        watched(5);
        NewWithdrawalActivity page = open("HomePageMakeMoneyBtn");
        // More videos than the withdrawal needs show as the full progress.
        assertEquals("3/3", page.tv_total_video_count.getText().toString());

        // No WeChat package is installed in this test, so the click ends in a toast instead of a
        // sign-in.
        click(page.btn_tixian);
        idle(1000);
        assertEquals("用户没有安装微信", ShadowToast.getTextOfLatestToast());
        // WeChat hands its code in as the app's entry would.
        EventDispatcher.getDefault().post(new WxAuthCode("wx-code"));
        idle(100);
        // The posted code starts the withdrawal: the loading dialog shows, and the balance has not
        // changed yet.
        assertNotNull(dialog(page, "Cash3LoadingDialogFragment"));
        assertEquals(5000, AccountStore.getInstance().getCashBalance());
        // Two seconds later the whole 5000 is gone, and one FROM_GET_MONEY coin record of 5000 is
        // kept.
        idle(2000);

        assertEquals(0, AccountStore.getInstance().getCashBalance());
        assertEquals(Collections.singletonList(5000),
                CoinRecordManager.get(app).getCoins(CoinRecordFromWhere.FROM_GET_MONEY.name, 10));
        WithdrawResultDialogFragment result = dialog(page, "WithdrawResultDialogFragment");
        // 5000 shows as 0.5, and the button switches to the same text a too-small balance shows.
        assertEquals("0.5元", result.tv_num.getText().toString());
        assertEquals("立即赚钱", page.btn_tixian.getText().toString());

        shadowOf(app).clearNextStartedActivities();
        click(result.tv_ok);
        String next = shadowOf(app).getNextStartedActivity().getComponent().getClassName();
        // The OK button starts one of the two red-bag pages; which one is up to the page.
        assertTrue(next, next.endsWith("CashRedBagActivity") || next.endsWith("SignInRedBagActivity"));
    }

    @Test
    public void tooSmallABalanceOrARefusedRequestWithdrawsNothing() {
        NewWithdrawalActivity page = open("HomePageMakeMoneyBtn");
        // No balance is set here, so the stored balance is expected to be too small, and the
        // button and the tip show the too-small texts.
        assertEquals("立即赚钱", page.btn_tixian.getText().toString());
        assertEquals("余额不足，快去赚钱吧！", page.mTvTips.getText().toString());
        // With too little cash, the click opens neither the loading dialog nor the result dialog,
        // even after 2 s.
        click(page.btn_tixian);
        idle(2000);
        assertNull(dialog(page, "Cash3LoadingDialogFragment"));
        assertNull(dialog(page, "WithdrawResultDialogFragment"));

        // A request for more than the balance comes back as a failed withdrawal.
        AccountStore.getInstance().setCashBalance(4000);
        page.withdrawAmount = 5000;
        // This calls the presenter directly. An amount of 50 needs 5000 against the 4000 held, so
        // it comes back failed; withdrawAmount is set to the same 5000.
        page.presenter.withdraw(50, "weixin", "wx-code", false);
        idle(100);
        assertEquals(4000, AccountStore.getInstance().getCashBalance());
        WithdrawResultDialogFragment result = dialog(page, "WithdrawResultDialogFragment");
        // The result dialog records the failure in its isSuccess argument, and the balance stays.
        assertFalse(result.getArguments().getBoolean("isSuccess"));
        shadowOf(app).clearNextStartedActivities();
        click(result.getView().findViewById(R.id.iv_close));
        // Closing even a failed result starts another page.
        assertNotNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void tooFewVideosOpenTheVideoDialogThatCountsEachVideo() {
        AccountStore.getInstance().setCashBalance(5000);
        watched(1);
        // With one of three videos watched, the button opens the video dialog instead of
        // withdrawing.
        NewWithdrawalActivity page = open("HomePageMakeMoneyBtn");

        click(page.btn_tixian);
        WatchTheVideoForExtraCashFragment videos = dialog(page, "WatchTheVideoForExtraCashFragment");
        assertEquals("1", videos.tv_current.getText().toString());
        assertEquals("/3", videos.tv_total.getText().toString());
        // 5000 shows as 0.5.
        assertEquals("0.5", videos.tvMoneyValue.getText().toString());

        // Each tap watches one video. The stored count, the dialog and the page all move to 2, and
        // no cash moves.
        click(videos.getView().findViewById(R.id.rlWeChatWithdraw));
        idle(500);
        assertEquals(2, CacheStore2.getIncentiveVideoCount());
        assertEquals("2", videos.tv_current.getText().toString());
        assertEquals("2/3", page.tv_total_video_count.getText().toString());
        assertEquals(5000, AccountStore.getInstance().getCashBalance());

        click(videos.getView().findViewById(R.id.rlWeChatWithdraw));
        idle(500);
        assertEquals(3, CacheStore2.getIncentiveVideoCount());
        // The third video completes the count, and the dialog removes itself.
        assertFalse(videos.isAdded());
    }

    @Test
    public void answerResultLeadsOnToTheRedBag() {
        NewWithdrawalActivity page = open("HomePageMakeMoneyBtn");
        // performClick without idling, so the next loop can stop as soon as the popup is added.
        page.tv_finish.performClick();
        // Runs one main-thread task at a time, at most 100, until the answer popup exists.
        for (int i = 0; i < 100 && dialog(page, "answerResultFragment") == null; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask(); // up to the popup; its coin answer still on its way
        }
        AnswerResultFragment answer = dialog(page, "answerResultFragment");
        assertEquals(View.VISIBLE, answer.answerMain.getVisibility());

        click(answer.getView().findViewById(R.id.iv_accept_challenge));
        // Accepting switches the popup to its question panel without closing it.
        assertTrue(answer.isAdded());
        assertEquals(View.VISIBLE, answer.answerQuestion.getVisibility());
        click(answer.getView().findViewById(R.id.rl_claim_a));
        idle(500);

        // Claiming an answer closes the popup and adds exactly one red-bag result with the extra
        // reward.
        assertFalse(answer.isAdded());
        assertEquals(1, redBags(page));
        assertTrue(page.redBagResultFragment.extraReward);
        // The result sits inside fl_fragment_container rather than in a dialog window.
        assertEquals(R.id.fl_fragment_container, ((View) page.redBagResultFragment.getView().getParent()).getId());

        click(page.redBagResultFragment.ivClose);
        // Its close button removes it.
        assertEquals(0, redBags(page));
    }

    @Test
    public void closingTheAnswerResultLeadsOnWithoutTheExtraReward() {
        NewWithdrawalActivity page = open("HomePageMakeMoneyBtn");
        click(page.tv_finish);
        idle(500);
        AnswerResultFragment answer = dialog(page, "answerResultFragment");
        // executePendingTransactions applies the close and the red-bag add at once, without
        // idling.
        answer.getView().findViewById(R.id.iv_close).performClick();
        page.getSupportFragmentManager().executePendingTransactions();

        assertEquals(1, redBags(page));
        // Closing instead of answering still leads to the red bag, but without the extra reward.
        assertFalse(page.redBagResultFragment.extraReward);

        // Leaving at once with the result open: its text scroll and labels end with its view.
        pages.remove(0).pause().stop().destroy();
        // Removing the controller from pages keeps tearDown from destroying this page a second
        // time. The 4 s of idling then run the result's timed work after its view is gone.
        idle(4000);
    }

    @Test
    public void signInIsRefusedWithoutAlipayAndOnARiskyDevice() throws InterruptedException {
        AccountStore.getInstance().setCashBalance(2000);
        watched(3);
        NewWithdrawalActivity page = open("HomePageMakeMoneyBtn");
        // 2000 in cash with three videos gives the Alipay withdrawal button.
        assertEquals("支付宝提现", page.btn_tixian.getText().toString());
        click(page.btn_tixian);
        idle(1000);
        // The failure toast can come from work that finishes in real time. Each round sleeps 20 ms
        // and idles 10 ms, for at most 50 rounds, until the toast shows.
        for (int i = 0; i < 50 && !"支付宝授权失败，请重试！".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            idle(10);
        }
        assertEquals("支付宝授权失败，请重试！", ShadowToast.getTextOfLatestToast());

        // With this risk level stored, the next click is expected to be frozen.
        MMKV.defaultMMKV().encode("device_risk_level", 1);
        click(page.btn_tixian);
        idle(1000);
        assertEquals("你的设备存在风险已被临时冻结", ShadowToast.getTextOfLatestToast());
        assertNull(dialog(page, "Cash3LoadingDialogFragment"));
        // No loading dialog opens, and the balance stays.
        assertEquals(2000, AccountStore.getInstance().getCashBalance());
    }

    /**
     * Counts the RedBagResultFragment instances among the manager's fragments, to tell one added
     * result from none.
     */
    private static int redBags(NewWithdrawalActivity page) {
        int count = 0;
        for (Object fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RedBagResultFragment) {
                count++;
            }
        }
        return count;
    }
}
