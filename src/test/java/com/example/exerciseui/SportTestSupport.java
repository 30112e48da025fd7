/*
 * Static helpers the sport tests share for opening a tab of MainActivity, finding a fragment,
 * looking up a shown dialog and tapping a RecyclerView row. Each helper that reads views after a
 * click runs the main looper first, so posted work and pending fragment transactions are done
 * before the lookup.
 */
package com.example.exerciseui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import android.view.ViewGroup;
import android.widget.TextView;

import com.prisavik.move.R;
import com.prisavik.move.mvp.view.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared steps of the sport tests: a fresh app, a tab of the start screen, list rows tapped. */
public class SportTestSupport {

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The app's start screen with its tab {@code title} selected. */
    public static FragmentActivity openTab(String title) {
        // setup() creates, starts and resumes the start screen, and every child of main_tabs is
        // taken to be a TextView.
        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = activity.findViewById(R.id.main_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (title.equals(((TextView) tabs.getChildAt(i)).getText().toString())) {
                // Every tab whose text matches is clicked; a title with no match leaves the
                // default tab selected.
                tabs.getChildAt(i).performClick();
            }
        }
        idle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        // Returns the first fragment of the requested type, or null when none is attached.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        return null;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static DialogFragment dialog(FragmentActivity activity, String tag) {
        // Runs the main looper first, because show() commits its transaction asynchronously and
        // the tag is not found before that.
        idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Lays the list out and taps its row {@code position}. */
    public static View row(RecyclerView list, int position) {
        // An exact width of 1080 and at most 4000 in height makes the list bind and place the rows
        // that fit. findViewHolderForAdapterPosition returns null for a row that was not laid out,
        // and this line then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
