/*
 * Each row shows its item's key as the title in item_task's tv_task_title view. The adapter keeps
 * the caller's list by reference, so setData is how to swap lists and refresh the view. A tap
 * reads the listener at tap time, so a listener set after binding still works.
 */
package com.velvolor.uroi.adcore;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisavik.move.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The walk page's task list: one row per task, a tap on a row reports its task key.
 */
public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.Holder> {

    public interface OnTaskClickListener {
        void onTaskClick(String key);
    }

    public List<TaskSortStrategy.Item> items = new ArrayList<>();
    public OnTaskClickListener listener;

    public TaskAdapter(List<TaskSortStrategy.Item> items, Activity activity) {
        // A null list leaves the empty default in place, so getItemCount returns 0.
        if (items != null) {
            this.items = items;
        }
    }

    public void setData(List<TaskSortStrategy.Item> items) {
        // Null becomes an empty list, and the whole list is redrawn.
        this.items = items != null ? items : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setOnTaskClickListener(OnTaskClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The key is captured at bind time, so a tap reports the key that row showed.
        String key = items.get(position).getKey();
        holder.title.setText(key);
        holder.itemView.setOnClickListener(v -> {
            // With no listener set, taps do nothing.
            if (listener != null) {
                listener.onTaskClick(key);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title;

        public Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_task_title);
        }
    }
}
