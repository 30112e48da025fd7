/*
 * Binds daily sports diary records into a RecyclerView as one header row, one row per item and an
 * optional footer row. getItemCount and getItemViewType map adapter positions onto these row
 * kinds. onCreateViewHolder inflates the matching layout, and the view holder looks up only the
 * views that layout needs. onBindViewHolder fills each item row by calling the bind helpers in
 * turn on its DiaryRecord, and routes mood and weight taps to the OnDiaryClickListener. The list
 * is supplied through setItems and extended through addItems, and each call redraws every row.
 */
package com.prisavik.move.mvp.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.hutool.core.date.Week;

import com.prisavik.move.R;
import com.velvolor.common.adcore.DateUtil;
import com.velvolor.common.adcore.DiaryRecord;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 运动日记 \ 历史记录 适配器
 */
public class SportsDiaryAdapter<T> extends RecyclerView.Adapter<SportsDiaryAdapter<T>.SportsDiaryViewHolder> {
    /**
     * View-type codes go from getItemViewType to onCreateViewHolder and then to the view holder
     * constructor; they only need to differ from each other.
     */
    private static final int TYPE_HEAD_VIEW = 0;
    private static final int TYPE_FOOTER_VIEW = 2;
    private static final int TYPE_NORMAL_ITEM_VIEW = 1;
    /**
     * May stay null, and then mood and weight taps do nothing.
     */
    public OnDiaryClickListener listener;
    /**
     * When true, getItemCount reserves one extra slot at the end for the footer; the adapter never
     * sets it itself.
     */
    public boolean hasFooter;
    /**
     * Indexed directly by DiaryRecord.getMood, so a mood must lie in 0..5; mood 0 is the unset
     * state.
     */
    public final int[] moodIcons = new int[]{R.drawable.icon_mood_3, R.drawable.icon_mood_1, R.drawable.icon_mood_2, R.drawable.icon_mood_3, R.drawable.icon_mood_4, R.drawable.icon_mood_5};

    /**
     * Holds the caller's own list reference; addItems appends into this same list.
     */
    public List<T> items;

    /**
     * The context is not stored; onCreateViewHolder inflates layouts from the parent's context
     * instead.
     */
    public SportsDiaryAdapter(Context context) {}

    /**
     * 绑定星期
     */
    public final void bindWeek(SportsDiaryViewHolder holder, DiaryRecord diaryItem) {
        Long diaryItemTimestamp = diaryItem.getDate();
        //如果是今天,就显示今天
        if (DateUtil.isToday(new Date(diaryItemTimestamp))) {
            holder.weekText.setText("今天");
        } else {
            // For any other day, the record's weekday number picks the label rather than its
            // timestamp; hutool's Week turns the number into a day, and toChinese puts 周 before
            // the day's Chinese name.
            Week week = Week.of(diaryItem.getWeekDay());
            String weekString = week.toChinese("周");
            holder.weekText.setText(weekString);
        }
    }

    /**
     * Returns the listener just stored, not the adapter, so further calls cannot be chained on the
     * adapter.
     */
    public OnDiaryClickListener setListener(OnDiaryClickListener listener) {
        this.listener = listener;
        return this.listener;
    }

    /**
     * 绑定体重
     */
    public final void bindWeight(SportsDiaryViewHolder holder, DiaryRecord diaryItem) {
        float weight = diaryItem.getWeight();
        // A weight of exactly 0 means no weight: the add icon is shown and the text is cleared.
        // The weight icon's tap handler relies on that empty text.
        if (weight == 0) {
            holder.weightIcon.setImageResource(R.drawable.icon_weight_add);
            holder.weightText.setText("");
        } else {
            holder.weightIcon.setImageResource(R.drawable.icon_weight_has);
            // Example: 62.5f becomes "62.5", and the span draws the whole string at twice the
            // normal size.
            String weightString = String.valueOf(weight);
            SpannableString weightSpan = new SpannableString(weightString);
            weightSpan.setSpan(new RelativeSizeSpan(2f), 0, weightString.length(), 0);
            holder.weightText.setText(weightSpan);
        }
        //当有体重数据的时候显示标签
        String str = holder.weightText.getText().toString().trim();
        // The label follows the text that was just set, so it is blank exactly when the weight is
        // 0.
        if (!str.equals("")) {
            holder.weightLabel.setText("体重");
        } else {
            holder.weightLabel.setText("");
        }
    }

