/*
 * Shows a bottom-anchored, full-width dialog that confirms a withdrawal. show packs the amount
 * text, a source code and a delay flag into the arguments. initView reads them back, fills the two
 * text views, plays a sound and sends a statistics event. The OK handler may post a CloseEvent and
 * then dismisses. show returns early while a fragment with the same tag is already attached.
 */
package com.prisavik.move.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisavik.move.R;
import com.face.base.framework.BaseDialogFragment;
import com.velvolor.uroi.adcore.CacheStore;
import com.velvolor.common.adcore.CloseEvent;
import com.velvolor.uroi.adcore.EventDispatcher;
import com.velvolor.common.adcore.EventRecorder;
import com.velvolor.uroi.adcore.SoundPlayer;
import com.velvolor.common.adcore.StatisticsHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class WithdrawalSuccessFragment extends BaseDialogFragment{

    @BindView(R.id.tv_money)
    public TextView mTvMoney;
    @BindView(R.id.tv_send)
    public TextView mTvSend;

    /**
     * Read from the "from" argument; the value 1 makes the OK handler post a CloseEvent.
     */
    public int source;
    public boolean delayed = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_withdrawal_success;
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initData() {
        // Records a fixed event id each time the data step runs.
        EventRecorder.getInstance().record(82);
    }

    @Override
    public void initView(View view) {
        // Assumes the arguments are set, as show always does.
        String money = getArguments().getString("money");
        source = getArguments().getInt("from",0);
        delayed = getArguments().getBoolean("delay", false);
        mTvMoney.setText(money   );
        // The delay flag chooses between two fixed destination labels.
        mTvSend.setText(delayed ? "零钱中转" : "微信零钱" );
        SoundPlayer.getInstance().playAccount(getActivity());

        // The second event value depends on whether CacheStore.consumeFirstKey returns true for
        // this key.
        StatisticsHelper.onEvent("WithdrawCashSuccessPopup","ifFirst", CacheStore.consumeFirstKey("WithdrawCashSuccessPopup_ifFirst")?"Firstin":"UnFirstin");
    }

    @OnClick(R.id.tv_withdraw_ok)
    public void onKnowClicked(){
        // The CloseEvent is posted before dismissal, and only for source 1.
        if(1 == source){
            CloseEvent closeEvent = new CloseEvent();
            EventDispatcher.getInstance().post(closeEvent);
        }
        dismissAllowingStateLoss();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NORMAL, R.style.customDialog);
    }

    public static void show(FragmentManager fragmentManager,String money,int source,boolean delay){

        String tag = WithdrawalSuccessFragment.class.getSimpleName();
        // Any fragment already registered under this tag blocks a second dialog.
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if(fragment != null){
            return;
        }

        Bundle bundle = new Bundle();
        WithdrawalSuccessFragment instance = new WithdrawalSuccessFragment();
        bundle.putString("money", money);
        bundle.putInt("from", source);
        bundle.putBoolean("delay", delay);
        instance.setArguments(bundle);
        instance.show(fragmentManager, tag);
        VdsAgent.showDialogFragment(instance, fragmentManager, tag);

    }
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if(window != null){
            WindowManager.LayoutParams params = window.getAttributes();
            // This runs in onStart, once the dialog window exists, and pins the window to the
            // bottom at full width.
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }
}
