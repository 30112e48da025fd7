/*
 * Runs one fixed setup and teardown sequence for every page and turns the several ways a fragment
 * can become visible into a single show callback. Visibility depends on three inputs: resume
 * state, the user-visible hint and the hidden flag. Each entry point checks the other two and
 * calls dispatchShown, which uses mShown to fire once per showing and mLazyLoaded to run the
 * first-load hook once per instance. Leaving through pause, a false hint or hiding clears mShown,
 * so the next showing fires again.
 */
package com.face.base.framework;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velvolor.uroi.adcore.EventDispatcher;
import com.velvolor.uroi.adcore.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's pages. Lifecycle: onCreateView inflates getLayoutId() (under the
 * getTitleLayoutId() title when there is one) and binds ButterKnife; onViewCreated collects the
 * presenters (addPresenters / createPresenters), attaches this page to them, then calls
 * initView / initViews, onViewReady, initData, initListener(s) / setupListeners,
 * initImmersionBar / initStatusBar and onPageInit, and registers the page on the event bus.
 * Each time the page turns visible (resumed with a visible hint, or the hint or the hidden state
 * turning to visible while resumed) it calls onLazyLoad the first time, then onVisible and
 * onPageShow.
 */
public abstract class BaseMvpFragment extends Fragment {

    private final List<BasePresenter> mPresenters = new ArrayList<>();
    private Unbinder mUnbinder;
    /**
     * Set on the first showing and never cleared, not even in onDestroyView, so a page whose view
     * is rebuilt gets no second onLazyLoad.
     */
    private boolean mLazyLoaded;
    /**
     * True from a showing until the next pause, hide, false hint or view destruction; it stops
     * onResume and setUserVisibleHint from both firing the callbacks for the same showing.
     */
    private boolean mShown;

    public abstract int getLayoutId();

    /** Layout shown above the content, 0 for none. */
    public int getTitleLayoutId() {
        return 0;
    }

    public void addPresenters(List<BasePresenter> presenters) {
    }

    public void createPresenters(List presenters) {
    }

    public void initView(View view) {
    }

    public void initViews(View view) {
    }

    public void onViewReady(View view) {
    }

    public void initData() {
    }

    public void initData(View view) {
    }

    public void initListener(View view) {
    }

    public void initListeners() {
    }

    public void initListeners(View view) {
    }

    public void setupListeners(View view) {
    }

    public void initImmersionBar() {
    }

    public void initStatusBar() {
    }

    public void onPageInit() {
    }

    public void onLazyLoad() {
    }

    public void onVisible() {
    }

    public void onPageShow() {
    }

    public void onViewClick(View v) {
    }

    /** Called when a rewarded video the page started ends. */
    public void onRewardVideoResult(boolean success, boolean isComplete, int rewardAmount) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View content = inflater.inflate(getLayoutId(), container, false);
        View root = content;
        if (getTitleLayoutId() != 0) {
            LinearLayout column = new LinearLayout(inflater.getContext());
            column.setOrientation(LinearLayout.VERTICAL);
            inflater.inflate(getTitleLayoutId(), column, true);
            // Height 0 with weight 1 lets the content take all the height the title leaves in the
            // vertical column.
            column.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            root = column;
        }
        // Binding to the root covers the title views as well as the content.
        mUnbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addPresenters(mPresenters);
        // Both hooks get the same list, so a subclass may use either one; every presenter in it is
        // attached below.
        createPresenters(mPresenters);
        for (BasePresenter presenter : mPresenters) {
            presenter.attachView(this);
        }
        initView(view);
        initViews(view);
        onViewReady(view);
        initData();
        initData(view);
        initListener(view);
        initListeners();
        initListeners(view);
        setupListeners(view);
        initImmersionBar();
        initStatusBar();
        onPageInit();
        EventDispatcher.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && !isHidden()) {
            dispatchShown();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mShown = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            mShown = false;
        } else if (isResumed() && !isHidden()) {
            dispatchShown();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            mShown = false;
        } else if (isResumed() && getUserVisibleHint()) {
            dispatchShown();
        }
    }

    private void dispatchShown() {
        // Example: a resumed pager page with a true hint fires in onResume; a later
        // setUserVisibleHint(true) finds mShown true and returns, so onVisible runs only once.
        if (mShown || getView() == null) {
            return;
        }
        mShown = true;
        if (!mLazyLoaded) {
            mLazyLoaded = true;
            onLazyLoad();
        }
        onVisible();
        onPageShow();
    }

    @Override
    public void onDestroyView() {
        EventDispatcher.getDefault().unregister(this);
        for (BasePresenter presenter : mPresenters) {
            presenter.detachView();
        }
        mPresenters.clear();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        mShown = false;
        super.onDestroyView();
    }

    /** True only the first time this page is ever shown (kept in the app's preferences). */
    public boolean isFirstShow() {
        Context context = getContext();
        if (context == null) {
            return false;
        }
        // Records the show as it answers, keyed by class name: the first call for a page class
        // writes the flag and returns true, and every later call from any instance of that class
        // returns false. A null context returns false without writing, so a later call can still
        // return true.
        SharedPreferences prefs = context.getSharedPreferences("base_page_first_show", Context.MODE_PRIVATE);
        String key = getClass().getName();
        if (prefs.getBoolean(key, false)) {
            return false;
        }
        prefs.edit().putBoolean(key, true).apply();
        return true;
    }

    public void showToast(String msg) {
        ToastUtil.show(msg);
    }

    public void showMessage(String msg) {
        showToast(msg);
    }

    /** Closes this page: back to the page below it, or the whole screen when it is the first. */
    public void goBack() {
        // Pops one back-stack entry when there is one; otherwise it finishes the activity, the
        // only way out for a page that was never added to the back stack.
        FragmentManager manager = getFragmentManager();
        if (manager != null && manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
