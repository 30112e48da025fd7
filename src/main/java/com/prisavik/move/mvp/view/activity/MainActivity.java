/*
 * The launcher screen. It first calls MyApplication.startMain, then builds a tab bar with one text
 * tab per page, in the order the pages are added. selectTab hides the old page and shows or adds
 * the new one, moves the user-visible hint across and recolours the tabs. SwitchTabEvent and
 * showPlayRecommend both go through selectTab. The pages list and the tab bar's children share one
 * index, so a tab's position is also its page's position.
 */
package com.prisavik.move.mvp.view.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.example.exerciseui.fragment.SportRecordFragment;
import com.example.movementui.fragment.HealthFragment;
import com.prisavik.move.MyApplication;
import com.prisavik.move.R;
import com.prisavik.move.mvp.view.fragment.ShakeRedEnvelopeFragment;
import com.prisavik.move.mvp.view.fragment.WalkPageFragment;
import com.prisavik.move.mvp.view.fragment.WalkAroundFragment;
import com.velvolor.core.common.ConfigManager;
import com.velvolor.uroi.adcore.Subscribe;
import com.velvolor.uroi.adcore.SwitchTabEvent;

import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: lets the app start (MyApplication.startMain) and shows the top-level pages as tabs,
 * the walk page first. SwitchTabEvent(n) selects tab n.
 */
public class MainActivity extends BaseMvpActivity {

    /**
     * Index i holds the page for the i-th tab view in tabBar.
     */
    private final List<Fragment> pages = new ArrayList<>();
    private LinearLayout tabBar;
    /**
     * -1 means no tab is selected yet, so the first selection has nothing to hide.
     */
    private int current = -1;

    /** Which red bag follows a withdrawal: 0 the cash red bag, else the sign-in red bag when due. */
    public static int getShowCashRedPacketType() {
        // Reads the value from the "switch" config through ConfigManager on every call.
        return ConfigManager.getInstance().getConfig("switch").getCashRedPacketType();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // Runs before any page is created or shown.
        MyApplication.getInstance().startMain();
        tabBar = findViewById(R.id.main_tabs);
        // The add order fixes the indices: 0 walk, 1 shake red envelope, 2 exercise, 3 health, 4
        // sport record.
        addTab("走路", WalkPageFragment.newInstance(0));
        addTab("摇红包", ShakeRedEnvelopeFragment.newInstance());
        addTab("运动", WalkAroundFragment.newInstance());
        addTab("健康", new HealthFragment());
        addTab("运动记录", SportRecordFragment.newInstance());
        selectTab(0);
    }

    private void addTab(String title, Fragment page) {
        // The index is captured before the add, so each click listener keeps its own tab's
        // position.
        final int index = pages.size();
        pages.add(page);
        TextView tab = new TextView(this);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(index);
            }
        });
        // Width 0 with weight 1 gives every tab an equal share of the bar.
        tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
    }

    public void selectTab(int index) {
        // Out-of-range indices and the tab already selected are ignored, so a repeated
        // SwitchTabEvent does nothing.
        if (index < 0 || index >= pages.size() || index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(pages.get(current));
        }
        Fragment page = pages.get(index);
        // A page is added the first time and then only hidden and shown, so each page keeps its
        // state between tab switches.
        if (page.isAdded()) {
            transaction.show(page);
        } else {
            transaction.add(R.id.main_container, page);
        }
        transaction.commitAllowingStateLoss();
        // The pages take their turn on screen through the visible hint, as under a pager.
        getSupportFragmentManager().executePendingTransactions();
        // The hints change only after the pending transaction has run, so the new page is already
        // added when it is told it is visible.
        if (current >= 0) {
            pages.get(current).setUserVisibleHint(false);
        }
        page.setUserVisibleHint(true);
        current = index;
        // The selected tab text gets the first colour and every other tab the second; this assumes
        // every child of tabBar is a TextView.
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            ((TextView) tabBar.getChildAt(i)).setTextColor(i == index ? Color.parseColor("#43A047") : Color.parseColor("#757575"));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchTab(SwitchTabEvent event) {
        // Indices outside 0 to 4 are ignored by selectTab.
        selectTab(event.index);
    }

    /** The play recommendation points at the walk page's entrances: bring the walk page to front. */
    public void showPlayRecommend() {
        selectTab(0);
    }
}
