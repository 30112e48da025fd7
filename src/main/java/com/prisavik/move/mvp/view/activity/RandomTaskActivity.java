/*
 * Marks the random task done or only closes, depending on the isTomorrow extra. startActivity
 * writes the flag and onCreate reads it once to choose the button's text and click action.
 */
package com.prisavik.move.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Button;

import com.prisavik.move.R;
import com.prisavik.move.bean.event.EventRandomExtraFinish;
import com.velvolor.uroi.adcore.CacheStore;
import com.velvolor.uroi.adcore.EventPoster;

/**
 * The random task: finishing it records today as its completion day, so the random amount can be
 * drawn and withdrawn from tomorrow on. Opened with isTomorrow set, it only says to come back
 * tomorrow.
 */
public class RandomTaskActivity extends FragmentActivity {

    public static void startActivity(Context context, boolean isTomorrow) {
        Intent intent = new Intent(context, RandomTaskActivity.class);
        intent.putExtra("isTomorrow", isTomorrow);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_random_task);
        Button button = findViewById(R.id.btn_random_task);
        // A missing extra reads as false, so a plain start shows the completion button. The early
        // return means the completion listener is never set in the tomorrow case.
        if (getIntent().getBooleanExtra("isTomorrow", false)) {
            button.setText("明天领取");
            button.setOnClickListener(v -> finish());
            return;
        }
        button.setText("完成任务立即提现");
        button.setOnClickListener(v -> {
            // All three CacheStore writes come before the event is posted, so a handler of
            // EventRandomExtraFinish that reads CacheStore already finds the task recorded.
            CacheStore.setCompleteRandomTask(true);
            CacheStore.setCompleteTaskAndModifyCopy(true);
            CacheStore.recordCompleteRandomTaskTime();
            EventPoster.getDefault().post(new EventRandomExtraFinish());
            finish();
        });
    }
}
