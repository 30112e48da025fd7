/*
 * Robolectric tests of the sport-record tab. setUp stores two runs for today through
 * SportsPresenter.sportCompletion and opens the tab titled "运动记录" on the start screen. The tests
 * switch the period with the tab list, pick a date in DateDialog through pick, and check whether
 * the record list or the empty-state image shows.
 */
package com.example.exerciseui;

import static com.example.exerciseui.SportTestSupport.dialog;
import static com.example.exerciseui.SportTestSupport.row;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.exerciseui.dialog.DateDialog;
import com.example.exerciseui.presenter.SportsPresenter;
import com.example.libmarketui.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SportRecordTest {
    private FragmentActivity activity;

    @Before
    public void setUp() {
        SportsPresenter records = new SportsPresenter(SportTestSupport.app());
        // The arguments are kind, seconds, kcal, km and image path: WalkAroundTest shows the same
        // first call as 10min, 90.00kcal and 1.50km.
        records.sportCompletion(1, 600, 90, 1.5, null);
        records.sportCompletion(2, 1200, 96, 2.0, null);
        activity = SportTestSupport.openTab("运动记录");
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    /** Picks the year at {@code yearRow} and, when it is not -1, the month at {@code monthRow}. */
    private void pick(int editButton, int yearRow, int monthRow) {
        // Opens the picker; dialog() runs the main looper first so the dialog fragment is attached
        // before it is looked up.
        view(editButton).performClick();
        DialogFragment picker = dialog(activity, "DateDialog");
        // The picker spans the screen, so its lists are wide enough to read.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, picker.getView().getRootView().getWidth());
        // row lays the list out before tapping, since a row that was never laid out has no view to
        // click.
        row((RecyclerView) picker.getView().findViewById(R.id.rv_date_year), yearRow).performClick();
        if (monthRow >= 0) {
            row((RecyclerView) picker.getView().findViewById(R.id.rv_date_month), monthRow).performClick();
        }
        picker.getView().findViewById(R.id.tv_date_determine).performClick();
    }

    @Test
    public void dayWithRunsListsThemAndAnEmptyMonthShowsTheEmptyState() {
        RecyclerView data = (RecyclerView) view(R.id.rv_sport_data);
        assertEquals(View.VISIBLE, data.getVisibility());
        assertEquals(View.GONE, view(R.id.img_record_null_data).getVisibility());
        assertEquals(2, data.getAdapter().getItemCount());
        assertEquals("快走", ((TextView) row(data, 0).findViewById(R.id.tv_sport_name)).getText().toString());

        // Row 2 of the tab list switches to the period set with the month picker; the two records
        // of today still show there.
        row((RecyclerView) view(R.id.rv_sport_record_tab), 2).performClick();
        assertEquals(View.VISIBLE, data.getVisibility());
        // Year row 0 and month row 1 give a month labelled "2月" whose list is empty, so the empty
        // image replaces the list.
        pick(R.id.img_month_edit, 0, 1);
        assertEquals("2月", ((TextView) view(R.id.tv_month_data)).getText().toString());
        assertEquals(View.VISIBLE, view(R.id.img_record_null_data).getVisibility());
        assertEquals(View.GONE, data.getVisibility());
    }

    @Test
    public void yearPickerSwitchesTheYearAndItsRecords() {
        row((RecyclerView) view(R.id.rv_sport_record_tab), 3).performClick();
        assertEquals(2, ((RecyclerView) view(R.id.rv_sport_data)).getAdapter().getItemCount());
        // The year list ends with the current year at row YEARS - 1, so row YEARS - 2 is last
        // year, which has no records.
        pick(R.id.img_year_edit, DateDialog.YEARS - 2, -1);
        int year = Calendar.getInstance().get(Calendar.YEAR) - 1;
        assertEquals(year + "年", ((TextView) view(R.id.tv_year_data)).getText().toString());
        assertEquals(View.VISIBLE, view(R.id.img_record_null_data).getVisibility());
    }
}
