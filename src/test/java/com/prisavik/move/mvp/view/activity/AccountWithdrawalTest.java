/*
 * Robolectric tests of AccountWithdrawalActivity, a page that turns coins into withdrawals, and of
 * the dialogs it uses. Each page test sets the login token in CacheStore2 and the coins in
 * CoinBalanceManager. It then starts the page through its own starter from a plain
 * FragmentActivity, so the page gets the real launch Intent. Work on the main looper runs in
 * virtual time through idle. The stores are static or singletons, so each test sets what it reads.
 * The tests cover the login panel, a simulated WeChat sign-in, picks in the amount grid, the
 * toasts, and the explain, cash, cash-result and bind-phone dialogs.
 */
package com.prisavik.move.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.prisavik.move.R;
import com.prisavik.move.mvp.view.fragment.BindPhoneDialogFragment;
import com.prisavik.move.mvp.view.fragment.BindPhoneFragment;
import com.prisavik.move.mvp.view.fragment.CashDialogFragment;
import com.prisavik.move.mvp.view.fragment.CashResultDialogFragment;
import com.prisavik.move.mvp.view.fragment.WithdrawalExplainFragment;
import com.prisavik.move.mvp.view.fragment.WithdrawalSuccessFragment;
import com.prisavik.move.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mmkv.MMKV;
import com.velvolor.uroi.adcore.CacheStore;
import com.velvolor.uroi.adcore.CacheStore2;
import com.velvolor.uroi.adcore.CoinBalanceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AccountWithdrawalTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /** Starts the page the way a caller does and builds the activity Android would start. */
    private AccountWithdrawalActivity open(boolean loggedIn, int coins) {
        // An empty token leaves the page logged out; any other value logs it in.
        CacheStore2.setToken(loggedIn ? "code" : "");
        CoinBalanceManager.getInstance().setCoinBalance(coins);
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The page's own starter builds the Intent, so the activity gets the extras a caller
        // passes.
        AccountWithdrawalActivity.startActivity(caller, 0, "test");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        AccountWithdrawalActivity activity = Robolectric.buildActivity(AccountWithdrawalActivity.class, intent).setup().get();
        // 1100 ms of virtual time let the page's posted and delayed start-up work run before the
        // tests look at it.
        idle(1100);
        return activity;
    }

    private static void idle(long ms) {
        // Runs every main-thread task due within ms of virtual time and moves the clock forward by
        // that much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void click(View view) {
        view.performClick();
        // A short idle runs the work a click posts, including ButterKnife's re-enabling of clicks.
        idle(10);
    }

    private static void clickAmount(AccountWithdrawalActivity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.rc_withdrawal);
        // A RecyclerView that was never measured or laid out has no item views, so
        // findViewHolderForAdapterPosition would return null. Measuring with an unspecified spec
        // and laying out in a 900 × 2000 box creates the holders for the first positions.
        grid.measure(0, 0);
        grid.layout(0, 0, 900, 2000);
        click(grid.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void loggedOutShowsLoginPanelAndWithdrawOpensLogin() {
        AccountWithdrawalActivity activity = open(false, 50000);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_wx_login).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.withdrawal_btn).getVisibility());
        // performClick calls the listener even on a GONE view, so the logged-out click still goes
        // through.
        click(activity.findViewById(R.id.withdrawal_btn));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Opening login leaves the coins alone.
        assertEquals(50000, CoinBalanceManager.getInstance().getCoinBalance());
    }

    @Test
    public void weChatSignInLogsThePageIn() {
        AccountWithdrawalActivity page = open(false, 0);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        // Registering a package named "com.tencent.mm" makes the page see WeChat as installed, so
        // login sends its request there.
        shadowOf(app.getPackageManager()).installPackage(weChat);

        click(page.findViewById(R.id.rl_wx_login));
        // Building the started LoginActivity runs its start, which sends the request on.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        Intent request = shadowOf(login).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());

        // WeChat answers the way the WeChat app does: it starts the app's WXEntryActivity.
        SendAuth.Resp resp = new SendAuth.Resp();
        // The response is built as the WeChat app builds it, with ERR_OK and a code. The token key
        // and the target package let MMessageActV2.send start this app's entry activity.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        // send returns true once it has started that activity.
        assertTrue(MMessageActV2.send(app, args));
        // Building the entry activity hands it the response, which is expected to log the page in.
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        idle(10);

        assertTrue(login.isFinishing());
        // The code from the response becomes the stored token.
        assertEquals("wx-code", CacheStore2.getToken());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.rl_wx_login).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.withdrawal_btn).getVisibility());
    }

    @Test
    public void withdrawAfterTheAdLowersTheBalanceAndShowsSuccess() {
        AccountWithdrawalActivity activity = open(true, 50000);

        // Position 0 is the first amount in the grid.
        clickAmount(activity, 0);
        View button = activity.findViewById(R.id.withdrawal_btn);
        assertTrue(button.isEnabled());
        click(button);
        idle(100);

        // By these numbers, item 0 costs 3000 coins. 50000 less 3000 leaves 47000, which shows as
        // 4.7 at 10000 coins per unit, and the success dialog shows 0.3.
        assertEquals(47000, CoinBalanceManager.getInstance().getCoinBalance());
        assertEquals(3000, CacheStore.getAccountWithdrawalDeductGold());
        assertEquals("47000", activity.mTvBalance.getText().toString());
        assertEquals("可提现金额:4.7元", activity.mTvMoney.getText().toString());
        WithdrawalSuccessFragment success = (WithdrawalSuccessFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("WithdrawalSuccessFragment");
        assertEquals("0.3", success.mTvMoney.getText().toString());
        // Item 0 has no withdrawals left, and the selection is cleared.
        assertEquals(0, activity.adapter.getItem(0).getRemainCount());
        assertNull(activity.selectedItem);
    }

    @Test
    public void tooFewCoinsTurnTheButtonOff() {
        // 1000 coins are below the 3000 that item 0 costs.
        AccountWithdrawalActivity activity = open(true, 1000);

        clickAmount(activity, 0);

        assertFalse(activity.findViewById(R.id.withdrawal_btn).isEnabled());
        assertEquals("余额不足，快去赚钱吧！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void amountsGoInOrder() {
        AccountWithdrawalActivity activity = open(true, 500000);

        clickAmount(activity, 1);
        // Item 1 is picked before item 0 has been withdrawn, so the page refuses the pick.
        assertFalse(activity.findViewById(R.id.withdrawal_btn).isEnabled());
        assertEquals("千里之行，始于足下\n请按顺序提现哦", ShadowToast.getTextOfLatestToast());
        // performClick calls the listener even when the button is disabled, so the unchanged
        // balance shows that the page itself refuses the withdrawal.
        click(activity.findViewById(R.id.withdrawal_btn));
        idle(100);
        assertEquals(500000, CoinBalanceManager.getInstance().getCoinBalance());
    }

    @Test
    public void riskyDeviceIsFrozenAfterTheAd() {
        // Stores a risk level of 0 under the key the test expects the page to check; with it, the
        // withdrawal is expected to be frozen after the ad.
        MMKV.defaultMMKV().encode("device_risk_level", 0);
        AccountWithdrawalActivity activity = open(true, 50000);

        clickAmount(activity, 0);
        click(activity.findViewById(R.id.withdrawal_btn));
        idle(100);

        assertEquals("你的设备存在风险已被临时冻结", ShadowToast.getTextOfLatestToast());
        // A frozen withdrawal keeps every coin.
        assertEquals(50000, CoinBalanceManager.getInstance().getCoinBalance());
    }

    @Test
    public void explainDialogShowsTheRulesAndCloses() {
        AccountWithdrawalActivity activity = open(true, 0);

        click(activity.findViewById(R.id.txt_detail));
        // If the second tap had added another copy, one would still be found after the close
        // below.
        click(activity.findViewById(R.id.txt_detail)); // a second tap while it shows
        WithdrawalExplainFragment explain = (WithdrawalExplainFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("WithdrawalExplainFragment");
        assertTrue(explain.mTvExplain.getText().toString().startsWith("1.由于微信支付需要实名制"));
        click(explain.getView().findViewById(R.id.tv_withdraw_ok));

        // The close button removes the dialog.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("WithdrawalExplainFragment"));
    }

    @Test
    public void cashDialogClosesWhenItsBarFills() {
        // A bare host is enough, since the dialog needs no withdrawal page.
        FragmentManager fm = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        CashDialogFragment dialog = CashDialogFragment.newInstance();
        // A one-element array lets the lambda count.
        int[] dismissed = {0};
        dialog.resultListener = () -> dismissed[0]++;
        dialog.show(fm, "cash");
        // Running the pending transaction creates the dialog's view, so pb_splash and iv_close
        // exist right away.
        fm.executePendingTransactions();
        ProgressBar bar = dialog.pb_splash;
        long start = SystemClock.uptimeMillis();

        idle(10); // Robolectric plays the animation's frames to its end

        // The fill animation took at least 3000 ms of virtual time.
        assertTrue(SystemClock.uptimeMillis() - start >= 3000);
        assertEquals(bar.getMax(), bar.getProgress());
        assertNull(fm.findFragmentByTag("cash"));
        // Filling the bar dismisses the dialog and calls the listener exactly once.
        assertEquals(1, dismissed[0]);

        CashDialogFragment closed = CashDialogFragment.newInstance();
        closed.resultListener = () -> dismissed[0]++;
        closed.show(fm, "cash");
        fm.executePendingTransactions();
        closed.iv_close.performClick(); // while its bar still fills
        idle(10);
        // Closing early also calls the listener once, which brings the count to 2.
        assertEquals(2, dismissed[0]);
    }

    @Test
    public void cashResultDialogStaysUntilOpenedThenReports() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CashResultDialogFragment dialog = new CashResultDialogFragment();
        boolean[] reported = {false};
        dialog.resultListener = result -> reported[0] = true;
        dialog.show(host.getSupportFragmentManager(), "result");
        idle(10);

        // Back is ignored, so the dialog must still be showing.
        dialog.getDialog().onBackPressed();
        idle(10);
        assertTrue(dialog.getDialog().isShowing());
        click(dialog.getView().findViewById(R.id.btnOpen));

        assertTrue(reported[0]);
        // Opening reports the result and removes the dialog.
        assertNull(host.getSupportFragmentManager().findFragmentByTag("result"));
    }

    @Test
    public void bindPhonePromptSwitchesToPhoneBinding() {
        AccountWithdrawalActivity activity = open(true, 0);
        BindPhoneDialogFragment prompt = new BindPhoneDialogFragment();
        // The prompt is shown on the page's own manager, so the phone binding is expected to
        // appear there.
        prompt.show(activity.getSupportFragmentManager(), "bind");
        idle(10);

        click(prompt.tvPositive);

        FragmentManager fm = activity.getSupportFragmentManager();
        assertNull(fm.findFragmentByTag("bind"));
        // The prompt's positive button replaces it with a visible BindPhoneFragment.
        assertTrue(fm.getFragments().stream().anyMatch(f -> f instanceof BindPhoneFragment && f.isVisible()));
    }
}
