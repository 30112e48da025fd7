/*
 * Gives every screen one setup and teardown order. Subclasses supply the layout ids and override
 * the empty hooks. onCreate builds the content view first, then binds views, attaches presenters,
 * and only then calls the init hooks, so initView can use both bound views and presenters.
 * onDestroy reverses these steps. The fragment helpers place fragments over android.R.id.content
 * and push each change onto the back stack.
 */
package com.components;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.face.base.framework.BasePresenter;
import com.velvolor.uroi.adcore.EventDispatcher;
import com.velvolor.uroi.adcore.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens. onCreate sets getLayoutId() as the content (under the
 * getTitleLayoutId() title when there is one), binds ButterKnife, collects the presenters
 * (addPresenters) and attaches this screen to them, calls initImmersionBar / initStatusBar and
 * initView, and registers the screen on the event bus. onDestroy undoes it.
 */
public abstract class BaseMvpActivity extends BaseActivity {

    /**
     * Filled once by addPresenters during onCreate and emptied in onDestroy; every entry is
     * attached to this screen for exactly that span.
     */
    private final List<BasePresenter> mPresenters = new ArrayList<>();
    /**
     * Kept so onDestroy can release the ButterKnife bindings; it is null before onCreate and after
     * onDestroy.
     */
    private Unbinder mUnbinder;

    public abstract int getLayoutId();

    /** Layout shown above the content, 0 for none. */
    public int getTitleLayoutId() {
        return 0;
    }

    /**
     * Size of the title: {height, paddingLeft, paddingTop, paddingRight, paddingBottom} in dp,
     * or null for the title layout's own size.
     */
    public int[] getTitleParams() {
        return null;
    }

    public void addPresenters(List<BasePresenter> presenters) {
    }

    public void initImmersionBar() {
    }

    public void initStatusBar() {
    }

    public void initView() {
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a title, the title and the content are stacked in a vertical column; without one,
        // the content layout becomes the whole content view.
        if (getTitleLayoutId() != 0) {
            LinearLayout column = new LinearLayout(this);
            column.setOrientation(LinearLayout.VERTICAL);
            // Inflating with the column as parent but not attaching gives the title LinearLayout
            // params, so setting height on the next lines has params to change.
            View title = getLayoutInflater().inflate(getTitleLayoutId(), column, false);
            int[] params = getTitleParams();
            // Shorter or missing arrays are ignored, and the title keeps its own size.
            if (params != null && params.length >= 5) {
                title.getLayoutParams().height = dp(params[0]);
                title.setPadding(dp(params[1]), dp(params[2]), dp(params[3]), dp(params[4]));
            }
            column.addView(title);
            // Height 0 with weight 1 makes the content take all the height left under the title.
            column.addView(getLayoutInflater().inflate(getLayoutId(), column, false),
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            setContentView(column);
        } else {
            setContentView(getLayoutId());
        }
        // Binding must follow setContentView, because ButterKnife looks the views up in the view
        // tree just set.
        mUnbinder = ButterKnife.bind(this);
        // Subclasses add their presenters here; all of them are attached before any init hook
        // runs.
        addPresenters(mPresenters);
        for (BasePresenter presenter : mPresenters) {
            presenter.attachView(this);
        }
        initImmersionBar();
        initStatusBar();
        initView();
        EventDispatcher.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops bus events from reaching the screen while its presenters and
        // views are being torn down.
        EventDispatcher.getDefault().unregister(this);
        for (BasePresenter presenter : mPresenters) {
            presenter.detachView();
        }
        mPresenters.clear();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }

    /**
     * Converts dp to pixels with the display density and truncates the result, e.g. 48 dp at
     * density 3 gives 144 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Adds {@code to} over the screen's content; back removes it. */
    public void addFragment(Fragment from, Fragment to) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // commitAllowingStateLoss lets this run even after the state is saved, at the cost that
        // the change may be lost on restore.
        transaction.add(android.R.id.content, to).addToBackStack(null).commitAllowingStateLoss();
    }

    /** Hides {@code from} (when shown) and shows {@code to} over the screen's content; back returns. */
    public void showFragment(Fragment from, Fragment to) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // from is hidden only when it is added to this same manager, because a transaction cannot
        // hide a fragment owned by another manager.
        if (from != null && from.isAdded() && from.getFragmentManager() == manager) {
            transaction.hide(from);
        }
        // A fragment already added is only shown again, so calling this twice with the same to
        // does not add it a second time.
        if (to.isAdded()) {
            transaction.show(to);
        } else {
            transaction.add(android.R.id.content, to);
        }
        transaction.addToBackStack(null).commitAllowingStateLoss();
    }

    /**
     * Same behaviour as showFragment.
     */
    public void switchFragment(Fragment from, Fragment to) {
        showFragment(from, to);
    }

    public void showToast(String msg) {
        ToastUtil.show(msg);
    }
}
