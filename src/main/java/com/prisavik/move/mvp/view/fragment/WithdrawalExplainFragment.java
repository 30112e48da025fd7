/*
 * Shows a dialog with five numbered withdrawal rules in a single TextView. setExplainText builds
 * the text in a StringBuilder, records where each number prefix starts and ends, and then enlarges
 * only those prefixes with spans.
 */
package com.prisavik.move.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.prisavik.move.R;
import com.face.base.framework.BaseDialogFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class WithdrawalExplainFragment extends BaseDialogFragment{

    @BindView(R.id.tv_explain)
    public TextView mTvExplain;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_withdrawal_explain;
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initView(View view) {
        // Only the OK button closes the dialog from inside it, and taps outside are ignored.
        getDialog().setCanceledOnTouchOutside(false);
        view.findViewById(R.id.tv_withdraw_ok).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Dismissing with state loss allowed lets the tap work even after the host has saved
            // its state.
            dismissAllowingStateLoss();
        });
        setExplainText();
    }

    public final void setExplainText() {
        StringBuilder sb = new StringBuilder();
        sb.append("1.");
        // Each end index is taken right after a prefix and each start index right after the
        // preceding paragraph and its newline, so every span pair covers only an "N." marker: end1
        // is 2, and start2 equals the length after the first paragraph.
        int end1 = sb.length();
        sb.append("由于微信支付需要实名制，非实名用户账户无法支持提现，请务必将提现的微信号进行实名认证，且微信绑定银行卡。\n");
        int start2 = sb.length();
        sb.append("2.");
        int end2 = sb.length();
        sb.append("提现10元及以上需要系统审核，您的提现申请将在1-15个工作日内完成审核，审核通过即可到账，请耐心等待。\n");
        int start3 = sb.length();
        sb.append("3.");
        int end3 = sb.length();
        sb.append("提现汇率按照1人民币=10000金币提取，需按顺序提现，若您当前金币支持提现，则可以申请提现，若您当前金币不足，需要赚取足够金币再尝试提现。\n");
        int start4 = sb.length();
        sb.append("4.");
        int end4 = sb.length();
        sb.append("每日提现上限次数15次，若当日限额已满，请次日申请。\n");
        int start5 = sb.length();
        sb.append("5.");
        int end5 = sb.length();
        sb.append("为了保证提现的公证性和合法性，我们将采用人工智能技术对您的获取行为进行详尽的技术分析，如账户在现金获取过程中被判定存在作弊等违规行为，我们有权阻止您的提现井视情况做进一步的处理。");
        SpannableString spannableString = new SpannableString(sb.toString());
        // AbsoluteSizeSpan with dip set to true makes each marker 15 density-independent pixels,
        // while the paragraph text keeps the TextView's own size.
        spannableString.setSpan(new AbsoluteSizeSpan(15, true), 0, end1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(15, true), start2, end2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(15, true), start3, end3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(15, true), start4, end4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(15, true), start5, end5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mTvExplain.setText(spannableString);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The custom dialog style is applied in onCreate, before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.customDialog);
    }

    /**
     * Shows a new instance, with an empty argument Bundle, under the class-name tag, unless one
     * already shows there; none is kept past its activity.
     */
    public static void show(FragmentManager fragmentManager) {
        String tag = WithdrawalExplainFragment.class.getSimpleName();
        if (fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }
        Bundle bundle = new Bundle();
        WithdrawalExplainFragment instance = new WithdrawalExplainFragment();
        instance.setArguments(bundle);
        instance.show(fragmentManager, tag);
        // Also registers the shown dialog with the analytics agent under the same tag.
        VdsAgent.showDialogFragment(instance, fragmentManager, tag);
    }
}
