/*
 * Runs a screen where the user picks a running target by distance in km, time in seconds or
 * calories, then confirms it. Tab positions 0, 1 and 2 select which of three preset item lists
 * fills a three-column grid, and the big label shows that tab's stored target. A grid tap or the
 * custom-value dialog updates the stored target for the current tab and also resultTargetValue,
 * the value sent on confirm. The bottom button returns to the previous screen and then passes
 * resultTargetValue and selectedTab to targetListener. onTabSelected uses both tabAdapter and
 * targetValueAdapter, so it works only after initView and initData have created them.
 */
package com.example.exerciseui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.exerciseui.adapter.TabAdapter;
import com.example.exerciseui.dialog.SportTargetDialog;
import com.example.libmarketui.R;
import com.face.base.framework.BaseMvpFragment;
import com.face.base.framework.BasePresenter;
import com.velvolor.uroi.adcore.LogUtils;
import com.velvolor.common.adcore.TargetValueAdapter;
import com.velvolor.common.adcore.BaseRecyclerAdapter;
import com.velvolor.common.adcore.TargetItem;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class SettingTargetFragment extends BaseMvpFragment implements TabAdapter.OnTabSelectedListener {

    /**
     * Tag passed to every LogUtils.log call in this fragment.
     */
    private static final String TAG = SettingTargetFragment.class.getSimpleName();

    private RecyclerView recordTabList;    //tab列表的view
    private ImageView backButton;    //返回 view
    private TextView  targetValueText;   //对应value类型的目标值 view 例：5.00  km或 5 Kcal  或 10:00:00
    private TextView targetUnitText;   //对应value类型的单位值 view 例  km、 Kcal
    private ImageView customTargetButton;    //自定义目标值 view
    private RecyclerView targetValueList;    //对应tab的值的列表 view
    private LinearLayout bottomButtonLayout;    //底部开始项目的 view
    private TextView startProjectText;   //开始项目的文字 view  开始跑步

    private TabAdapter tabAdapter;  //Tab适配器
    private TargetValueAdapter targetValueAdapter;   //Tab 对应列表值适配器 里面有跑步距离目标值、 跑步时间、跑步卡路里值的列表

    //跑步距离目标值预设rv列表
    private double[] kmValues = {0.8, 2, 3, 4, 5, 6};
    //跑步时间目标值预设rv列表（秒）
    private int[] timeValues = {15 * 60, 30 * 60, 60 * 60, 90 * 60, 120 * 60, 150 * 60};
    //跑步卡路里目标值预设rv列表
    private double[] calorieValues = {150, 200, 250, 300, 400, 500};

    //跑步距离目标值预设rv列表 列表对应数据 List中每项数据 0: km、 1: time、 2: calorie
    private List<TargetItem> kmItems = new ArrayList<>();
    //跑步时间目标值预设rv列表 列表对应数据 List中每项数据 0: km、 1: time、 2: calorie
    private List<TargetItem> timeItems = new ArrayList<>();
    //跑步卡路里目标值预设rv列表 列表对应数据 List中每项数据 0: km、 1: time、 2: calorie
    private List<TargetItem> calorieItems = new ArrayList<>();

    //跑步距离目标值  默认第一项
    private double kmTarget = kmValues[0];
    //跑步时间目标值  默认第一项
    private int timeTarget = timeValues[0];
    //跑步卡路里目标值 默认第一项
    private double calorieTarget = calorieValues[0];

    //当前选中的目标值 Km、Time、Calorie
    private double resultTargetValue = 0;

    //是否显示里程目标值
    private boolean isShowKm = false;
    /**
     * Read from the arguments and used only in the toast shown when the distance target is
     * refused.
     */
    private String sportName = "";  //传入的运动项目名称
    /**
     * Chooses the bottom button label: 1 running, 2 fast walking, 3 rope skipping, 4 swimming.
     */
    private int projectType = 1;    //传入的项目类型
    /**
     * Also the type code sent to the listener, so 0 means km, 1 means seconds and 2 means kcal.
     */
    private int selectedTab = 0;    //当前选中的Tab  默认第一项


    /**
     * Stores only the project type, so initView falls back to isShowKm false and an empty
     * sportName.
     */
    public static SettingTargetFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("targetProject", type);
        SettingTargetFragment fragment = new SettingTargetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With isShowKm true, the distance tab cannot be confirmed.
     */
    public static SettingTargetFragment newInstance(boolean isShowKm, String sportName, int type) {
        Bundle args = new Bundle();
        args.putBoolean("isShowKm", isShowKm);
        args.putString("sportName", sportName);
        args.putInt("targetProject", type);
        SettingTargetFragment fragment = new SettingTargetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting_target;
    }

    @Override
    public void initView(View view) {
        recordTabList = view.findViewById(R.id.rv_sport_record_tab);
        backButton = view.findViewById(R.id.iv_back);
        targetValueText = view.findViewById(R.id.tv_target_value);
        targetUnitText = view.findViewById(R.id.tv_target_value_unit);
        customTargetButton = view.findViewById(R.id.img_custom);
        targetValueList = view.findViewById(R.id.rv_target_value_list);
        bottomButtonLayout = view.findViewById(R.id.ll_bottom_btn);
        startProjectText = view.findViewById(R.id.tv_start_project);

        // Without arguments the defaults stay, and the button keeps the text from the layout. A
        // type outside 1 to 4 also leaves that text unchanged.
        Bundle bundle = getArguments();
        if (bundle != null) {
            isShowKm = bundle.getBoolean("isShowKm", false);
            sportName = bundle.getString("sportName", "");
            projectType = bundle.getInt("targetProject", 1);
            switch (projectType) {
                case 1:
                    startProjectText.setText("开始跑步");
                    break;
                case 2:
                    startProjectText.setText("开始快走");
                    break;
                case 3:
                    startProjectText.setText("开始跳绳");
                    break;
                case 4:
                    startProjectText.setText("开始游泳");
                    break;
            }
        }

        //tab 的适配器
        tabAdapter = new TabAdapter(getActivity());
        recordTabList.setAdapter(tabAdapter);
        // Tabs are added in this order so that positions 0, 1 and 2 match the item types and the
        // switch cases used throughout.
        tabAdapter.addTab("距离");
        tabAdapter.addTab("时间");
        tabAdapter.addTab("卡路里");
        tabAdapter.setOnTabSelectedListener(this);

        backButton.setOnClickListener(new View.OnClickListener() {//返回到上个界面
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        //底部的开始项目按钮
        bottomButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming is blocked only when isShowKm is set and the distance tab is active.
                // The toast then names the sport, and no callback is made.
                if (isShowKm && selectedTab == 0) {
                    Toast.makeText(getContext(), sportName + "不支持目标公里设置", Toast.LENGTH_SHORT).show();
                    return;
                }
                // With no listener set, the button does nothing. goBack runs before the callback,
                // so the listener is notified after the back navigation is started.
                if (targetListener != null) {
                    goBack();
                    targetListener.onTargetConfirmed(resultTargetValue, selectedTab);
                }
            }
        });

        //自定义目标值按钮
        customTargetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens for the current tab, but the stored target that changes is
                // chosen by the type the dialog reports back.
                SportTargetDialog sportTargetDialog = SportTargetDialog.newInstance(selectedTab);
                sportTargetDialog.show(getActivity().getSupportFragmentManager(), "SportTargetDialog");
                sportTargetDialog.setOnTargetSetListener(new SportTargetDialog.OnTargetSetListener() {
                    @Override
                    public void onTargetSet(double value, int type) {
                        switch (type) {
                            case 0:
                                kmTarget = value;
                                showKmTarget(kmTarget);
                                break;
                            case 1:
                                // Truncates to whole seconds, so a value of 900.7 is stored and
                                // shown as 900.
                                timeTarget = (int) value;
                                showTimeOf(timeTarget);
                                break;
                            case 2:
                                // Calorie targets are kept whole, so 250.9 is stored as 250.
                                calorieTarget = (int) value;
                                showKcalTarget(calorieTarget);
                                break;
                        }
                        // resultTargetValue keeps the dialog's value uncut. A custom value marks
                        // no list item; a later tab switch confirms the tab's shown target.
                        resultTargetValue = value;
                    }
                });
            }
        });
    }

    @Override
    public void initData() {
        //除了自定义目标值对应的value，应该将 预设的距离,时间,卡路里目标值放入各自的列表中
        for (int i = 0; i < kmValues.length; i++) {
            TargetItem selectTarget = new TargetItem();
            selectTarget.setType(0);   //0代表 Km
            selectTarget.setValue(kmValues[i]);
            // Only the first preset starts marked, matching the defaults kmTarget, timeTarget and
            // calorieTarget, which also take element 0.
            selectTarget.setSelected(i == 0);
            kmItems.add(selectTarget);
        }

        for (int i = 0; i < timeValues.length; i++) {
            TargetItem selectTarget = new TargetItem();
            selectTarget.setType(1);   //1代表 Time
            selectTarget.setValue(timeValues[i]);
            selectTarget.setSelected(i == 0);
            timeItems.add(selectTarget);
        }

        for (int i = 0; i < calorieValues.length; i++) {
            TargetItem selectTarget = new TargetItem();
            selectTarget.setType(2);   //2代表 Calorie
            selectTarget.setValue(calorieValues[i]);
            selectTarget.setSelected(i == 0);
            calorieItems.add(selectTarget);
        }

        //对应value类型的目标值列表的适配器
        targetValueAdapter = new TargetValueAdapter();
        // Three columns, so the six presets of each tab fill two rows.
        targetValueList.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));
        targetValueList.setAdapter(targetValueAdapter);
        targetValueAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                // The tapped item's value becomes the value to confirm, in the unit of the current
                // tab.
                resultTargetValue = ((TargetItem) targetValueAdapter.getData().get(position)).getValue();
                List<TargetItem> list = targetValueAdapter.getData();
                // Exactly one item stays marked: the tapped one.
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setSelected(true);
                    } else {
                        list.get(i).setSelected(false);
                    }
                }

                switch (selectedTab) {
                    case 0:
                        kmTarget = resultTargetValue;
                        showKmTarget(kmTarget);
                        // Stores the adapter's current data back as the tab's list, so the mark
                        // survives switching away and back to this tab.
                        kmItems = list;
                        break;
                    case 1:
                        // The time presets are whole seconds, so this cast loses nothing for them.
                        timeTarget = (int) resultTargetValue;
                        showTimeOf(timeTarget);
                        timeItems = list;
                        break;
                    case 2:
                        calorieTarget = (int) resultTargetValue;
                        showKcalTarget(calorieTarget);
                        calorieItems = list;
                        break;
                }
                // Redraws the grid so the new selection mark shows.
                targetValueAdapter.notifyDataSetChanged();
                LogUtils.log(TAG,   "onItemChildClick ---> mResultTargetValue = " + resultTargetValue);
            }
        });
        targetValueAdapter.bindToRecyclerView(targetValueList);
        // Sets the first screen state: shows 0.80 Km, loads the km presets, sets resultTargetValue
        // to 0.8 and selectedTab to 0.
        onTabSelected(targetValueList, 0);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Colours the status bar area with dark icons, using the view with id v_status for the
        // space behind it.
        ImmersionBar.with(this).statusBarView(R.id.v_status).statusBarDarkFont(true).init();
    }

    /**
     * 设置当前目标值为对应Tab的值
     *
     * @param list
     */
    public void selectMarkedTarget(List<TargetItem> list) {
        // Every marked item overwrites the result, so the last marked one wins. If none is marked,
        // resultTargetValue is left unchanged.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected()) {
                resultTargetValue = list.get(i).getValue();
                LogUtils.log(TAG, "getSelectTargetValue ---> getTargetValue = (mResultTargetValue)" + resultTargetValue);
            }
        }
    }

    /**
     * 回调接口 - 用于onTargetConfirmed使用
     */
    public interface OnTargetSelectedListener {
        /**
         * value is in km, seconds or kcal as type is 0, 1 or 2.
         */
        void onTargetConfirmed(double value, int type);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches this fragment as the tab listener when its view is destroyed.
        tabAdapter.setOnTabSelectedListener(null);
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void addPresenters(List<BasePresenter> list) {

    }

    /**
     * 设置监听, 由fragment传出选定后的目标值和项目类型
     */
    private OnTargetSelectedListener targetListener;

    /**
     * Returns the listener just stored. Passing null makes the bottom button do nothing.
     */
    public OnTargetSelectedListener setTargetListener(OnTargetSelectedListener listener) {
        return targetListener = listener;
    }


    @Override
    public boolean onTabSelected(RecyclerView recyclerView, int position) {
        LogUtils.log(TAG, "onTabSelected ---> position = " + position);
        // Highlights the tab before the data swap.
        tabAdapter.setSelectedPosition(position);
        switch (position) {
            case 0:
                showKmTarget(kmTarget);
                targetValueAdapter.setNewData(kmItems);
                // Switching tabs replaces any earlier choice with this tab's stored target. For
                // example, choosing 30 minutes and then returning to distance confirms kmTarget.
                resultTargetValue = kmTarget;
                break;
            case 1:
                showTimeOf(timeTarget);
                targetValueAdapter.setNewData(timeItems);
                resultTargetValue = timeTarget;
                break;
            case 2:
                showKcalTarget(calorieTarget);
                targetValueAdapter.setNewData(calorieItems);
                resultTargetValue = calorieTarget;
                break;
        }
        // Updated last. A position outside 0 to 2 changes only the highlight and selectedTab, and
        // leaves the grid, label and result as they were.
        selectedTab = position;
        return true;
    }

    /**
     * 显示Km目标
     *
     * @param targetValue
     */
    private void showKmTarget(double targetValue) {
        // Two decimals in the default locale: 0.8 shows as 0.80, and some locales use a comma
        // instead of the point.
        targetValueText.setText(String.format("%.2f", targetValue));
        targetUnitText.setText("Km");
        targetUnitText.setVisibility(View.VISIBLE);
    }

    /**
     * 显示Kcal目标
     *
     * @param targetValue
     */
    private void showKcalTarget(double targetValue) {
        // The fraction is dropped, not rounded: 250.9 shows as 250.
        targetValueText.setText(String.valueOf((int) targetValue));
        targetUnitText.setText("Kcal");
        targetUnitText.setVisibility(View.VISIBLE);
    }

    /**
     * 将秒转换成 00:00:00 的形式展示
     *
     * @param seconds
     */
    private void showTimeOf(int seconds) {
        // For 5400 seconds: hours = 1, minutes = (5400 % 3600) / 60 = 30, secs = 0, so it shows
        // 01:30:00. Hours wrap at 24, so 90000 seconds shows 01:00:00.
        int hours = (seconds / 3600) % 24;
        int minutes = (seconds % 3600) / 60;
        int secs = seconds % 60;
        targetValueText.setText(String.format("%02d:%02d:%02d", hours, minutes, secs));
        // Time has no unit label, so the unit view is removed from the layout rather than left
        // blank.
        targetUnitText.setVisibility(View.GONE);

    }
}
