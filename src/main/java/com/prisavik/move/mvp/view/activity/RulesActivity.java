/*
 * Shows a static rules layout whose back control closes the screen.
 */
package com.prisavik.move.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.prisavik.move.R;

/**
 * The shake activity's rules page.
 */
public class RulesActivity extends AppCompatActivity {

    /**
     * Needs an Activity, not any Context, because no NEW_TASK flag is added.
     */
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, RulesActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rules);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
