/*
 * Tests NewWithdrawalPresenter against the real stores. The attached view stub turns
 * onRandomRedEnvelopeValue and onWithdrawStatistics calls into strings in results, and the tests
 * compare that list with AccountStore's balances. By these numbers, a withdrawal amount of 40
 * takes 4000 from the cash balance and is reported as 0.4.
 */
package com.prisavik.move.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;

import com.prisavik.move.bean.response.AccountResponse;
import com.prisavik.move.bean.response.RandomRedEnvelopeValueResponse;
import com.velvolor.uroi.adcore.AccountStore;
import com.velvolor.uroi.adcore.CacheStore;
import com.velvolor.uroi.adcore.TimeUtil;
import com.velvolor.uroi.adcore.WithdrawalView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewWithdrawalPresenterTest {

    private final List<String> results = new ArrayList<>();
    private NewWithdrawalPresenter presenter;

    @Before
    public void setUp() {
        // Sets Android's clock to the JVM's, so date checks such as TimeUtil.isToday see today and
        // not 1970.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        Application app = RuntimeEnvironment.getApplication();
        presenter = new NewWithdrawalPresenter(app);
        // Only the two callbacks the tests check record anything; the rest are empty.
        presenter.attachView(new WithdrawalView() {
            public void onAccountResponse(AccountResponse account) {
            }

            public void onRandomRedEnvelopeValue(RandomRedEnvelopeValueResponse value) {
                results.add("random " + value.getRrv_red_pack());
            }

            public void onAlipaySignResponse(String authInfo) {
            }

            public void onWithdrawResult(boolean success) {
            }

            public void onWithdrawStatistics(boolean success, String withdrawMethod, String withdrawAmount) {
                results.add(success + " " + withdrawMethod + " " + withdrawAmount);
            }

            public void onLoadFinished() {
            }

            public void onRequestError(String error) {
            }
        });
    }

    @Test
    public void aWithdrawalNeedsACodeAnAmountAndEnoughBalance() {
        AccountStore.getInstance().setCashBalance(4000);
        presenter.withdraw(50, "weixin", "code", false);
        // Amount 50 needs 5000 and fails on the balance, 0 is too small, and an empty code has no
        // auth. None of these calls changes the balance.
        presenter.withdraw(0, "weixin", "code", false);
        presenter.withdraw(40, "weixin", "", false);
        assertEquals(4000, AccountStore.getInstance().getCashBalance());

        // An amount of 40 takes exactly the 4000 held, leaving 0.
        presenter.withdraw(40, "weixin", "code", false);
        assertEquals(0, AccountStore.getInstance().getCashBalance());
        assertEquals(Arrays.asList("false BalanceNotEnough 0.5", "false AmountTooSmall 0", "false NoAuthCode 0.4",
                "true weixin 0.4"), results);
    }

    @Test
    public void todaysRandomAmountIsDrawnOnceAndWithdrawnFromItself() {
        AccountStore.getInstance().setCashBalance(7000);
        presenter.loadRandomRedEnvelope();
        // The second load must give the same value, because today's amount is drawn once and kept
        // in AccountStore.
        presenter.loadRandomRedEnvelope();
        int random = AccountStore.getInstance().getRandomMoney();
        assertTrue(random >= 100 && random <= 50000);
        assertEquals(Arrays.asList("random " + random, "random " + random), results);

        // random / 100 turns the stored amount into withdraw's unit, so 12300 becomes 123. Because
        // it is drawn from the random amount, this withdrawal leaves the 7000 cash balance
        // untouched and stores today as the completion time.
        presenter.withdrawWithScene(random / 100, "alipay", "code", "rdm_ant", true);
        assertEquals(0, AccountStore.getInstance().getRandomMoney());
        assertEquals(7000, AccountStore.getInstance().getCashBalance());
        assertTrue(TimeUtil.isToday(new Date(CacheStore.getCompleteRandomTaskTime())));
    }
}
