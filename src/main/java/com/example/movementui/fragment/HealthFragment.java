/*
 * Turns the height and weight typed into two fields into a BMI, then shows its value, class name,
 * class color and advice. The last accepted pair is kept in BmiStore, so the next view creation
 * refills the fields and result. Text watchers drive calculateBmi, which sends empty, unparsable
 * or zero input to showResult(-1, 0); otherwise it saves the pair, computes the value and lets
 * classifyBmi pick an index shared by the three lookup arrays. Two seek bars edit start and target
 * weights kept in WeightPrefs, a button opens the weight diary through the host activity, and
 * onVisible refreshes the update time label. initView must run before onVisible or calculateBmi,
 * since both read the views it binds.
 */
package com.example.movementui.fragment;

import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.example.exerciseui.bean.BmiResultBean;
import com.example.libmarketui.R;
import com.face.base.framework.BaseMvpFragment;
import com.face.base.framework.BasePresenter;
import com.velvolor.sdk.adcore.ToastUtils;
import com.velvolor.app.adcore.BmiStore;
import com.velvolor.app.adcore.WeightPrefs;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class HealthFragment extends BaseMvpFragment
{
    public EditText heightInput;
    public EditText weightInput;
    public TextView bmiValueText;
    public TextView stateText;
    public TextView suggestText;
    public ImageView diaryButton;
    public TextView recordTimeText;
    public SeekBar startSeekBar;
    public TextView startKgText;
    /**
     * Follows the start bar's position on every change; the stored value and label are updated
     * only when a drag ends.
     */
    public int startProgress = 0;
    public SeekBar targetSeekBar;
    public TextView targetKgText;
    /**
     * Follows the target bar the same way as startProgress.
     */
    public int targetProgress = 0;

    // 体重建议
    public String[] weightSuggest = {
            "/",
            "您的身体偏瘦，建议平时多吃高脂肪、高热量、高蛋白食物，多一些有氧锻炼如快走、慢跑等以促进饮食，日常饮食中吃清淡少盐食物，适当的补充红肉类，深海鱼类食物，可以补充锌，增强身体机能。",
            "您的身体很健康，继续保持饮食搭配均衡，保持良好的生活习惯哦~",
            "您的身体偏重，建议您开始运动，并且结合科学搭配的饮食进行合理的减重",
            "您的身体超重，建议通过饮食控制和科学运动来改善。避免进食油腻肥厚食物，避免进食油炸烧烤食物。避免进食膨化食品及动物内脏。坚持有氧运动，慢跑，快走，骑车，跳绳，游泳等都是不错的选择。"
    };

    /**
     * Class names by state index; showResult also puts entry 0 in place of the number when there
     * is no result.
     */
    public String[] bmiStateNames = {"/", "偏瘦", "正常", "过重", "肥胖"};

    /**
     * Color resources for the state label, indexed like the name and advice arrays and resolved in
     * showResult when shown.
     */
    public int[] bmiStateColor = {
            R.color.color_999999,
            R.color.color_EA84E6,
            R.color.color_46D2A1,
            R.color.color_FFB155,
            R.color.color_F67B7B
    };

    /**
     * Recalculates after each edit of the height field. It is attached only while that field has
     * focus, so text set while the field is unfocused, such as values restored in initView, does
     * not run calculateBmi.
     */
    public TextWatcher heightWatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {

        }

        @Override
        public void afterTextChanged(Editable s)
        {
            calculateBmi();
        }
    };

    /**
     * Same role for the weight field, added and removed as that field gains and loses focus.
     */
    public TextWatcher weightWatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {

        }

        @Override
        public void afterTextChanged(Editable s)
        {
            calculateBmi();
        }
    };

    @Override
    public void addPresenters(List<BasePresenter> presenters)
    {

    }

    @Override
    public void initImmersionBar()
    {
        super.initImmersionBar();
        // Uses the v_status view as the status bar spacer and draws dark status bar text.
        ImmersionBar.with(this).statusBarView(R.id.v_status).statusBarDarkFont(
                true).init();
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_health;
    }

    @Override
    public void initView(View view)
    {
        diaryButton = view.findViewById(R.id.img_weight_diary_in);
        recordTimeText = view.findViewById(R.id.tv_record_time);
        diaryButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                openPage(WeightDiaryFragment.newInstance());
            }
        });
        // 体重建议
        suggestText = view.findViewById(R.id.tv_suggest);
        // 身高输入
        heightInput = view.findViewById(R.id.et_height);
        // 体重输入
        weightInput = view.findViewById(R.id.et_weight);
        // BMI指数
        bmiValueText = view.findViewById(R.id.tv_health_count);
        // BMI状态
        stateText = view.findViewById(R.id.tv_health_state);

        // Tying the watcher to focus limits recalculation to typing. calculateBmi's own
        // setText("") still fires it when this same field has focus; that reruns calculateBmi
        // once, which then stops at the empty-text branch.
        heightInput.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (hasFocus) {
                    heightInput.addTextChangedListener(heightWatcher);
                    } else {
                    heightInput.removeTextChangedListener(heightWatcher);
                }
            }
        });

        weightInput.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (hasFocus) {
                    weightInput.addTextChangedListener(weightWatcher);
                    } else {
                    weightInput.removeTextChangedListener(weightWatcher);
                }
            }
        });

        // 最近一次计算的结果
        BmiResultBean lastBmiResult = BmiStore.getBmiResult();
        if (null != lastBmiResult) {
            // Only a pair with both values positive is restored. The 0, 0 pair that showResult
            // writes after invalid input falls through to the placeholder.
            if (0 < lastBmiResult.getHeight() && 0 < lastBmiResult.getWeight()) {
                heightInput.setText(String.valueOf(lastBmiResult.getHeight()));
                weightInput.setText(String.valueOf(lastBmiResult.getWeight()));
                double bmi = (lastBmiResult.getWeight() / Math.pow(
                        (lastBmiResult.getHeight() / 100), 2));
                showResult(bmi, classifyBmi(bmi));
            } else {
                // showResult(-1, 0) here also overwrites the stored non-positive pair with 0, 0.
                showResult(-1, 0);
            }
        } else {
            showResult(-1, 0);
        }

        // 起始体重
        startSeekBar = view.findViewById(R.id.seekBar_start);
        startKgText = view.findViewById(R.id.tv_start_kg);
        int weightStartFromSp = WeightPrefs.getStartWeight();
        // Bars run 0 to 100. SeekBar clamps a larger stored weight on the bar, while the label
        // shows the stored number as read.
        startSeekBar.setMax(100);
        startSeekBar.setProgress(weightStartFromSp);
        startKgText.setText(String.valueOf(weightStartFromSp));
        startSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            /**
             * 在进度值改变时触发事件
             */
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                // Only mirrors the position; nothing is saved until onStopTrackingTouch.
                startProgress = progress;
            }

            /**
             * 在开始拖动时触发事件
             */
            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {

            }

            /**
             * 停止拖动时触发事件
             */
            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
                // The value is saved and the label updated only when the drag ends, not on every
                // progress change. The bar's own progress counts, so a touch that moves nothing
                // keeps the value shown.
                startProgress = seekBar.getProgress();
                WeightPrefs.setStartWeight(startProgress);
                startKgText.setText(String.valueOf(startProgress));
            }
        });

        // 目标体重
        targetSeekBar = view.findViewById(R.id.seekBar_target);
        targetKgText = view.findViewById(R.id.tv_target_kg);
        int targetFromSp = WeightPrefs.getTargetWeight();
        targetSeekBar.setMax(100);
        targetSeekBar.setProgress(targetFromSp);
        targetKgText.setText(String.valueOf(targetFromSp));
        targetSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){

            /**
             * 在进度值改变时触发事件
             */
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                targetProgress = progress;
            }

            /**
             * 在开始拖动时触发事件
             */
            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {

            }

            /**
             * 停止拖动时触发事件
             */
            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
                // Same save-on-release rule as the start bar, written to the target key.
                targetProgress = seekBar.getProgress();
                WeightPrefs.setTargetWeight(targetProgress);
                targetKgText.setText(String.valueOf(targetProgress));
            }
        });
    }

    @Override
    public void initListener(View view)
    {

    }

    @Override
    public void initData()
    {

    }

    @Override
    public void onVisible()
    {
        super.onVisible();
        // Read again each time the page becomes visible, so a time written to WeightPrefs while
        // another page was shown appears on return.
        recordTimeText.setText(String.format("更新于%s", WeightPrefs.getUpdateTime()));
    }

    public void openPage(BaseMvpFragment fragment)
    {
        FragmentActivity activity = getActivity();
        // Navigation needs the host's switchFragment. In any other activity, or when detached and
        // getActivity() returns null, the click does nothing.
        if (activity instanceof BaseMvpActivity) {
            ((BaseMvpActivity)activity).switchFragment(this, fragment);
        }
    }


    /**
     * 计算BMI值
     */
    public final void calculateBmi()
    {
        // 身高
        String heightStr = heightInput.getText().toString().trim();
        // 体重
        String weightStr = weightInput.getText().toString().trim();
        // Empty height or weight means there is no result yet: the placeholder is shown and the
        // stored pair is cleared, with no toast.
        if (TextUtils.isEmpty(heightStr)) {
            showResult(-1, 0);
            return;
        }
        if (TextUtils.isEmpty(weightStr)) {
            showResult(-1, 0);
            return;
        }
        double height;
        double weight;
        // Text that is no number, such as "." alone, shows the placeholder like empty text.
        try {
            height = Double.parseDouble(heightStr);
            weight = Double.parseDouble(weightStr);
        } catch (NumberFormatException e) {
            showResult(-1, 0);
            return;
        }
        // Zero is rejected with a toast and the field is cleared. A zero height would divide by
        // zero, and a zero weight would show as underweight.
        if (0 == height) {
            heightInput.setText("");
            showResult(-1, 0);
            ToastUtils.show("请输入正确的身高");
            return;
        } else if (0 == weight) {
            weightInput.setText("");
            showResult(-1, 0);
            ToastUtils.show("请输入正确的体重");
            return;
        }
        // Saved on every accepted edit, so the fields refill with the last accepted pair when the
        // view is created again.
        BmiStore.saveBmiResult(height, weight);
        // Height is divided by 100, so it is taken as centimetres. For example, 170 and 65 give 65
        // / 1.7² = 65 / 2.89 ≈ 22.49, shown as 22.5 with state 2.
        double bmi = weight / Math.pow(height/100, 2);
        showResult(bmi, classifyBmi(bmi));
    }

    public int classifyBmi(double bmiValue)
    {
        // Below 18.5 is 1, 18.5 up to but excluding 24 is 2, and 24 up to 28 is 3. Anything else,
        // including NaN, which fails every comparison, is 4. So 23.99 gives 2 and 24.0 gives 3.
        int state = 1;
        if (18.5 > bmiValue) {
            state = 1;
        } else if (18.5 <= bmiValue && 24 > bmiValue) {
            state = 2;
        } else if (24 <= bmiValue && 28 > bmiValue) {
            state = 3;
        } else {
            state = 4;
        }
        return state;
    }

    /**
     * Shows a BMI and its class, or the empty state when bmiValue is -1. state indexes
     * bmiStateColor, bmiStateNames and weightSuggest together, so it must be 0 to 4, and index 0
     * of each is the "/" placeholder.
     */
    public final void showResult(double bmiValue, int state)
    {
        // 获取BMI状态对应的颜色
        int color = 0;
        // -1 marks the absence of a result; no BMI from positive inputs equals it. The passed
        // state is forced to 0 here, so callers of the empty case may pass any index.
        if (-1 == bmiValue) {
            // Writing 0, 0 makes the next initView restore show the placeholder rather than an
            // older valid pair.
            if (null != BmiStore.getBmiResult()) {
                // 输入无效时，清空保存的身高和体重
                BmiStore.saveBmiResult(0, 0);
            }
            state = 0;
        }
        // state is 0 to 4 by this point, because classifyBmi returns only 1 to 4 and the empty
        // case sets 0.
        color = getResources().getColor(bmiStateColor[state]);
        // 实际在界面上显示的值
        String bmiValueStr = String.format("%.1f", bmiValue);
        // The number is formatted first with one decimal in the default locale, then replaced by
        // "/" in the empty state, so -1 never reaches the screen.
        if (0 == state) {
            bmiValueStr = bmiStateNames[state];
        }
        bmiValueText.setText(bmiValueStr);
        stateText.setText(bmiStateNames[state]);
        suggestText.setText(weightSuggest[state]);
        stateText.setTextColor(color);
    }
}
