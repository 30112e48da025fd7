/*
 * Fills the walk-around tab from the sport records of a SportsPresenter and the weight diary of
 * WeightPrefs. The presenter is created in addPresenters(), and refresh() relies on it. refresh()
 * runs at view setup, each time the tab becomes visible, and after a weight is saved, rebuilding
 * the numbers and all three charts from storage every time. ivGo hands control to a
 * SettingTargetFragment, whose confirmation starts RunningActivity.
 */
package com.prisavik.move.mvp.view.fragment;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.example.exerciseui.activity.RunningActivity;
import com.example.exerciseui.fragment.SettingTargetFragment;
import com.example.exerciseui.presenter.SportsPresenter;
import com.example.libmarketui.bean.MovementDataBean;
import com.face.base.framework.BaseMvpFragment;
import com.face.base.framework.BasePresenter;
import com.prisavik.move.R;
import com.prisavik.move.mvp.view.dialog.AddWeightDialog;
import com.prisavik.move.widget.BarInfoChartsView;
import com.prisavik.move.widget.DashboardPointView;
import com.velvolor.app.adcore.WeightPrefs;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The walk-around tab: today's calories, time and km from the stored sport records, the last
 * seven days in charts (weight, steps at 0.65 m each, calories), a weight entry for today, and
 * ivGo, which picks a target and starts a run.
 */
public class WalkAroundFragment extends BaseMvpFragment {
    /** The dial is full at 20 minutes, the daily sport time that earns a medal. */
    public static final int DAILY_SECONDS = 1200;

    /**
     * These views are public fields set from outside this class; refresh() treats a null
     * tvCalorieCount as views not ready yet.
     */
    public TextView tvCalorieCount;
    public TextView tvTimeCount;
    public TextView tvKmCount;
    public DashboardPointView dashBoardView;
    public ImageView ivGo;
    public BarInfoChartsView mWeightCharts;
    public BarInfoChartsView mStepCharts;
    public BarInfoChartsView mCaloriesCharts;
    public EditText mEtWeight;

    public SportsPresenter presenter;

    public static WalkAroundFragment newInstance() {
        return new WalkAroundFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_walk_around;
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        // Kept in a field as well as registered in the list, since refresh() queries it directly.
        presenters.add(presenter = new SportsPresenter(getContext()));
    }

    @Override
    public void initView(View view) {
        ivGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTargetSetting();
            }
        });
        refresh();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Redrawn whenever the tab shows, so runs and weights saved elsewhere appear.
        refresh();
    }

    /** The set-target page over this tab; its confirm starts a run with that target. */
    public void openTargetSetting() {
        final FragmentActivity activity = getActivity();
        // switchFragment() exists only on BaseMvpActivity; from any other host a tap on ivGo does
        // nothing.
        if (!(activity instanceof BaseMvpActivity)) {
            return;
        }
        SettingTargetFragment fragment = SettingTargetFragment.newInstance(1);
        fragment.setTargetListener(new SettingTargetFragment.OnTargetSelectedListener() {
            @Override
            public void onTargetConfirmed(double value, int type) {
                RunningActivity.startActivity(activity, value, type, 1);
            }
        });
        ((BaseMvpActivity) activity).switchFragment(this, fragment);
    }

    public void onSureWeightClicked() {
        String input = mEtWeight.getText().toString().trim();
        // Empty input leaves the field as it is and only asks for a weight.
        if (input.isEmpty()) {
            showToast("请输入体重");
            return;
        }
        // parseFloat runs only after isValidWeight() accepts the text; a weight of 0 is refused
        // too, and a refused entry clears the field.
        if (!AddWeightDialog.isValidWeight(input) || Float.parseFloat(input) == 0) {
            showToast("数值有误,请重新输入");
            mEtWeight.setText("");
            return;
        }
        // Stored under today's day key, so a second entry on the same day replaces the first.
        WeightPrefs.saveWeight(System.currentTimeMillis(), Float.parseFloat(input));
        mEtWeight.setText("");
        refresh();
    }

    public void refresh() {
        if (tvCalorieCount == null) {
            return;
        }
        double kcal = 0, km = 0;
        int seconds = 0;
        // The records from dayStart(0) up to dayStart(1), today's, summed into the three totals.
        for (MovementDataBean record : presenter.queryRecords(SportsPresenter.dayStart(0), SportsPresenter.dayStart(1))) {
            kcal += record.getKcal();
            km += record.getKm();
            seconds += record.getSeconds();
        }
        tvCalorieCount.setText(String.format("%.2fkcal", kcal));
        // Integer division drops partial minutes: 119 s shows "1min".
        tvTimeCount.setText(seconds / 60 + "min");
        tvKmCount.setText(String.format("%.2fkm", km));
        // Measured against DAILY_SECONDS: 600 s lights half the dial, and 1800 s shows it full.
        dashBoardView.setValue(seconds, DAILY_SECONDS, seconds / 60 + "min");

        String[] labels = new String[7];
        float[] weights = new float[7], steps = new float[7], calories = new float[7];
        Map<Integer, Float> diary = WeightPrefs.getWeights();
        // i = 0 is six days back and i = 6 is today, so the charts read oldest to newest from left
        // to right.
        for (int i = 0; i < 7; i++) {
            long start = SportsPresenter.dayStart(i - 6);
            labels[i] = new SimpleDateFormat("MM.dd", Locale.CHINA).format(new Date(start));
            Float weight = diary.get(WeightPrefs.dayKey(start));
            // A day with no diary entry charts as 0, an empty bar.
            weights[i] = weight == null ? 0 : weight;
            for (MovementDataBean record : presenter.queryRecords(start, SportsPresenter.dayStart(i - 5))) {
                // Steps are estimated from distance at 0.65 m a step and rounded per record: 1.3
                // km gives 1300 / 0.65 = 2000 steps.
                steps[i] += Math.round(record.getKm() * 1000 / 0.65);
                calories[i] += record.getKcal();
            }
        }
        mWeightCharts.setData("体重", labels, weights);
        mStepCharts.setData("步数", labels, steps);
        mCaloriesCharts.setData("卡路里", labels, calories);
    }
}
