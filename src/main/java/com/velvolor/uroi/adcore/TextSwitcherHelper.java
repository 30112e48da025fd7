/*
 * A main-looper Handler runs one Runnable that reposts itself. Each tick fetches withdrawal
 * amounts from CoinRecordManager, shows the next one and schedules itself 3 s later. The
 * constructor installs the view factory, so construct the helper first, then call start(), and
 * call stop() when the screen goes away.
 */
package com.velvolor.uroi.adcore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.prisavik.move.R;
import com.prisavik.move.bean.enumlation.CoinRecordFromWhere;
import com.velvolor.sdk.adcore.CoinRecordManager;

import java.util.List;

/**
 * Rolls the withdrawal tips through a TextSwitcher, one every 3 s, each line padded by the given
 * left, top, right and bottom dp. The tips are the latest withdrawal records' amounts, e.g. "0.3元".
 */
public class TextSwitcherHelper {
    private static final long INTERVAL_MS = 3000;

    private final Context context;
    private final TextSwitcher switcher;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Not reset by start(), so a restarted rotation resumes where it stopped.
     */
    private int index;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            List<Integer> amounts = CoinRecordManager.get(context).getCoins(CoinRecordFromWhere.FROM_GET_MONEY.name, 10);
            // An empty list leaves the current text as it is, but the next tick is still
            // scheduled.
            if (!amounts.isEmpty()) {
                // Cycles through the list: with 3 amounts, ticks 0 to 3 show items 0, 1, 2 and 0
                // again. An amount of 3000 becomes 0.3 before formatting.
                int amount = amounts.get(index++ % amounts.size());
                switcher.setText(context.getString(R.string.string_money, AccountStore.MONEY_FORMAT.format(amount / 10000f)));
            }
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public TextSwitcherHelper(Context context, TextSwitcher switcher, int left, int top, int right, int bottom) {
        this.context = context;
        this.switcher = switcher;
        // The TextSwitcher calls this factory for each child view it needs, so every view gets the
        // same centring and padding.
        switcher.setFactory(() -> {
            TextView view = new TextView(context);
            view.setGravity(Gravity.CENTER);
            view.setPadding(DensityUtils.dp2px(context, left), DensityUtils.dp2px(context, top),
                    DensityUtils.dp2px(context, right), DensityUtils.dp2px(context, bottom));
            return view;
        });
    }

    public void start() {
        // Removing any pending tick first keeps a second start() from running two chains at once.
        stop();
        handler.post(next);
    }

    public void stop() {
        handler.removeCallbacks(next);
    }
}
