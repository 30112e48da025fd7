/*
 * Gives every dialog one fixed setup and teardown sequence, so subclasses override only the empty
 * hooks they need. The dialog owns the presenter list: the hooks fill it, its presenters are
 * attached before any view hook runs, and onDestroyView detaches and empties it so the next view
 * creation starts from an empty list.
 */
package com.face.base.framework;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvolor.uroi.adcore.EventDispatcher;
import com.velvolor.uroi.adcore.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's dialogs. onCreateView inflates getLayoutId() and binds ButterKnife (the dialog
 * already exists then, so getDialog() works in every hook); onViewCreated collects the presenters
 * (addPresenters / createPresent / attachPresenters / initPresenters), attaches this dialog to
 * them, then calls initView / configureDialog, initData, loadData and the listener hooks, and
 * registers the dialog on the event bus. onDestroyView undoes it.
 */
public abstract class BaseMvpDialogFragment extends DialogFragment implements View.OnClickListener {

    private final List<BasePresenter> mPresenters = new ArrayList<>();
    private Unbinder mUnbinder;

    /**
     * Must return a layout resource; it is inflated with attachToRoot false, which leaves
     * placement to the fragment framework.
     */
    public abstract int getLayoutId();

    public void addPresenters(List<BasePresenter> presenters) {
    }

    public void createPresent(List<BasePresenter> presenters) {
    }

    public void attachPresenters(List<BasePresenter> presenters) {
    }

    public void initPresenters(List<BasePresenter> presenters) {
    }

    public void initView(View view) {
    }

    public void configureDialog(View view) {
    }

    public void initData() {
    }

    public void initData(View view) {
    }

    public void loadData() {
    }

    public void initListener(View view) {
    }

    public void initListeners(View view) {
    }

    public void setupListeners(View view) {
    }

    /** Called when a rewarded video the dialog started is closed. */
    public void onRewardVideoClose() {
    }

    @Override
    public void onClick(View v) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addPresenters(mPresenters);
        createPresent(mPresenters);
        attachPresenters(mPresenters);
        initPresenters(mPresenters);
        // Presenters are attached only after all four hooks have added theirs, so initView and the
        // later hooks can call them with a view already set.
        for (BasePresenter presenter : mPresenters) {
            presenter.attachView(this);
        }
        initView(view);
        configureDialog(view);
        initData();
        initData(view);
        loadData();
        initListener(view);
        initListeners(view);
        setupListeners(view);
        // Registered last, so no event reaches the dialog before its hooks have run.
        EventDispatcher.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // Unregistered first, so no event handler runs against the presenters or bindings being
        // torn down below.
        EventDispatcher.getDefault().unregister(this);
        for (BasePresenter presenter : mPresenters) {
            presenter.detachView();
        }
        mPresenters.clear();
        // Nulling the unbinder makes a repeated teardown skip the unbind.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    /**
     * Delegates to ToastUtil, so dialogs and pages show messages the same way.
     */
    public void showToast(String msg) {
        ToastUtil.show(msg);
    }
}
