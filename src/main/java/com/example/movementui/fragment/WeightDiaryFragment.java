/*
 * Builds one diary row per day from three stores (weights, daily steps and moods), merges them by
 * day key and shows the rows newest first in a RecyclerView. Every change path ends in load(): the
 * mood chooser, the header's add button and the AddWeightEvent subscriber each save through
 * WeightPrefs and then rebuild the whole list. Rows are never patched one by one.
 */
package com.example.movementui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.libmarketui.R;
import com.example.movementui.dialog.AddWeightDialog;
import com.face.base.framework.BaseMvpFragment;
import com.prisavik.move.mvp.view.adapter.SportsDiaryAdapter;
import com.prisavik.move.stepcounter.TodayStepService;
import com.velvolor.app.adcore.WeightPrefs;
import com.velvolor.common.adcore.AddWeightEvent;
import com.velvolor.common.adcore.DiaryRecord;

import org.greenrobot.eventbus.Subscribe;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

/**
 * The weight diary: today first, then every day with a weight, steps or a mood, newest first. A
 * row without a weight asks for one through the add-weight dialog of its row (the answer comes
 * back as an AddWeightEvent), a row without a mood through a chooser of the five moods; the add
 * button takes today's weight.
 */
public class WeightDiaryFragment extends BaseMvpFragment {
    /**
     * Public, so the row callbacks and load() share one adapter; load() replaces all of its items
     * each time.
     */
    public SportsDiaryAdapter<DiaryRecord> adapter;

    public static WeightDiaryFragment newInstance() {
        return new WeightDiaryFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weight_diary;
    }

    @Override
    public void initView(View view) {
        adapter = new SportsDiaryAdapter<>(getContext());
        adapter.hasFooter = true;
        adapter.setListener(new SportsDiaryAdapter.OnDiaryClickListener() {
            @Override
            public void onEditRequested(int position, final Long date) {
                // The plainest chooser: the five moods, 1 to 5.
                new AlertDialog.Builder(getContext()).setTitle("心情")
                        .setItems(new String[]{"1", "2", "3", "4", "5"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the zero-based index of the picked item, so adding 1
                                // stores the mood 1 to 5 shown on it.
                                WeightPrefs.saveMood(date, which + 1);
                                load();
                            }
                        }).show();
            }

            @Override
            public void onAddWeightRequested(int position, Long date) {
                // Passes along the row position and day; the chosen weight comes back through
                // onAddWeight, not through a listener here.
                com.prisavik.move.mvp.view.dialog.AddWeightDialog.show(getActivity(), position, date);
            }
        });
        ((RecyclerView) view.findViewById(R.id.rv_weight_diary)).setAdapter(adapter);
        view.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        view.findViewById(R.id.img_icon_edit_weight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddWeightDialog dialog = AddWeightDialog.newInstance();
                dialog.setListener(new AddWeightDialog.OnWeightConfirmListener() {
                    @Override
                    public void onWeightConfirmed(float weight) {
                        // Saves under the current time, so the add button always records today's
                        // weight.
                        WeightPrefs.saveWeight(System.currentTimeMillis(), weight);
                        load();
                    }
                });
                dialog.show(getFragmentManager(), "AddWeightDialog");
            }
        });
        // Fills the list at once, so today's row shows even before any data exists.
        load();
    }

    @Subscribe
    public void onAddWeight(AddWeightEvent event) {
        // Uses the day the event carries, so a weight added from an older row lands on that row's
        // day.
        WeightPrefs.saveWeight(event.getDate(), event.getWeight());
        load();
    }

    public void load() {
        List<DiaryRecord> records = new ArrayList<>();
        Map<Integer, Float> weights = WeightPrefs.getWeights();
        Map<Integer, Integer> steps = TodayStepService.getDailySteps();
        Map<Integer, Integer> moods = WeightPrefs.getMoods();
        // Reverse-ordered set: yyyyMMdd keys compare as ints in calendar order, so the newest day
        // comes first, and a day found in several maps appears only once.
        TreeSet<Integer> days = new TreeSet<>(Collections.reverseOrder());
        days.addAll(weights.keySet());
        days.addAll(steps.keySet());
        days.addAll(moods.keySet());
        // Today is always added, so the list has at least one row even when all three maps are
        // empty.
        days.add(WeightPrefs.dayKey(System.currentTimeMillis()));
        for (int key : days) {
            try {
                // Turns the key back into the start of that day in milliseconds; a key the parser
                // rejects is skipped by the catch below.
                long day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).parse(String.valueOf(key)).getTime();
                // A value missing for a day defaults to 0; for example, a day found only in steps
                // gives a record with weight 0f and mood 0.
                records.add(new DiaryRecord(day, weights.getOrDefault(key, 0f), steps.getOrDefault(key, 0), moods.getOrDefault(key, 0)));
            } catch (ParseException ignored) {
            }
        }
        adapter.setItems(records);
    }
}
