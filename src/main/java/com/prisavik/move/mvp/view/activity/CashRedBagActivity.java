/*
 * Shows the cash red-bag popup in a BaseRedBagActivity and keeps RedBagManager's showing flag set
 * from onCreate until the popup closes.
 */
package com.prisavik.move.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.prisavik.move.mvp.view.fragment.BaseRedBagFragment;
import com.prisavik.move.mvp.view.fragment.CashRedBagFragment;
import com.velvolor.core.common.RedBagManager;

/** The cash red packet; while it shows, no other one opens (RedBagManager). */
public class CashRedBagActivity extends BaseRedBagActivity {

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, CashRedBagActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag is already on when the popup is created and
        // shown.
        RedBagManager.getInstance().setShowing(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public BaseRedBagFragment createRedBagFragment() {
        return CashRedBagFragment.newInstance();
    }

    @Override
    public void onRedBagClosed(boolean coinObtained) {
        // Cleared whether or not coins were obtained.
        RedBagManager.getInstance().setShowing(false);
    }
}
