/*
 * Base screen for a single red-bag popup. onCreate registers for events and shows the fragment the
 * subclass creates. onRedBagFinish swaps in the result popup, and any CoinObtainedEvent raised
 * while the screen is open marks coinObtained. onDismiss hands that flag to the subclass hook and
 * then finishes the activity. Back presses go to the current popup's own close path, and the
 * screen unregisters from events in onDestroy.
 */
package com.prisavik.move.mvp.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.money.common.utils.thread.ThreadPool;
import com.prisavik.move.mvp.view.fragment.BaseRedBagFragment;
import com.prisavik.move.mvp.view.fragment.CashRedBagFragment;
import com.prisavik.move.mvp.view.fragment.RedBagResultFragment;
import com.velvolor.sdk.adcore.PopupCallback;
import com.velvolor.uroi.adcore.CoinObtainedEvent;
import com.velvolor.uroi.adcore.EventDispatcher;
import com.velvolor.uroi.adcore.EventSubscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts one red-bag popup over the screen below and ends when the popup closes. A red bag whose
 * flow finishes (it was opened) is followed by its result popup.
 */
public abstract class BaseRedBagActivity extends FragmentActivity implements PopupCallback {

    //弹窗期间是否得到了金币
    public boolean coinObtained;

    //要显示的红包弹窗
    public abstract BaseRedBagFragment createRedBagFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventDispatcher.getDefault().register(this);
        // On recreation the fragment manager restores the popup it already had, so a second one is
        // not added.
        if (savedInstanceState == null) {
            showRedBag(createRedBagFragment());
        }
    }

    public final void showRedBag(BaseRedBagFragment fragment) {
        // The callback is set before the commit, so the popup can reach onDismiss and
        // onRedBagFinish once it is shown.
        fragment.setCallback(this);
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * The red bag was opened: its result popup (same red-bag type) follows, half a second later
     * when isDelayOpen.
     */
    public void onRedBagFinish(String pageId, String popupName, boolean isDelayOpen) {
        // The result popup keeps the current popup's red-bag type; with no fragment in the content
        // view the type is 0.
        BaseRedBagFragment current = (BaseRedBagFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        long type = current != null ? current.getRedBagType() : 0L;
        ThreadPool.runUITask(() -> {
            // The task may run half a second later, so a screen already finishing gets no new
            // popup.
            if (!isFinishing()) {
                showRedBag(RedBagResultFragment.newInstance(type, pageId, popupName));
            }
        }, isDelayOpen ? 500L : 0L);
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void onCoinObtained(CoinObtainedEvent event) {
        // Any coin event while the screen is registered counts, whichever popup is showing.
        coinObtained = true;
    }

    @Override
    public void onDismiss() {
        // The subclass hook runs before finish, while the activity is still alive.
        onRedBagClosed(coinObtained);
        finish();
    }

    /** Back ends the popup through its own close, as its close button does (once it shows). */
    @Override
    public void onBackPressed() {
        Fragment current = getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (current instanceof RedBagResultFragment) {
            ((RedBagResultFragment) current).closeAndReport();
        } else if (current instanceof CashRedBagFragment) {
            View close = ((CashRedBagFragment) current).ivClose;
            // While the close button is hidden, Back does nothing at all, so the popup cannot be
            // left early.
            if (close.getVisibility() == View.VISIBLE) {
                close.performClick();
            }
        } else {
            // Only a popup of another type lets Back behave as normal.
            super.onBackPressed();
        }
    }

    //弹窗关闭时，子类复写
    public void onRedBagClosed(boolean coinObtained) {
    }

    @Override
    protected void onDestroy() {
        // Unregistering here matches the registration in onCreate, so the bus drops its reference
        // to the finished screen.
        EventDispatcher.getDefault().unregister(this);
        super.onDestroy();
    }
}
