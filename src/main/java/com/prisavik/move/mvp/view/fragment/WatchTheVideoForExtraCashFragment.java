/*
 * Shows a full-screen dialog that tracks how many incentive videos the user has watched against a
 * target count, and displays the cash balance. initPresenters creates the reward video presenter.
 * initView reads the target from TaskConfig, fills the progress bar, counter and balance, and
 * wires two buttons. The withdraw button shows a loader and asks the presenter for a video. Its
 * completion task hides the loader, refreshes the counter from CacheStore2 and, once the count
 * reaches the target, dismisses the dialog and calls callback.onComplete. The close button calls
 * callback.onCancel instead.
 */
package com.prisavik.move.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.prisavik.move.R;
import com.face.base.framework.BaseMvpDialogFragment;
import com.face.base.framework.BasePresenter;
import com.velvolor.sdk.adcore.AccountManager;
import com.velvolor.uroi.adcore.CacheStore2;
import com.velvolor.sdk.adcore.EventTracker;
import com.velvolor.uroi.adcore.LoadingDialogHelper;
import com.velvolor.uroi.adcore.PermissionTask;
import com.velvolor.sdk.adcore.PresenterFactory;
import com.velvolor.uroi.adcore.RewardVideoPresenter;
import com.velvolor.sdk.adcore.TaskConfig;
import com.velvolor.sdk.adcore.TaskDialogCallback;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 新人任務
 */
public class WatchTheVideoForExtraCashFragment extends BaseMvpDialogFragment {

    @BindView(R.id.pb_splash)
    public ProgressBar pb_splash;

    @BindView(R.id.tv_current)
    public TextView tv_current;
    @BindView(R.id.tv_total)
    public TextView tv_total;

    @BindView(R.id.tvMoneyValue)
    public TextView tvMoneyValue;

    /**
     * The default of 3 holds only until initView replaces it with the configured count.
     * checkTaskFinished compares against whichever value is current.
     */
    public int taskTotal = 3;
    public RewardVideoPresenter presenter;
    /**
     * Never assigned in this class, so the owner must set it. Both uses check it for null.
     */
    public TaskDialogCallback callback;

    public final void showMoney() {
        // The stored amount is divided by 10000 and shown with at most two decimals and no
        // trailing zeros. For example, 12345 becomes 1.2345 and shows as 1.23, while 20000 becomes
        // 2.0 and shows as 2.
        float money = AccountManager.getInstance().getCashAmount() / 10000.0f;
        DecimalFormat df = new DecimalFormat("0.##");

        tvMoneyValue.setText(df.format(money));
    }

    @Override
    public void initListeners(View view) {
    }

    public static WatchTheVideoForExtraCashFragment newInstance() {
        Bundle args = new Bundle();
        WatchTheVideoForExtraCashFragment fragment = new WatchTheVideoForExtraCashFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_watch_video_for_extra_cash;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenters(List<BasePresenter> presenterList) {
        // Kept in this field for the withdraw click and also added to presenterList.
        presenter = PresenterFactory.getInstance().createRewardVideoPresenter(131072L, "rw_rd", "rw_rd");
        presenterList.add(presenter);
    }

    public void checkTaskFinished() {
        int watchedCount = CacheStore2.getIncentiveVideoCount();
        // Uses >= so a count already past the target, for example 4 of 3, still finishes the task.
        if (watchedCount >= taskTotal) {//所有任务完成
            // The dialog is dismissed before onComplete runs. The state-loss variant avoids an
            // exception if the activity's state has already been saved.
            dismissAllowingStateLoss();
            if (this.callback != null) {
                this.callback.onComplete();
            }
        }
    }

    @Override
    public void initView(View view) {
        EventTracker.track("newwithdrawtaskpopupshow");
        // taskTotal must be set before the "/N" label and the bar's max below use it.
        taskTotal = TaskConfig.getInstance().getVideoTaskCount();
        updateView();
        showMoney();
        tv_total.setText(String.format("/%d", taskTotal));
        // setMax runs after updateView. If the stored count exceeds the new max, the bar clamps
        // its progress to the max.
        pb_splash.setMax(taskTotal);

        view.findViewById(R.id.rlWeChatWithdraw).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                EventTracker.track("newwithdrawtaskpopupclick");
                // The loader is dismissed only inside the task's run method below.
                LoadingDialogHelper.show(getActivity().getSupportFragmentManager());
                presenter.setUserTriggered(true);
                presenter.loadVideo(getActivity(), 2,
                        true, true, new PermissionTask(1){
                            @Override
                            public void run() {
                                LoadingDialogHelper.dismiss();
                                // The counter is refreshed first, so it shows the new count even
                                // if checkTaskFinished then dismisses the dialog.
                                updateView();
                                checkTaskFinished();
                            }
                        });
            }
        });
        view.findViewById(R.id.iv_close_popup).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismissAllowingStateLoss();
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resizes the dialog window to fill the screen each time the dialog resumes.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        // Touches outside the dialog do not close it. setCancelable(true) still lets the back key
        // cancel it, and that path does not reach callback.onCancel.
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    public void updateView() {
        int currentTask = CacheStore2.getIncentiveVideoCount();
        pb_splash.setProgress(currentTask);
        // Appending "" turns the count into text. Passing the int directly to setText would treat
        // it as a string resource id.
        tv_current.setText(currentTask + "");
    }
}
