/*
 * Opens the new-user popup directly as a result popup of red-bag type 2, hosted by
 * BaseRedBagActivity.
 */
package com.prisavik.move.mvp.view.activity;

import android.content.Context;
import android.content.Intent;

import com.prisavik.move.mvp.view.fragment.BaseRedBagFragment;
import com.prisavik.move.mvp.view.fragment.RedBagResultFragment;

/** The new-user red bag (type 2). */
public class NewUserRedBagActivity extends BaseRedBagActivity {

    public static void startActivity(Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity.
        context.startActivity(new Intent(context, NewUserRedBagActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public BaseRedBagFragment createRedBagFragment() {
        // Starts straight at the result popup with its page id and popup name, with no unopened
        // red bag shown first.
        return RedBagResultFragment.newInstance(2L, "NewReward", "NewRewardResultPopup");
    }
}