    /**
     * 每条运动日记上面显示的时间
     */
    public final void bindDate(SportsDiaryViewHolder holder, DiaryRecord diaryItem) {
        Long diaryItemTimestamp = diaryItem.getDate();
        try {
            // A new formatter is made on each call; the Long is formatted as milliseconds, giving
            // year, month and day joined by dots.
            SimpleDateFormat informat = new SimpleDateFormat("yyyy.MM.dd");
            String date = informat.format(diaryItemTimestamp);
            holder.dateText.setText(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // With no list set, not even the header is shown; an empty list still yields the header
        // row.
        if (items == null) {
            return 0;
        }
        if (hasFooter) {
            // Example: 5 items with the footer give 7 rows: position 0 is the header, 1 to 5 are
            // items and 6 is the footer.
            return items.size() + 2;
        }
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEAD_VIEW;
        }
        // The footer can only be the last position, and only when hasFooter is set; every other
        // non-zero position is an item row.
        if (hasFooter && position == getItemCount() - 1) {
            return TYPE_FOOTER_VIEW;
        } else {
            return TYPE_NORMAL_ITEM_VIEW;
        }
    }

    /**
     * 绑定心情
     */
    public final void bindMood(SportsDiaryViewHolder holder, DiaryRecord diaryItem) {
        holder.moodIcon.setImageResource(moodIcons[diaryItem.getMood()]);
        // The tap handler in onBindViewHolder also acts only while the mood is 0.
        if (diaryItem.getMood() != 0) {
            holder.moodText.setText("心情");
        } else {
            holder.moodText.setText("");
        }
    }

    /**
     * 运动日记绑定, 距离,时间,卡路里
     */
    public final void bindStats(int steps, TextView... statsViews) {
        // statsViews must hold at least four views in the order distance, minutes, seconds,
        // calories. Zero or negative steps clear all four, so a reused row keeps no other day's.
        if (steps > 0) {
            // Each step counts as 0.65 m and 0.02 kcal, so 10000 steps give "6.50" km and "200.00"
            // kcal.
            double km = steps * 0.65 / 1000;// 距离
            double kcal = steps * 0.02;// 卡路里
            // Steps become minutes at 120 per minute. For 10000 steps that is 83 whole minutes, so
            // view 1 gets 83 / 60 = 1 and view 2 gets 83 - 60 = 23.
            int hours = steps / 120 / 60;
            statsViews[0].setText(String.format("%.2f", km));// 距离
            statsViews[1].setText(String.valueOf(hours));// 时间
            statsViews[2].setText(String.valueOf(steps / 120 - hours * 60));// 时间
            statsViews[3].setText(String.format("%.2f", kcal));// 卡路里

        } else {
            for (int i = 0; i < 4; i++) {
                statsViews[i].setText("");
            }
        }
    }


    @Override
    @NonNull
    public SportsDiaryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view;
        // The view type picks the layout, and the same type goes to the holder so that it looks up
        // only that layout's views.
        if (viewType == TYPE_HEAD_VIEW) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sports_diary_header, viewGroup, false);
        } else if (viewType == TYPE_FOOTER_VIEW) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sports_diary_footer, viewGroup, false);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sports_diary, viewGroup, false);
        }
        return new SportsDiaryViewHolder(view, viewType);
    }

    /**
     * Replaces the list reference and redraws every row; passing null hides every row, header
     * included.
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull SportsDiaryViewHolder holder, int position) {
        // The header row has nothing to bind.
        if ((getItemViewType(position) == TYPE_HEAD_VIEW)) {
        } else if (getItemViewType(position) == TYPE_FOOTER_VIEW) {
            // The footer is bound from the current list. When the list is empty, both views are
            // hidden; otherwise the progress bar is hidden and the no-more text is shown. Each
            // visibility change is also reported to VdsAgent.
            if (items.size() == 0) {
                holder.progressBar.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.progressBar, View.GONE);
                holder.loadMoreText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.loadMoreText, View.GONE);
            } else {
                holder.progressBar.setVisibility(View.GONE);//代表已经有数据，并且没有更多数据
                VdsAgent.onSetViewVisibility(holder.progressBar, View.GONE);
                holder.loadMoreText.setText("没有更多了");
                holder.loadMoreText.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.loadMoreText, View.VISIBLE);
            }
        } else {
            // Item rows are offset by one for the header, so position 1 reads items.get(0); an
            // item that is not a DiaryRecord leaves the row's views as they were last bound.
            T item = items.get(position - 1);
            if (item instanceof DiaryRecord) {
                DiaryRecord diaryItem = (DiaryRecord) item;
                Long diaryItemTimestamp = diaryItem.getDate();
                // The helpers below set their views for both the empty and the filled case, so a
                // recycled row does not keep the previous record's values.
                bindDate(holder, diaryItem);
                //区别是否是今天
                bindDateBackground(holder, diaryItemTimestamp);
                bindWeek(holder, diaryItem);
                bindCount(holder, diaryItem);
                bindWeight(holder, diaryItem);
                bindStats(diaryItem.getSteps(), holder.distanceText, holder.minutesText, holder.secondsText, holder.caloriesText);
                bindMood(holder, diaryItem);
                //心情点击
                holder.moodIcon.setOnClickListener(
                        v -> {
                            VdsAgent.lambdaOnClick(v);
                            if (diaryItem.getMood() == 0) {
                                if (listener != null) {
                                    listener.onEditRequested(position, diaryItem.getDate());
                                }
                            }

                        }

                );

                //「添加体重」点击
                holder.weightIcon.setOnClickListener(v -> {
                    VdsAgent.lambdaOnClick(v);
                    // Reads the text that bindWeight left in the row, so the add request fires
                    // only for a row whose weight is 0.
                    String text = holder.weightText.getText().toString().trim();
                    if (TextUtils.isEmpty(text)) {
                        if (listener != null) {
                            listener.onAddWeightRequested(position, diaryItem.getDate());
                        }
                    }

                });
            }
        }

    }

    /**
     * 区别是否是今天,Recyclerview中条目如果是今天的，背景色与其他的条目背景色不一致
     */
    public final void bindDateBackground(SportsDiaryViewHolder holder, Long diaryItemTimestamp) {
        try {
            if (DateUtil.isToday(new Date(diaryItemTimestamp))) {
                //是今天
                holder.itemLayout.setBackgroundResource(R.drawable.shape_diary_today_bg);
            } else {
                holder.itemLayout.setBackgroundResource(R.drawable.shape_diary_day_bg);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 绑定步数数据
     */
    public final void bindCount(SportsDiaryViewHolder holder, DiaryRecord diaryItem) {
        int count = diaryItem.getSteps();
        // Zero steps show an empty count on the no-step background; any other value is shown as
        // its number.
        if (count == 0) {
            holder.countText.setBackgroundResource(R.drawable.shape_step_none_bg);
            holder.countText.setText("");
        } else {
            holder.countText.setBackgroundResource(R.drawable.shape_step_bg);
            holder.countText.setText(String.valueOf(count));
        }

    }


    /**
     * 分页追加数据
     */
    public void addItems(List<T> moreItems) {
        // setItems must have been called first, because items is null until then; the whole list
        // is redrawn, not only the appended range.
        items.addAll(moreItems);
        notifyDataSetChanged();
    }

    /**
     * Both callbacks receive the adapter position of the tapped row and the record's date
     * timestamp.
     */
    public interface OnDiaryClickListener {
        void onEditRequested(int position, Long date);

        void onAddWeightRequested(int position, Long date);
    }


    /**
     * Fields are filled only for the view type the holder was created with and the rest stay null,
     * so the bind helpers must run only on item-row holders.
     */
    public class SportsDiaryViewHolder extends RecyclerView.ViewHolder {
        public TextView weekText;
        public ImageView moodIcon;
        public TextView moodText;
        public TextView countText;
        public TextView dateText;
        public TextView distanceText;
        public TextView caloriesText;
        public TextView minutesText;
        public TextView secondsText;
        public TextView weightText;
        public ImageView weightIcon;
        public TextView weightLabel;
        public ProgressBar progressBar;
        public TextView loadMoreText;
        public ConstraintLayout itemLayout;

        public SportsDiaryViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            if (viewType == TYPE_HEAD_VIEW) {
            } else if (viewType == TYPE_FOOTER_VIEW) {
                progressBar = itemView.findViewById(R.id.progress_bar);
                loadMoreText = itemView.findViewById(R.id.log_more_text);
            } else if (viewType == TYPE_NORMAL_ITEM_VIEW) {

                itemLayout = itemView.findViewById(R.id.item_button);
                ConstraintLayout moodLayout = itemView.findViewById(R.id.cons_mood);
                dateText = itemView.findViewById(R.id.tv_settings);
                weekText = itemView.findViewById(R.id.week_text);
                moodIcon = itemView.findViewById(R.id.mood_icon);
                moodText = itemView.findViewById(R.id.tv_mood);
                countText = itemView.findViewById(R.id.count_text);
                TextView step_unit = itemView.findViewById(R.id.step_unit);
                weightText = itemView.findViewById(R.id.weight_text);
                weightIcon = itemView.findViewById(R.id.icon_weight);
                weightLabel = itemView.findViewById(R.id.weight_unit);
                distanceText = itemView.findViewById(R.id.distance_text);
                minutesText = itemView.findViewById(R.id.minute_text);
                secondsText = itemView.findViewById(R.id.second_text);
                caloriesText = itemView.findViewById(R.id.calories_text);
            }

        }

    }
}
