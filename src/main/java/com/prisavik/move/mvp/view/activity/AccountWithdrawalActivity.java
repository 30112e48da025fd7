/*
 * Shows the withdrawal page: the coin balance and its cash value, a three-column grid of
 * withdrawal amounts, a login prompt or withdraw button depending on login state, and a rotating
 * tip line. initView reads the intent extras, loads data through the presenter, fills the grid and
 * balance, and starts the tips. A withdraw click is checked in turn for login, a selected amount
 * and withdrawal order, then goes through a reward ad whose callback checks risk settings before
 * calling presenter.withdraw. Success comes back through showWithdrawSuccess, either from the
 * presenter or from onResume via pendingType, and login, logout and close events from the event
 * bus refresh or finish the page.
 */
package com.prisavik.move.mvp.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.prisavik.move.R;
import com.prisavik.move.bean.enumlation.CoinRecordFromWhere;
import com.prisavik.move.bean.event.LoginEvent;
import com.prisavik.move.bean.event.LogoutEvent;
import com.prisavik.move.mvp.presenter.AccountWithdrawalPresenter;
import com.prisavik.move.mvp.view.fragment.PersonalFragment;
import com.prisavik.move.mvp.view.fragment.WithdrawalExplainFragment;
import com.prisavik.move.mvp.view.fragment.WithdrawalSuccessFragment;
import com.components.BaseMvpActivity;
import com.face.base.framework.BasePresenter;
import com.velvolor.sdk.adcore.AccountWithdrawalView;
import com.velvolor.sdk.adcore.AdCallback;
import com.velvolor.sdk.adcore.AdPreloader;
import com.velvolor.common.adcore.BaseRecyclerAdapter;
import com.velvolor.uroi.adcore.CacheStore;
import com.velvolor.sdk.adcore.CloseWithdrawalEvent;
import com.velvolor.sdk.adcore.CoinChangedEvent;
import com.velvolor.sdk.adcore.CoinManager;
import com.velvolor.sdk.adcore.CoinRecorder;
import com.velvolor.sdk.adcore.EventBusHelper;
import com.velvolor.uroi.adcore.EventSubscribe;
import com.velvolor.uroi.adcore.LogUtils;
import com.velvolor.sdk.adcore.NumberUtils;
import com.velvolor.uroi.adcore.PermissionTask;
import com.velvolor.sdk.adcore.RewardAdManager;
import com.velvolor.sdk.adcore.RewardAdPresenter;
import com.velvolor.sdk.adcore.RiskConfig;
import com.velvolor.sdk.adcore.StatUtils;
import com.velvolor.sdk.adcore.ToastUtils;
import com.velvolor.sdk.adcore.WithdrawTips;
import com.velvolor.sdk.adcore.WithdrawalAmountAdapter;
import com.velvolor.sdk.adcore.WithdrawalExitEvent;
import com.velvolor.sdk.adcore.WithdrawalItem;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class AccountWithdrawalActivity extends BaseMvpActivity implements AccountWithdrawalView, AdCallback {

    @BindView(R.id.rc_withdrawal)
    public RecyclerView rcWithdrawal;
    @BindView(R.id.txt_balance)
    public TextView mTvBalance;
    @BindView(R.id.txt_money)
    public TextView mTvMoney;
    @BindView(R.id.txt_withdraw_text)
    public TextView mTvWithdrawText;
    @BindView(R.id.rl_wx_login)
    public RelativeLayout mRlWxLogin;
    @BindView(R.id.withdrawal_btn)
    public View mWithdrawalBtn;
    @BindView(R.id.tips_switcher)
    public TextSwitcher mTextSwitcher;
    @BindView(R.id.iv_switcher)
    public ImageView mIvSwitcher;
    @BindView(R.id.lottie_view)
    public LottieAnimationView mLottieAnimationView;

    /**
     * Entry source passed in by startActivity; defaults to 0 and is handed on to the success
     * dialog.
     */
    public int from;
    public WithdrawalAmountAdapter adapter;
    public AccountWithdrawalPresenter presenter;
    public RewardAdPresenter redEnvelopeHelper;
    /**
     * Coin balance; the cash value shown is balance divided by 10000, so 25000 coins displays as
     * 2.5 yuan.
     */
    public int balance;
    /**
     * Amount item the user picked; null means nothing is selected, and showWithdrawSuccess resets
     * it to null after a withdrawal.
     */
    public WithdrawalItem selectedItem;

    public String entrance;

    /**
     * Position in tipTexts of the tip on screen; switchTask advances it and wraps it back to 0.
     */
    public int switchIndex = 0;
    public Handler handler = new Handler();

    /**
     * Guards switchTask so a run already queued does nothing once stopTextSwitch has cleared it.
     */
    public boolean isSwitching = false;

    public List<String> tipTexts = new ArrayList<>();

    /**
     * Success dialog to show on the next onResume: -1 for none, 1 for the auto variant, 2 for the
     * non-auto variant; onResume resets it to -1 after reading it.
     */
    public int pendingType = -1;

    /**
     * Shows the next tip, then re-posts itself through startTextSwitch, giving a loop with one
     * step every 3 seconds. With 3 tips and index 0, the runs show tips 1, 2, then 3 % 3 = 0, at
     * which point the index resets to 0 so the next run shows tip 1 again.
     */
    public final Runnable switchTask = new Runnable() {
        @Override
        public void run() {
            if (!isSwitching) {
                return;
            }
            switchIndex++;
            mTextSwitcher.setText(tipTexts.get(switchIndex % tipTexts.size()));
            if (switchIndex == tipTexts.size()) {
                // 已循环完整一轮，从第一个开始
                switchIndex = 0;
            }

            startTextSwitch();
        }
    };

    /**
     * Starts this page; initView reads back the "from" and "entrance" extras put here.
     */
    public static void startActivity(Context context, int from, String entrance) {
        Intent intent = new Intent(context, AccountWithdrawalActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("entrance", entrance);
        context.startActivity(intent);
    }

    /**
     * Makes the switcher icon visible on every call, but only schedules the rotation when there
     * are at least two tips.
     */
    public void startTextSwitch() {
        if (mIvSwitcher.getVisibility() != View.VISIBLE) {
            mIvSwitcher.setVisibility(View.VISIBLE);
        }
        if (tipTexts.size() > 1) {
            handler.removeCallbacks(switchTask); // 先移除，避免重复发送
            isSwitching = true;
            handler.postDelayed(switchTask, 3000L); // 3秒切换一次
        }
    }

    /**
     * Both the in and out animations are set before the factory, so the first setText from
     * loadTips already slides; loadTips must run after setFactory because setText needs the views
     * the factory makes.
     */
    public final void initTextSwitcher() {
        mTextSwitcher.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_right));
        mTextSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_left));

        //Sets the ViewFactory to be used to create views to add to the switcher.
        mTextSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                // 设置在 ViewSwitcher 上显示的布局容器和参数
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.CENTER;

                //TextView
                TextView textView = new TextView(AccountWithdrawalActivity.this);
                textView.setSingleLine();
                textView.setTextSize(12.0F);
                textView.setTextColor(Color.parseColor("#C8AE48"));
                textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                textView.setSingleLine();
                textView.setGravity(Gravity.CENTER);
                textView.setLayoutParams(params);
                textView.setPadding(5, 0, 25, 0);
                return textView;
            }
        });

        // 初始化
        loadTips();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_withdrawal_new;
    }

    @Override
    public int getTitleLayoutId() {
        return R.layout.title_withdrawal;
    }

    @Override
    public int[] getTitleParams() {
        return new int[]{85, 0, 30, 0, 4};
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarView(R.id.view_statusBar_bg)
                .init();
    }

    /**
     * The only place presenter and redEnvelopeHelper are assigned, so it has to run before
     * initView, which calls presenter.loadData and presenter.isLogin. The reward ad presenter uses
     * id 8L, the same id later used for the coin event and ad preloading.
     */
    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        presenter = new AccountWithdrawalPresenter(this);
        presenters.add(presenter);
        redEnvelopeHelper = RewardAdManager.getInstance().createPresenter(8L, "withdrawalRed", "withdrawalRed");
        presenters.add(redEnvelopeHelper);
    }

    @Override
    public void initView() {
        // Missing extras give from 0 and a null entrance, and that null is sent on as the entrance
        // stat value.
        from = getIntent().getIntExtra("from", 0);
        entrance = getIntent().getStringExtra("entrance");
        presenter.loadData();

        rcWithdrawal.setLayoutManager(new GridLayoutManager(this, 3));
        rcWithdrawal.setAdapter(adapter = new WithdrawalAmountAdapter());
        // Only items with at least one remaining count can be selected; tapping an exhausted item
        // changes nothing. A valid tap redraws the whole grid so the old highlight clears, then
        // re-checks the button with toasts on.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                WithdrawalItem item = AccountWithdrawalActivity.this.adapter.getItem(position);
                if (item.getRemainCount() >= 1) {
                    selectedItem = item;
                    AccountWithdrawalActivity.this.adapter.setSelectedPosition(selectedItem.getPosition());
                    AccountWithdrawalActivity.this.adapter.notifyDataSetChanged();
                    //动态设置收款按钮是否可点击
                    updateWithdrawButton(true);
                }
            }
        });

        balance = CoinManager.getInstance().getCoin();
        mTvBalance.setText(String.valueOf(balance));
        mTvMoney.setText(String.format("可提现金额:%s元", balance == 0 ? "0" : NumberUtils.format(balance / 10000.0, "0.0")));
        refreshLoginState();
        initTextSwitcher();

        //提现页面ping Firstin和entrance
        boolean isFirst = CacheStore.consumeFirstKey("WithdrawCashShow_ifFirst");
        StatUtils.onEvent("WithdrawCashShow",
                "ifFirst", isFirst ? "Firstin" : "UnFirstin",
                "entrance", entrance);
    }

    /**
     * 动态改变收款按钮状态
     */
    public final void updateWithdrawButton(boolean isShowToast) {
        mWithdrawalBtn.setEnabled(true);
        int riskLevel = RiskConfig.getInstance().getRiskLevel();
        if ((1 != riskLevel && 0 != riskLevel) || RiskConfig.getInstance().isWhitelisted()) {
            if (!presenter.isLogin()) {
                if(isShowToast){
                    ToastUtils.show("请先绑定微信");
                }
                mWithdrawalBtn.setEnabled(false);
                return;
            }

            //余额为不足
            if (selectedItem != null && balance < 10000 * selectedItem.getAmount()) {
                if(isShowToast){
                    ToastUtils.show("余额不足，快去赚钱吧！");
                }
                mWithdrawalBtn.setEnabled(false);
                return;
            }

            if (selectedItem == null) {
                if(isShowToast){
                    ToastUtils.show("请选择提现金额");
                }
                mWithdrawalBtn.setEnabled(false);
                return;
            }
            // Withdrawals must go in list order: the item at index - 1 must have no remaining
            // count before the one at index can be used. Index 0 has no item before it and always
            // passes this check.
            int index = adapter.getData().indexOf(selectedItem);
            if (index >= 1) {
                WithdrawalItem item = adapter.getItem(index - 1);
                // 上一个没提
                if (item != null && item.getRemainCount() != 0) {
                    if(isShowToast){
                        ToastUtils.show("千里之行，始于足下\n请按顺序提现哦");
                    }
                    mWithdrawalBtn.setEnabled(false);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopTextSwitch();
    }

    /**
     * Restarts the tip rotation that onPause stopped. A pending success set while the ad was
     * showing is displayed here, with the amount turned into fen (amount × 100), so selectedItem
     * must still hold the chosen item.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mTextSwitcher != null) {
            startTextSwitch();
        }
        if (pendingType == 1) {
            showWithdrawSuccess((selectedItem.getAmount() * 100.0), true);
        } else if (pendingType == 2) {
            showWithdrawSuccess((selectedItem.getAmount() * 100.0), false);
        }
        pendingType = -1;
    }

    /**
     * With one tip or none, nothing was ever scheduled, so nothing needs cancelling.
     */
    public void stopTextSwitch() {
        if (tipTexts.size() > 1) {
            isSwitching = false;
            handler.removeCallbacks(switchTask);
        }
    }

    @OnClick({R.id.ll_return, R.id.tv_personal, R.id.txt_detail, R.id.withdrawal_btn, R.id.rl_wx_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                // Posts the same exit event as onBackPressed, so both ways of leaving tell
                // listeners the page closed.
                EventBusHelper.getInstance().post(new WithdrawalExitEvent());
                finish();
                break;
            case R.id.txt_detail:
                WithdrawalExplainFragment.show(getSupportFragmentManager());
                break;
            case R.id.tv_personal:
                showFragment(null, PersonalFragment.newInstance());
                break;
            case R.id.withdrawal_btn:
                //提现页面点击提现ping Firstin
                boolean isFirst = CacheStore.consumeFirstKey("WithdrawCashClick_ifFirst");
                StatUtils.onEvent("WithdrawCashClick", "ifFirst", isFirst ? "Firstin" : "UnFirstin");

                //微信未绑定
                if (!presenter.isLogin()) {
                    // Each early return logs a failed result with its reason code; a missing login
                    // also opens LoginActivity.
                    reportWithdrawResult(false, "WechatNotbinding", selectedItem != null ? String.valueOf(selectedItem.getAmount()) : null);
                    LoginActivity.start(this);
                    return;
                }

                //提现金额未选择
                if (selectedItem == null) {
                    // selectedItem is null on this path, so the amount passed is null and
                    // reportWithdrawResult logs it as "0".
                    reportWithdrawResult(false, "CashNotSelect", selectedItem != null ? String.valueOf(selectedItem.getAmount()) : null);
                    ToastUtils.show("请选择提现金额");
                    return;
                }

                int index = adapter.getData().indexOf(selectedItem);
                LogUtils.d("TAGS", "mSelItem:" + selectedItem + " index:" + index);
                if (index >= 1) {
                    WithdrawalItem item = adapter.getItem(index - 1);
                    LogUtils.d("TAGS", "item:" + item + " index:" + (index - 1));
                    // 上一个没提
                    if (item != null && item.getRemainCount() != 0) {
                        reportWithdrawResult(false, "DisorderCash", selectedItem != null ? String.valueOf(selectedItem.getAmount()) : null);
                        ToastUtils.show("千里之行，始于足下\n请按顺序提现哦");
                        return;
                    }
                }

                // Only after the reward ad does the PermissionTask run the final checks. A blocked
                // risk level shows a freeze toast. An amount of 10 or more logs MoreThanCash and
                // sets pendingType to 2 instead of withdrawing. Anything smaller calls withdraw
                // with the amount in fen, so 0.5 becomes 50.
                redEnvelopeHelper.showAd(this, 2, true, true, new PermissionTask(1) {
                    @Override
                    public void run() {
                        boolean isWhitelisted = RiskConfig.getInstance().isWhitelisted();
                        int riskLevel = RiskConfig.getInstance().getRiskLevel();
                        if ((1 != riskLevel && 0 != riskLevel) || isWhitelisted) {
                            if (selectedItem.getAmount() >= 10.0) {
                                reportWithdrawResult(false, "MoreThanCash", selectedItem != null ? String.valueOf(selectedItem.getAmount()) : null);
                                pendingType = 2;
                                return;
                            }
                            presenter.withdraw(((int) (selectedItem.getAmount() * 100.0)), selectedItem.getId(), true);
                        } else {
                            ToastUtils.show("你的设备存在风险已被临时冻结");
                        }
                    }
                });
                break;
            case R.id.rl_wx_login:
                LoginActivity.start(this);
                break;
            default:
                break;
        }
    }

    /**
     * Called with the new coin total. Besides refreshing both labels, it records the change under
     * FROM_GET_MONEY and posts a CoinChangedEvent with id 8L so other screens can update.
     */
    @Override
    public void updateBalance(int coins) {
        balance = coins;
        mTvBalance.setText(String.valueOf(balance));
        mTvMoney.setText(String.format("可提现金额:%s元", balance == 0 ? "0" : NumberUtils.format(balance / 10000.0, "0.0")));
        CoinRecorder.with(this).record(CoinRecordFromWhere.FROM_GET_MONEY.name, coins);
        EventBusHelper.getInstance().post(new CoinChangedEvent(8L, coins));
    }

    /**
     * Raises the stored withdraw counter on every report, success or failure, and logs the new
     * count. A success logs cashCount as given; a failure sends "0" when the amount is null or
     * empty and adds the reason code.
     */
    @Override
    public void reportWithdrawResult(boolean isAuto, String returnCategory, String cashCount) {
        int withdrawCount = CacheStore.incrementClickedAccountWithdrawCount();
        if (isAuto) {
            StatUtils.onEvent("WithdrawCashResult",
                    "withdrawcount", withdrawCount + "",
                    "success", "true",
                    "withdrawamount", cashCount);
        } else {
            StatUtils.onEvent("WithdrawCashResult",
                    "withdrawcount", withdrawCount + "",
                    "success", "false",
                    "withdrawamount", TextUtils.isEmpty(cashCount) ? "0" : cashCount,
                    "FalseReason", returnCategory);
        }
    }

    /**
     * fen is divided by 100 and shown with one decimal, so 150.0 displays as 1.5. The item loses
     * its withdrawable flag and gets state 2 when its remaining count is 0, else 1. Only that row
     * is redrawn and the selection is cleared, so the next withdrawal needs a new selection. Ads
     * for id 8L are then preloaded.
     */
    @Override
    public void showWithdrawSuccess(double fen, boolean isAuto) {
        String amountText = NumberUtils.format(fen / 100.0, "0.0");
        LogUtils.d("TAGS", "show success dialog ----- account:" + amountText + " amount:" + fen);
        selectedItem.setWithdrawable(0);
        selectedItem.setState(selectedItem.getRemainCount() == 0 ? 2 : 1);

        int index = adapter.getData().indexOf(selectedItem);
        LogUtils.d("TAGS", "show success dialog ----- mSelItem:" + selectedItem + " index:" + index);
        adapter.setSelectedPosition(-1);
        adapter.notifyItemChanged(index);
        selectedItem = null;
        WithdrawalSuccessFragment.show(getSupportFragmentManager(), amountText, from, isAuto);

        AdPreloader.getInstance().preload(8L);
    }

    @Override
    public void onBackPressed() {
        LogUtils.i("DLog", "onBackPressed-------");
        EventBusHelper.getInstance().post(new WithdrawalExitEvent());
        super.onBackPressed();
    }

    @Override
    public void onAdResult(boolean success, boolean complete, int amount) {

    }

    @Override
    public ViewGroup getBannerContainer() {
        return null;
    }

    @Override
    public void onAdError(int code) {

    }

    @Override
    public ViewGroup getAdContainerView() {
        return null;
    }

    @Override
    public void onAdShow() {

    }

    @Override
    public void onAdClick() {

    }

    @Override
    public void onAdClose() {

    }

    /**
     * Lets another screen close this page through the event bus; MAIN thread mode keeps finish on
     * the UI thread.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void onEventClose(CloseWithdrawalEvent event) {
        finish();
    }

    /**
     * On login the layout switches to the withdraw button and the balance is read again from
     * CoinManager. The button is re-checked without toasts, since the user made no choice here.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event) {
        refreshLoginState();
        this.balance = CoinManager.getInstance().getCoin();
        updateWithdrawButton(false);
        mTvBalance.setText(String.valueOf(balance));
        mTvMoney.setText(String.format("可提现金额:%s元", balance == 0 ? "0" : NumberUtils.format(balance / 10000.0, "0.0")));
    }

    /**
     * Same refresh as onLogin, so the page shows the login prompt and the balance CoinManager now
     * reports.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        refreshLoginState();
        this.balance = CoinManager.getInstance().getCoin();
        updateWithdrawButton(false);
        mTvBalance.setText(String.valueOf(balance));
        mTvMoney.setText(String.format("可提现金额:%s元", balance == 0 ? "0" : NumberUtils.format(balance / 10000.0, "0.0")));
    }

    /**
     * Loads the login animation and its images from assets under login_lottie and repeats it
     * forever until refreshLoginState cancels it after login.
     */
    public final void playLoginLottie() {
        mLottieAnimationView.setVisibility(View.VISIBLE);
        mLottieAnimationView.setAnimation("login_lottie/data.json");
        mLottieAnimationView.setImageAssetsFolder("login_lottie/");
        mLottieAnimationView.useHardwareAcceleration();

        mLottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
        mLottieAnimationView.playAnimation();
        mLottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);
    }

    /**
     * When logged in, the button and its text are shown and the login row is hidden as INVISIBLE,
     * so it keeps its layout space. When logged out, the button and text are GONE and the login
     * animation plays. Each visibility change is also passed to VdsAgent.
     */
    public void refreshLoginState() {
        boolean isLogin = presenter.isLogin();
        LogUtils.d("DLog", "isLogin:" + isLogin);
        int btnVisibility = isLogin ? View.VISIBLE : View.GONE;
        mWithdrawalBtn.setVisibility(btnVisibility);
        VdsAgent.onSetViewVisibility(mWithdrawalBtn, btnVisibility);
        int textVisibility = isLogin ? View.VISIBLE : View.GONE;
        mTvWithdrawText.setVisibility(textVisibility);
        VdsAgent.onSetViewVisibility(mTvWithdrawText, textVisibility);
        int loginVisibility = isLogin ? View.INVISIBLE : View.VISIBLE;
        mRlWxLogin.setVisibility(loginVisibility);
        VdsAgent.onSetViewVisibility(mRlWxLogin, loginVisibility);
        if (!isLogin) {
            playLoginLottie();
        } else {
            mLottieAnimationView.cancelAnimation();
        }
    }

    /**
     * Adds the tips to tipTexts instead of replacing them, so it should run only once. A single
     * tip is shown at once and never rotates. With several, the first is shown after 1 second and
     * startTextSwitch queues the first change 3 seconds after this call.
     */
    public final void loadTips() {
        tipTexts.addAll(WithdrawTips.getTips());
        if (tipTexts.size() == 1) {
            mTextSwitcher.setText(tipTexts.get(0));
            switchIndex = 0;
        }
        // 如果有多条数据，启动轮播
        if (tipTexts.size() > 1) {
            // 启动第一个显示任务
            final Runnable delayShowTask = new Runnable() {
                @Override
                public void run() {
                    mTextSwitcher.setText(tipTexts.get(0));
                    switchIndex = 0;
                }
            };
            handler.postDelayed(delayShowTask, 1000L);  // 1秒后开始第一次显示
            mTextSwitcher.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_right));
            mTextSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_left));
            startTextSwitch();
        }
    }
}
