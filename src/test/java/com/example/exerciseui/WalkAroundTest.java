/*
 * Robolectric tests of the "运动" tab's WalkAroundFragment. setUp stores one run for today and opens
 * the tab. One test checks the day's totals, the weight entry and the two seven-value charts. The
 * other goes through the target screen, with preset and custom targets, to the intent that starts
 * RunningActivity. The charts are read from the fragment's public fields.
 */
package com.example.exerciseui;

import static com.example.exerciseui.SportTestSupport.dialog;
import static com.example.exerciseui.SportTestSupport.idle;
import static com.example.exerciseui.SportTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.exerciseui.activity.RunningActivity;
import com.example.exerciseui.presenter.SportsPresenter;
import com.prisavik.move.R;
import com.prisavik.move.mvp.view.fragment.WalkAroundFragment;
import com.velvolor.app.adcore.WeightPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WalkAroundTest {
    private FragmentActivity activity;
    private WalkAroundFragment page;

    @Before
    public void setUp() {
        // One run of 600 s, 90 kcal and 1.5 km, shown as 10min, 90.00kcal and 1.50km.
        new SportsPresenter(SportTestSupport.app()).sportCompletion(1, 600, 90, 1.5, null);
        activity = SportTestSupport.openTab("运动");
        page = SportTestSupport.page(activity, WalkAroundFragment.class);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTodaysStoredSportAndTakesAWeight() {
        assertEquals("90.00kcal", text(R.id.mTvCalorie));
        assertEquals("10min", text(R.id.tvTimeCount));
        assertEquals("1.50km", text(R.id.tvKmCount));
        // Index 6, the last of the chart's values, holds today's total.
        assertEquals(90f, page.mCaloriesCharts.getValues()[6], 0.01);

        activity.findViewById(R.id.mSureWeight).performClick();
        // An empty weight shows a toast asking for one, and nothing is saved.
        assertEquals("请输入体重", ShadowToast.getTextOfLatestToast());
        assertTrue(WeightPrefs.getWeights().isEmpty());
        // Lets the toast and any posted work finish before the valid entry.
        idle();

        ((EditText) activity.findViewById(R.id.mEtWeight)).setText("65.5");
        activity.findViewById(R.id.mSureWeight).performClick();
        assertEquals(65.5f, page.mWeightCharts.getValues()[6], 0.01);
        assertEquals(1, WeightPrefs.getWeights().size());
    }

    @Test
    public void goPicksATargetByTabOrCustomEntryAndStartsTheRun() {
        activity.findViewById(R.id.ivGo).performClick();
        idle();
        RecyclerView tabs = activity.findViewById(R.id.rv_sport_record_tab);
        // Tab row 1 selects the time target, and value row 2 in it is one hour.
        row(tabs, 1).performClick();
        row((RecyclerView) activity.findViewById(R.id.rv_target_value_list), 2).performClick();
        assertEquals("01:00:00", text(R.id.tv_target_value));

        activity.findViewById(R.id.img_custom).performClick();
        DialogFragment custom = dialog(activity, "SportTargetDialog");
        EditText entry = custom.getView().findViewById(R.id.et_target_time);
        // An unreasonably large number is refused with a toast, and the dialog stays open for a
        // new entry.
        entry.setText("99999999999");
        custom.getView().findViewById(R.id.tv_notarize).performClick();
        assertEquals("请输入正确目标时间", ShadowToast.getTextOfLatestToast());
        assertTrue(custom.isAdded());
        entry.setText("45");
        custom.getView().findViewById(R.id.tv_notarize).performClick();
        // 45 minutes shows as 00:45:00.
        assertEquals("00:45:00", text(R.id.tv_target_value));
        row(tabs, 0).performClick(); // away and back: the custom target stays the one confirmed
        row(tabs, 1).performClick();
        // Leaving the tab and coming back keeps the confirmed custom target rather than a preset.
        assertEquals("00:45:00", text(R.id.tv_target_value));

        activity.findViewById(R.id.ll_bottom_btn).performClick();
        Intent run = shadowOf(activity).getNextStartedActivity();
        assertNotNull(run);
        assertEquals(RunningActivity.class.getName(), run.getComponent().getClassName());
        // 45 minutes arrives as 2700 seconds with target type 1.
        assertEquals(2700, run.getDoubleExtra("targetValue", 0), 0.001);
        assertEquals(1, run.getIntExtra("targetType", -1));
    }
}
