/*
 * Robolectric tests of the "健康" tab's HealthFragment. They cover the BMI fields and the classes it
 * falls into, start and target weight seek bars kept across reopening the tab, and the weight
 * diary. In the diary, row 1 is today: weights are entered per row or through AddWeightDialog, and
 * the counted steps and the chosen mood are shown. The step test feeds TodayStepService first, and
 * WeightPrefs keeps the weights and moods that are read back.
 */
package com.example.movementui;

import static com.example.exerciseui.SportTestSupport.dialog;
import static com.example.exerciseui.SportTestSupport.idle;
import static com.example.exerciseui.SportTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.exerciseui.SportTestSupport;
import com.example.libmarketui.R;
import com.example.movementui.fragment.HealthFragment;
import com.prisavik.move.stepcounter.TodayStepService;
import com.prisavik.move.stepcounter.TodayStepServiceTest;
import com.velvolor.app.adcore.WeightPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HealthTest {
    private FragmentActivity activity;
    private HealthFragment page;

    @Before
    public void setUp() {
        SportTestSupport.app();
        activity = SportTestSupport.openTab("健康");
        page = SportTestSupport.page(activity, HealthFragment.class);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void type(int id, String value) {
        EditText field = activity.findViewById(id);
        // The field is focused before the text changes, as when a user types into it.
        field.requestFocus();
        field.setText(value);
    }

    @Test
    public void bmiOfTwoBodiesInDifferentClassesAndOfUnreadableEntries() {
        type(R.id.et_height, "170");
        type(R.id.et_weight, "65");
        // 65 / 1.70² = 65 / 2.89 ≈ 22.49, shown as 22.5 and classed as normal.
        assertEquals("22.5", text(R.id.tv_health_count));
        assertEquals("正常", text(R.id.tv_health_state));
        type(R.id.et_weight, "90");
        // 90 / 2.89 ≈ 31.14, shown as 31.1 and classed as obese.
        assertEquals("31.1", text(R.id.tv_health_count));
        assertEquals("肥胖", text(R.id.tv_health_state));

        type(R.id.et_weight, ".");
        // A weight that is not a number shows "/" instead of a BMI; an empty height then clears
        // the class to "/" as well.
        assertEquals("/", text(R.id.tv_health_count));
        type(R.id.et_height, "");
        assertEquals("/", text(R.id.tv_health_state));
    }

    @Test
    public void bmiClassesChangeAtTheirLowerBounds() {
        // Each bound belongs to the higher class: 18.49 is still class 1, while 18.5, 24 and 28
        // start classes 2, 3 and 4.
        assertEquals(1, page.classifyBmi(18.49));
        assertEquals(2, page.classifyBmi(18.5));
        assertEquals(3, page.classifyBmi(24));
        assertEquals(4, page.classifyBmi(28));
    }

    private void drag(int id, int kg) {
        SeekBar bar = activity.findViewById(id);
        // The drag is replayed through the bar's own listener: start tracking, move, stop
        // tracking, the order a finger produces.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(kg);
        listener.onStopTrackingTouch(bar);
    }

    @Test
    public void startAndTargetWeightAreSavedAndShownAgain() {
        drag(R.id.seekBar_start, 72);
        drag(R.id.seekBar_target, 60);
        // The tab is opened in a new activity, so the values shown there come from what was saved.
        activity = SportTestSupport.openTab("健康");
        assertEquals("72", text(R.id.tv_start_kg));
        assertEquals(60, ((SeekBar) activity.findViewById(R.id.seekBar_target)).getProgress());
        // Dragging to the value already saved must keep it as it was.
        drag(R.id.seekBar_start, 72);
        assertEquals(72, WeightPrefs.getStartWeight());
        assertEquals("72", text(R.id.tv_start_kg));
    }

    @Test
    public void weightsAddedInTheDiaryAppearThereAndInvalidOnesAreRefused() {
        activity.findViewById(R.id.img_weight_diary_in).performClick();
        idle();
        RecyclerView diary = activity.findViewById(R.id.rv_weight_diary);
        row(diary, 1).findViewById(com.prisavik.move.R.id.icon_weight).performClick();
        DialogFragment rowDialog = dialog(activity, "addWeight");
        EditText rowInput = rowDialog.getView().findViewById(com.prisavik.move.R.id.input_weight);
        // "00" is refused with the message that the value is wrong.
        rowInput.setText("00");
        rowDialog.getView().findViewById(com.prisavik.move.R.id.tv_determine).performClick();
        assertEquals("数值有误,请重新输入", ShadowToast.getTextOfLatestToast());
        rowInput.setText("70");
        rowDialog.getView().findViewById(com.prisavik.move.R.id.tv_determine).performClick();
        idle();
        // Today's row shows the entered weight with one decimal place.
        assertEquals("70.0", ((TextView) row(diary, 1).findViewById(com.prisavik.move.R.id.weight_text)).getText().toString());

        activity.findViewById(R.id.img_icon_edit_weight).performClick();
        DialogFragment addDialog = dialog(activity, "AddWeightDialog");
        EditText input = addDialog.getView().findViewById(R.id.et_weight_time);
        addDialog.getView().findViewById(R.id.tv_notarize).performClick();
        assertEquals("请输入体重", ShadowToast.getTextOfLatestToast());
        // An empty entry asks for a weight; 0 and 1000 are both refused as out of range.
        input.setText("0");
        addDialog.getView().findViewById(R.id.tv_notarize).performClick();
        assertEquals("数值有误,请重新输入", ShadowToast.getTextOfLatestToast());
        input.setText("1000");
        addDialog.getView().findViewById(R.id.tv_notarize).performClick();
        assertEquals("数值有误,请重新输入", ShadowToast.getTextOfLatestToast());
        input.setText("66.5");
        addDialog.getView().findViewById(R.id.tv_notarize).performClick();
        idle();
        assertEquals("66.5", ((TextView) row(diary, 1).findViewById(com.prisavik.move.R.id.weight_text)).getText().toString());
        activity.findViewById(R.id.iv_back).performClick();
        idle();
        // After going back, the health page shows the update time as MM-dd HH:mm after "更新于".
        assertTrue(text(R.id.tv_record_time).matches("更新于\\d\\d-\\d\\d \\d\\d:\\d\\d"));
    }

    @Test
    public void theDiaryShowsTodaysCountedStepsAndTheChosenMood() {
        TodayStepServiceTest.addStepCounter();
        Robolectric.buildService(TodayStepService.class).create();
        // The two counter values 3000 and 4200 give 1200 steps for today, the difference between
        // them.
        TodayStepServiceTest.feed(3000);
        TodayStepServiceTest.feed(4200);
        // A mood is stored for yesterday, so the mood of today set below must land as the latest
        // entry.
        WeightPrefs.saveMood(System.currentTimeMillis() - 86400000L, 2);
        activity.findViewById(R.id.img_weight_diary_in).performClick();
        idle();
        RecyclerView diary = activity.findViewById(R.id.rv_weight_diary);
        assertEquals("1200", ((TextView) row(diary, 1).findViewById(com.prisavik.move.R.id.count_text)).getText().toString());
        assertEquals("0.78", ((TextView) row(diary, 1).findViewById(com.prisavik.move.R.id.distance_text)).getText().toString());

        row(diary, 1).findViewById(com.prisavik.move.R.id.mood_icon).performClick();
        // The fifth list item, index 4, is stored as mood 5.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        idle();
        assertEquals("心情", ((TextView) row(diary, 1).findViewById(com.prisavik.move.R.id.tv_mood)).getText().toString());
        assertEquals(5, (int) WeightPrefs.getMoods().lastEntry().getValue());

        // Today's row reused for yesterday, which has no steps: no stats of today stay.
        RecyclerView.Adapter adapter = diary.getAdapter();
        // Today's view holder is bound to position 2, yesterday, which has no steps, so its
        // distance text must be cleared rather than left from today.
        adapter.onBindViewHolder(diary.getChildViewHolder(row(diary, 1)), 2);
        assertEquals("", ((TextView) row(diary, 1).findViewById(com.prisavik.move.R.id.distance_text)).getText().toString());
    }
}
