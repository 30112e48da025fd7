/*
 * Grid adapter over WithdrawalItem.loadAll, filled once in the constructor. selectedPosition is
 * compared with each item's position field. A used-up item stays grey even when it is selected.
 * setSelectedPosition only stores the value, so the highlight changes once the cells are bound
 * again.
 */
package com.velvolor.sdk.adcore;

import android.graphics.Color;
import android.widget.TextView;

import com.prisavik.move.R;
import com.velvolor.common.adcore.BaseRecyclerAdapter;
import com.velvolor.uroi.adcore.AccountStore;

/**
 * The account withdrawal grid: one cell per WithdrawalItem, the selected one highlighted and the
 * used-up ones greyed with "已提现".
 */
public class WithdrawalAmountAdapter extends BaseRecyclerAdapter<WithdrawalItem> {
    /**
     * -1 matches no item position, so nothing is highlighted until a position is set.
     */
    private int selectedPosition = -1;

    public WithdrawalAmountAdapter() {
        super(R.layout.item_withdrawal_amount);
        setNewData(WithdrawalItem.loadAll());
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    protected void convert(ViewHolder holder, WithdrawalItem item) {
        TextView amount = holder.getView(R.id.tv_amount);
        // An item is used up if its state is 2 or if the device count leaves no withdrawals;
        // remainOf reads MMKV each time a cell is bound.
        boolean usedUp = item.getState() == 2 || item.getRemainCount() == 0;
        String text = AccountStore.MONEY_FORMAT.format(item.getAmount()) + "元";
        // The amount is formatted with MONEY_FORMAT, so 0.3 shows as "0.3元" and 5 shows as "5元".
        amount.setText(usedUp ? text + "\n已提现" : text);
        if (usedUp) {
            amount.setBackgroundColor(Color.parseColor("#DDDDDD"));
            amount.setTextColor(Color.parseColor("#888888"));
        } else if (item.getPosition() == selectedPosition) {
            amount.setBackgroundColor(Color.parseColor("#FF8A00"));
            amount.setTextColor(Color.WHITE);
        } else {
            amount.setBackgroundColor(Color.parseColor("#FFF3E0"));
            amount.setTextColor(Color.parseColor("#333333"));
        }
    }
}
