/*
 * A horizontal tab strip of plain TextViews built in code. The selected tab is bold and drawn in
 * the first colour from textColors, all other tabs in the second. A tap does not change the
 * selection itself; it only reports the position to the listener, which is expected to call
 * setSelectedPosition, which then redraws every tab. Subclasses change the colours by overriding
 * textColors.
 */
package com.example.exerciseui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of text tabs; the selected one stands out. A tap goes to the OnTabSelectedListener, which
 * selects it through setSelectedPosition.
 */
public class TabAdapter extends RecyclerView.Adapter<TabAdapter.TabHolder> {
    private final Context context;
    private final List<String> tabs = new ArrayList<>();
    /**
     * Index into tabs. It is not checked against the list size, so it must be set after the tabs
     * it points to are added.
     */
    private int selectedPosition = 0;
    private OnTabSelectedListener onTabSelectedListener;
    /**
     * Stored when the adapter is attached and handed back to the listener on each tap.
     */
    private RecyclerView recyclerView;

    public TabAdapter(Context context) {
        this.context = context;
    }

    public void addTab(String tab) {
        tabs.add(tab);
        // Only the new tab at the end is announced, so the earlier tabs are not rebound.
        notifyItemInserted(tabs.size() - 1);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Every tab is rebound, because both the old and the new selected tab must change their
        // style.
        notifyDataSetChanged();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        onTabSelectedListener = listener;
    }

    /** Text colours: selected, other. */
    protected int[] textColors() {
        // Index 0 is the selected colour and index 1 the colour of the other tabs.
        return new int[]{Color.rgb(0xFF, 0x6B, 0x22), Color.rgb(0x66, 0x66, 0x66)};
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public TabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(context);
        // 12 dp, turned into pixels with the density, on the left and right; half of it on top and
        // bottom.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding / 2, padding, padding / 2);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(16);
        return new TabHolder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull final TabHolder holder, int position) {
        TextView text = (TextView) holder.itemView;
        boolean selected = position == selectedPosition;
        text.setText(tabs.get(position));
        text.setSelected(selected);
        text.setTextColor(textColors()[selected ? 0 : 1]);
        text.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not taken from the bind call, so it stays
                // right after insertions; NO_POSITION means the view is leaving the list, and that
                // tap is dropped.
                int at = holder.getAdapterPosition();
                if (onTabSelectedListener != null && at != RecyclerView.NO_POSITION) {
                    onTabSelectedListener.onTabSelected(recyclerView, at);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    static class TabHolder extends RecyclerView.ViewHolder {
        TabHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnTabSelectedListener {
        /**
         * The adapter ignores the returned value.
         */
        boolean onTabSelected(RecyclerView recyclerView, int position);
    }
}
