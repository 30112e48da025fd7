/*
 * Binds each TargetItem to the text view of item_target_value. The value is formatted according to
 * its type, and the picked state sets both the view's selected state and its text colour.
 */
package com.velvolor.common.adcore;

import android.graphics.Color;
import android.widget.TextView;

import com.example.libmarketui.R;

/**
 * The preset targets of one tab of the set-target page; the picked one is highlighted.
 */
public class TargetValueAdapter extends BaseRecyclerAdapter<TargetItem> {

    public TargetValueAdapter() {
        super(R.layout.item_target_value);
    }

    @Override
    protected void convert(ViewHolder holder, TargetItem item) {
        TextView text = holder.getView(R.id.tv_target_value);
        switch (item.getType()) {
            case 0:
                // Shows up to two decimals and drops trailing zeros: 5.0 shows "5Km" and 2.456
                // shows "2.46Km".
                text.setText(new java.text.DecimalFormat("#.##").format(item.getValue()) + "Km");
                break;
            case 1:
                // The cast applies before the division, so whole minutes are shown and leftover
                // seconds are dropped: 1800 gives "30min" and 90 gives "1min".
                text.setText((int) item.getValue() / 60 + "min");
                break;
            // Any type other than 0 or 1 is shown as kilocalories, truncated to an integer.
            default:
                text.setText((int) item.getValue() + "Kcal");
                break;
        }
        // The selected state is set on the view for any state-dependent drawables. The text colour
        // is set directly: white when picked, dark grey otherwise.
        text.setSelected(item.isSelected());
        text.setTextColor(item.isSelected() ? Color.WHITE : Color.rgb(0x33, 0x33, 0x33));
    }
}
