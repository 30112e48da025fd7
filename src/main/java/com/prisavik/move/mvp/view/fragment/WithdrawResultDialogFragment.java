/*
 * Shows a full-screen withdrawal result dialog. newInstance packs a flag and an amount into the
 * arguments. initData reads them back, formats the amount and starts two looping view animations,
 * and initView starts a Lottie hand animation and plays a sound. Taps on the close and OK views go
 * through onClick to an optional WithdrawResultListener that the caller sets. onDestroyView stops
 * all three animations before calling the superclass, and its null checks cover views that the
 * binding class has already cleared.
 */
package com.prisavik.move.mvp.view.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.prisavik.move.R;
import com.face.base.framework.BaseMvpDialogFragment;
import com.face.base.framework.BasePresenter;
import com.velvolor.uroi.adcore.SoundPlayer;
import com.velvolor.common.adcore.WithdrawResultListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.DecimalFormat;
import java.util.List;

public class WithdrawResultDialogFragment extends BaseMvpDialogFragment{


    @BindView(R.id.tv_ok)
    public TextView tv_ok;
    @BindView(R.id.tv_tips2)
    public TextView tv_tips2;

    @BindView(R.id.tv_num)
    public TextView tv_num;
    @BindView(R.id.lottie_anim)
    public LottieAnimationView mLottieAnim;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_withdraw_result;
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {


    }

    /**
     * Both are filled only from the arguments in initData, and they keep their defaults when no
     * arguments are set.
     */
    public boolean isSuccess;
    public int successNum;

    @Override
    public void initData() {
        // Without arguments nothing is shown or animated; newInstance always sets them, under the
        // same keys that are read here.
        if(getArguments() != null){
            isSuccess = getArguments().getBoolean("isSuccess");
            successNum = getArguments().getInt("succ_num",0);
            // The stored count is divided by 10000 and formatted with at most two decimals and no
            // trailing zeros: 12345 becomes 1.2345 and shows as "1.23", while 20000 shows as "2".
            String numStr = getString(R.string.string_money,new DecimalFormat("0.##").format(successNum / 10000f));
            SpannableString spannableString = new SpannableString(numStr);
            // Shrinks only the last character of the formatted string to 32% size, so numStr must
            // be at least one character long.
            spannableString.setSpan(new RelativeSizeSpan(0.32f), numStr.length() - 1, numStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_num.setText(spannableString);
            startTipsAnimation();

            startOkAnimation();

        }
    }
    /**
     * Loads the asset, starts it, sets infinite repeat and then pauses at once, so the hand sits
     * visible but still until initView resumes it.
     */
    public final void playHandAnimation(){

        mLottieAnim.setVisibility(View.VISIBLE);
        mLottieAnim.setAnimation("new_hand.json");
        mLottieAnim.useHardwareAcceleration();
        mLottieAnim.playAnimation();
        mLottieAnim.setRepeatCount(LottieDrawable.INFINITE);
        mLottieAnim.pauseAnimation();
    }
    @Override
    public void initView(View view) {
        playHandAnimation();
        // The sound plays each time the view is built, whatever the success flag holds.
        SoundPlayer.getInstance().playWithdrawal(getContext());
        if (mLottieAnim != null) {
            mLottieAnim.resumeAnimation();
        }
    }


    @Override
    public void initListener(View view) {

    }


    @OnClick({R.id.iv_close, R.id.tv_ok})
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the analytics agent before handling it.
        VdsAgent.onClick(this, v);

        switch (v.getId()){
            case R.id.iv_close:

                // Close reports onCancel first and then dismisses, and it does both only when a
                // listener is set.
                if(onResultListener != null){
                    onResultListener.onCancel();
                    dismissAllowingStateLoss();
                }




                break;
            case R.id.tv_ok:

                // OK dismisses first, then notifies the listener with onConfirm if one is set.
                dismissAllowingStateLoss();
                if(onResultListener != null){
                    onResultListener.onConfirm();
                }

                break;
        }
    }

    @Override
    public void onDestroyView() {
        hideTips();

        clearOkAnimation();
        stopLottie();
        super.onDestroyView();
    }
    public final void stopLottie(){
        if(mLottieAnim != null){
            mLottieAnim.cancelAnimation();
            mLottieAnim.removeAllAnimatorListeners();
        }
    }

    @Override
    public void onResume() {

        super.onResume();

        // Stretches the dialog window to fill the screen on every resume, which requires
        // getDialog() to be non-null here.
        Window dialogWindow = getDialog().getWindow();
        if(dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);

        }

        // Outside touches are ignored, but the dialog stays cancelable by other means such as the
        // back key.
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(true);

    }

    public WithdrawResultListener onResultListener;
    public void setListener(WithdrawResultListener listener){
        onResultListener = listener;
    }

    public final void clearOkAnimation() {
        if (tv_ok != null) {
            tv_ok.clearAnimation();
        }

    }

    public final void startOkAnimation(){

        clearOkAnimation();
        // Pulses between 90% and 100% scale around the view centre; REVERSE with 300 ms per leg
        // gives a 600 ms cycle that repeats until the animation is cleared.
        Animation pulseAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f,ScaleAnimation.RELATIVE_TO_SELF, 0.5f , ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        pulseAnimation.setRepeatMode(Animation.REVERSE);
        pulseAnimation.setRepeatCount(Animation.INFINITE);
        pulseAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        pulseAnimation.setDuration(300);

        tv_ok.setAnimation(pulseAnimation);
        pulseAnimation.start();


    }



    public final void startTipsAnimation(){
        hideTips();
        // When the view is unbound, this returns right after hideTips, so nothing is shown.
        if(tv_tips2 == null) return;
        tv_tips2.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(tv_tips2, View.VISIBLE);


        // Moves the tip from its place down by 20 pixels and back, 300 ms each way, forever.
        Animation bounceAnimation = new TranslateAnimation(0, 0, 0,20);
        bounceAnimation.setRepeatMode(Animation.REVERSE);
        bounceAnimation.setRepeatCount(Animation.INFINITE);
        bounceAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        bounceAnimation.setDuration(300);

        tv_tips2.setAnimation(bounceAnimation);
        bounceAnimation.start();


    }
    /**
     * Besides hiding the view, reports the visibility change to VdsAgent, matching the report made
     * when the tip is shown.
     */
    public final void hideTips(){
        if(tv_tips2 == null) return;
        tv_tips2.clearAnimation();
        tv_tips2.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tv_tips2, View.GONE);
    }
    /**
     * The keys written here must match those read in initData.
     */
    public static WithdrawResultDialogFragment newInstance(boolean isSuccess,int successNum){

        Bundle bundle = new Bundle();
        WithdrawResultDialogFragment mFragment = new WithdrawResultDialogFragment();
        bundle.putBoolean("isSuccess",isSuccess);
        bundle.putInt("succ_num",successNum);

        mFragment.setArguments(bundle);
        return mFragment;
    }
}
