/*
 * Plays a Lottie opening animation in a dialog that cannot be cancelled, then starts
 * ShakeRedBagActivity and dismisses itself. show stores the type and two flags in the arguments.
 * initData reads them, sets the progress row's visibility, fills the count of remaining opens
 * through updateProgress and starts the animation. Outside taps and the back key are blocked, so
 * the animation's end is the only exit the code shows. On dismissal the animation is cancelled and
 * its listeners are removed.
 */
package com.prisavik.move.mvp.view.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.prisavik.move.R;
import com.prisavik.move.mvp.view.activity.ShakeRedBagActivity;
import com.face.base.framework.BaseMvpDialogFragment;
import com.face.base.framework.BasePresenter;
import com.velvolor.sdk.adcore.EventTracker;
import com.velvolor.common.adcore.RedEnvelopeRecord;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class BasicRedEnvelopeFrontDialog extends BaseMvpDialogFragment {

    @BindView(R.id.lottie_anim)
    public LottieAnimationView mLottieAnim;
    @BindView(R.id.progress_layout)
    public LinearLayout mProgressLayout;
    @BindView(R.id.progress_red_envelope_times)
    public TextView mProgressRedEnvelopeTimes;
    /**
     * Passed on unchanged to ShakeRedBagActivity.
     */
    public String type;
    /**
     * Defaults to true but is replaced by the argument value whenever arguments exist; true hides
     * the progress row.
     */
    public boolean toastTips = true;
    public boolean clickedRedPacket;

    public static void show(FragmentActivity activity, String type, boolean toastTips, boolean clickedRedPacket) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putBoolean("toast_tips", toastTips);
        args.putBoolean("red_packet_click", clickedRedPacket);
        BasicRedEnvelopeFrontDialog fragment = new BasicRedEnvelopeFrontDialog();
        fragment.setArguments(args);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transactionShow = fragmentManager.beginTransaction();
        VdsAgent.onFragmentTransactionAdd(transactionShow, fragment, "BasicRedEnvelopeFront", transactionShow.add(fragment, "BasicRedEnvelopeFront"));
        transactionShow.commitAllowingStateLoss();
    }

    /**
     * Logs the show event, loads the asset and plays it. The end listener hides the view, passes
     * type and clickedRedPacket to the next screen and closes this dialog.
     */
    public final void playFrontAnimation() {
        EventTracker.onEvent("ShakeRedPacketAnimationShow");
        mLottieAnim.setVisibility(View.VISIBLE);
        mLottieAnim.setAnimation("basic_red_envelope_front.json");
        mLottieAnim.useHardwareAcceleration();
        mLottieAnim.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mLottieAnim.setVisibility(View.GONE);
                ShakeRedBagActivity.startActivity(getContext(), type, clickedRedPacket);
                dismiss();
            }
        });
        mLottieAnim.playAnimation();
        mLottieAnim.setRepeatCount(1);
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            type = getArguments().getString("type");
            toastTips = getArguments().getBoolean("toast_tips");
            clickedRedPacket = getArguments().getBoolean("red_packet_click");
            if (toastTips) {
                mProgressLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mProgressLayout, View.GONE);
            } else {
                mProgressLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mProgressLayout, View.VISIBLE);
            }
        }
        // Runs after the flag-based visibility, so a pending count can still hide the progress
        // row.
        updateProgress();
        playFrontAnimation();
    }

    public final void updateProgress() {
        int number = RedEnvelopeRecord.getInstance().getOpenedTimes();
        if (RedEnvelopeRecord.getInstance().getPendingCount() > 0) {
            mProgressLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mProgressLayout, View.GONE);
        }
        // Counts the opens left in a cycle of three. 0 opened gives 14 % 3 = 2, shown as 3; 1
        // gives 1, shown as 2; 2 gives 0, shown as 1; 3 starts again at 3. From 15 opened on, the
        // dividend is negative and Java's remainder is 0, -1 or -2, so -1 and -2 leave the text
        // unchanged.
        int last = (15 - (number + 1)) % 3;//余数
        if (last == 2) {
            mProgressRedEnvelopeTimes.setText("3");
        } else if (last == 1) {
            mProgressRedEnvelopeTimes.setText("2");
        } else if (last == 0) {
            mProgressRedEnvelopeTimes.setText("1");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_basic_red_envelope_front;
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
    }

    @Override
    public void initView(View view) {
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Consuming KEYCODE_BACK keeps the key from closing the dialog; every other key passes
        // through.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {// 屏蔽返回键
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must be called here, before the dialog is created, for the
        // BasicRedEnvelopeDialog theme to take effect.
        setStyle(STYLE_NORMAL, R.style.BasicRedEnvelopeDialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Removing the listeners first means the end listener can no longer launch
        // ShakeRedBagActivity once the dialog is gone.
        releaseAnimation();
        super.onDismiss(dialog);
    }

    @Override
    public void onClick(View v) {

    }

    public final void releaseAnimation() {
        // The null check covers a dismissal that happens before the view was bound.
        if (mLottieAnim != null) {
            mLottieAnim.cancelAnimation();
            mLottieAnim.removeAllAnimatorListeners();
        }
    }
}
