/*
 * Shows a sport record screen with four modes (day, week, month and year), picked from a row of
 * tabs. Picking a tab shows that mode's header layout, shows the empty image, and asks the
 * presenter to load records. The presenter answers through the view callbacks: movement data fills
 * the list, and no data shows the empty image. The chosen month and year live in fields that the
 * month and year dialogs update and that later month or year loads read. The presenter must be set
 * by addPresenters before initView runs, because initView loads the day records through it at
 * once.
 */
package com.example.exerciseui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.exerciseui.adapter.SportRecordAdapter;
import com.example.exerciseui.adapter.TabWhiteAdapter;
import com.example.exerciseui.bean.SportMedalBean;
import com.example.exerciseui.dialog.DateDialog;
import com.example.exerciseui.presenter.SportsPresenter;
import com.example.libmarketui.R;
import com.example.libmarketui.bean.MovementDataBean;
import com.example.libmarketui.bean.ProteinBean;
import com.example.libmarketui.bean.StapleFoodBean;
import com.example.libmarketui.bean.VegetablesBean;
import com.face.base.framework.BaseMvpFragment;
import com.face.base.framework.BasePresenter;
import com.velvolor.common.adcore.ResultBean;
import com.velvolor.common.adcore.DialogCallbacks;
import com.velvolor.common.adcore.DateUtils;
import com.velvolor.common.adcore.SportsView;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SportRecordFragment extends BaseMvpFragment implements TabWhiteAdapter.OnTabSelectedListener, SportsView {
    public RecyclerView tabRecycler;
    public RecyclerView dataRecycler;
    public ImageView emptyDataImage;

    public TabWhiteAdapter tabAdapter;
    public SportRecordAdapter dataAdapter;
    public TextView todayDateText;

    public LinearLayout todayLayout;

    /**
     * Set only in addPresenters; initView, requestData and both dialog listeners call it without a
     * null check.
     */
    public SportsPresenter presenter;

    public static SportRecordFragment newInstance() {
        Bundle args = new Bundle();
        SportRecordFragment fragment = new SportRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_sport_record;
    }

    @Override
    public void onViewReady(View view) {

    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        // Assigning inside the add call keeps the field and the registered list entry the same
        // object.
        presenters.add(presenter = new SportsPresenter(getContext()));
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarView(R.id.v_status)
                .statusBarDarkFont(true)
                .init();
    }

    public LinearLayout weekLayout;

    public LinearLayout monthLayout;
    public TextView monthText;
    /**
     * Holds a 1-based month, so January is 1, matching the Calendar.MONTH + 1 set in initView.
     */
    public int month;
    public ImageView monthEditButton;

    /**
     * Keeps the field and its label in step; monthText must already be found in initView, or the
     * setText call throws.
     */
    public final void setMonth(int month){
        this.month = month;
        // A month of 3 shows as "3月".
        monthText.setText(String.format("%d月", month));
    }

    public LinearLayout yearLayout;
    public TextView yearText;
    public int year;
    public ImageView yearEditButton;
    /**
     * Same pattern as setMonth: yearText must be bound first, and 2024 shows as "2024年".
     */
    public final void setYear(int year){
        this.year = year;
        yearText.setText(String.format("%d年", year));
    }
    @Override
    public void initView(View view) {


        tabRecycler = view.findViewById(R.id.rv_sport_record_tab);
        tabAdapter = new TabWhiteAdapter(getActivity());
        tabRecycler.setAdapter(tabAdapter);
        // The order of these four tabs fixes positions 0 to 3, which requestData and showTab map
        // to day, week, month and year.
        tabAdapter.addTab("日记录");
        tabAdapter.addTab("周记录");
        tabAdapter.addTab("月记录");
        tabAdapter.addTab("年记录");

        tabAdapter.setOnTabSelectedListener(this);

        dataRecycler = view.findViewById(R.id.rv_sport_data);

        emptyDataImage = view.findViewById(R.id.img_record_null_data);



        todayDateText = view.findViewById(R.id.tv_today_date_data);
        todayLayout = view.findViewById(R.id.ll_today_layout);

        weekLayout = view.findViewById(R.id.ll_week_layout);

        monthLayout = view.findViewById(R.id.ll_month_layout);
        monthText = view.findViewById(R.id.tv_month_data);
        monthEditButton = view.findViewById(R.id.img_month_edit);

        dataAdapter = new SportRecordAdapter(getContext());
        dataRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        dataRecycler.setAdapter(dataAdapter);

        dataAdapter.bindRecyclerView(dataRecycler);
        // 默认加载日记录
        presenter.loadDayRecord();

        // The month dialog sets both month and year, because loadMonthRecord needs both and the
        // picked date may lie in another year.
        monthEditButton.setOnClickListener(v -> {
            DateDialog dateDialog = DateDialog.newInstance(true);
            dateDialog.show(getFragmentManager(), "DateDialog");
            dateDialog.setOnDateSelectedListener(new DateDialog.OnDateSelectedListener() {
                @Override
                public void onDateSelected(int year, int month, int day) {
                    setMonth(month);
                    setYear(year);
                    presenter.loadMonthRecord(year, month);
                }

                @Override
                public void onCancel() {
                    DialogCallbacks.onCancel(this);
                }
            });
        });


        yearLayout = view.findViewById(R.id.ll_year_layout);
        yearText = view.findViewById(R.id.tv_year_data);
        yearEditButton = view.findViewById(R.id.img_year_edit);

        // The year dialog changes only the year, so a later month load pairs the new year with the
        // month picked before.
        yearEditButton.setOnClickListener(v -> {
            DateDialog dateDialog = DateDialog.newYearInstance();
            dateDialog.show(getFragmentManager(), "DateDialog");
            dateDialog.setOnDateSelectedListener(new DateDialog.OnDateSelectedListener() {
                @Override
                public void onDateSelected(int year, int month, int day) {
                    setYear(year);
                    presenter.loadYearRecord(year);
                }

                @Override
                public void onCancel() {
                    DialogCallbacks.onCancel(this);
                }
            });
        });

        // 默认月记录
        Calendar defaultDate = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so the +1 makes it match the 1-based month field.
        month = defaultDate.get(Calendar.MONTH) + 1;
        year = defaultDate.get(Calendar.YEAR);
        // These write back the values just read; their effect is to fill both labels with the
        // current month and year.
        setMonth(month);
        setYear(year);
    }

    @Override
    public void onDateLoaded() {
        try {
            Date today = new Date();
            // Today's date as month and day, such as 03月05日 for 5 March; on any exception the
            // label keeps its old text and the trace is printed.
            String timeString = DateUtils.format(today, "MM月dd日");
            todayDateText.setText(timeString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showEmptyState() {
        emptyDataImage.setVisibility(View.VISIBLE);
        dataRecycler.setVisibility(View.GONE);
    }

    @Override
    public void onMovementLoaded(List<MovementDataBean> data) {
        // A null or empty list changes nothing, so the empty image that onTabSelected showed stays
        // visible.
        if (data == null || data.size() == 0) {
            return;
        }
        emptyDataImage.setVisibility(View.GONE);
        dataRecycler.setVisibility(View.VISIBLE);

        // Visibility is switched before the data is set, so the list is shown as soon as it holds
        // rows.
        dataAdapter.setData(data);
    }

    /**
     * The food, title, medal and result callbacks belong to the shared view interface and do
     * nothing on this screen.
     */
    @Override
    public void onStapleFoodLoaded(List<StapleFoodBean> data) {

    }

    @Override
    public void onVegetablesLoaded(List<VegetablesBean> data) {

    }

    @Override
    public void onProteinLoaded(List<ProteinBean> data) {

    }

    @Override
    public void onTitleLoaded(String title) {

    }

    @Override
    public void onMedalLoaded(SportMedalBean data) {

    }

    @Override
    public void onResultLoaded(ResultBean data) {

    }

    /**
     * Maps a tab position to a presenter load; any position outside 0 to 3 starts no load.
     */
    public final void requestData(int position) {
        switch (position) {
            case 0:
                presenter.loadDayRecord();

                break;
            case 1:
                presenter.loadWeekRecord();

                break;
            case 2:

                // Uses the stored month and year, which are the current ones until a dialog
                // changes them.
                presenter.loadMonthRecord(year, month);
                break;
            case 3:
                presenter.loadYearRecord(year);

                break;
        }
    }

    /**
     * Hides all four headers first, so at most one stays visible; a position outside 0 to 3 leaves
     * all of them hidden.
     */
    public final void showTab(int position) {
        todayLayout.setVisibility(View.GONE);
        weekLayout.setVisibility(View.GONE);
        monthLayout.setVisibility(View.GONE);
        yearLayout.setVisibility(View.GONE);
        switch (position) {
            case 0:
                todayLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                weekLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                monthLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                yearLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public boolean onTabSelected(RecyclerView parent, int position) {
        tabAdapter.setSelectedPosition(position);
        //加载数据
        emptyDataImage.setVisibility(View.VISIBLE);
        dataRecycler.setVisibility(View.GONE);
        requestData(position);
        showTab(position);
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes this fragment as tab listener once its view is gone, so tab selection no longer
        // calls into it.
        tabAdapter.setOnTabSelectedListener(null);
    }
}
