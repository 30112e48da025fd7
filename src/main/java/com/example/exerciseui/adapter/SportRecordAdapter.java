/*
 * Shows stored sport records in a RecyclerView. setData replaces the whole list and redraws it.
 * Each row formats one MovementDataBean: the sport type label, the start time as month, day and
 * time, distance and calories to two decimals, and duration in whole minutes.
 */
package com.example.exerciseui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.example.libmarketui.bean.MovementDataBean;
import com.velvolor.common.adcore.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The rows of the sport-record page: one stored run or walk each (type, time, km, minutes, kcal).
 */
public class SportRecordAdapter extends RecyclerView.Adapter<SportRecordAdapter.RecordHolder> {
    private final Context context;
    /**
     * Starts empty, so the list shows no rows before setData is called.
     */
    private List<MovementDataBean> data = new ArrayList<>();

    public SportRecordAdapter(Context context) {
        this.context = context;
    }

    /**
     * Sets the adapter only if it is not already set, so the views already bound are not reset.
     */
    public void bindRecyclerView(RecyclerView recyclerView) {
        if (recyclerView.getAdapter() != this) {
            recyclerView.setAdapter(this);
        }
    }

    public void setData(List<MovementDataBean> data) {
        // The list passed in is kept as is, not copied, so later changes to it need another
        // setData or a notify call.
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecordHolder(LayoutInflater.from(context).inflate(R.layout.item_sport_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecordHolder holder, int position) {
        MovementDataBean record = data.get(position);
        // Type 2 is the walking label; any other value is shown as running.
        holder.name.setText(record.getSportType() == 2 ? "快走" : "跑步");
        holder.date.setText(DateUtils.format(new Date(record.getTime()), "MM月dd日 HH:mm"));
        // Rounded to two decimals, e.g. 3.456 km shows as "3.46km".
        holder.km.setText(String.format("%.2fkm", record.getKm()));
        // Integer division drops the remainder, e.g. 125 seconds shows as "2min".
        holder.time.setText(record.getSeconds() / 60 + "min");
        holder.kcal.setText(String.format("%.2fkcal", record.getKcal()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class RecordHolder extends RecyclerView.ViewHolder {
        final TextView name, date, km, time, kcal;

        RecordHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_sport_name);
            date = itemView.findViewById(R.id.tv_date);
            km = itemView.findViewById(R.id.tv_km);
            time = itemView.findViewById(R.id.tv_time);
            kcal = itemView.findViewById(R.id.tv_kcal);
        }
    }
}
