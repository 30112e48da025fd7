/*
 * Tests AdContainer inflated from ad_native_container with a null parent. JUnit builds a new test
 * object for each test, so every test gets a fresh activity and container. The first test loads a
 * native ad through AMngC.load and passes the key it returns to loadFromIntent, then checks the
 * filled views and the show and click callbacks. The second test drives loadImage with an
 * unreachable file and waits for the ready callback.
 */
package com.velvolor.uroi.adcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisavik.move.R;
import com.ui.o.AMngC;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdContainerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final AdContainer container =
            new AdContainer(activity, activity.getResources().getLayout(R.layout.ad_native_container), null);

    @Test
    public void fillsTheAdHandedInByIntentAndReportsShowOnceAndClicks() {
        // Single-element arrays act as counters, since the anonymous listener can only capture
        // effectively final locals.
        final int[] shows = {0};
        final int[] clicks = {0};
        String key = AMngC.load(activity, "unit-1", AMngC.NATIVE, new AMngC.Listener() {
            @Override
            public void onShow() {
                shows[0]++;
            }

            @Override
            public void onClick() {
                clicks[0]++;
            }
        });
        // Every extra name AdContainer reads is hidden (StringDecryptor.decrypt("")), so all of
        // them read the one extra "".
        assertTrue(container.loadFromIntent(new Intent().putExtra("", key)));

        // The loaded ad echoes its key into the title, description and button text.
        assertEquals(key, container.titleView.getText().toString());
        assertEquals(key, container.descView.getText().toString());
        assertEquals(key, ((TextView) container.downloadButton).getText().toString());
        assertNotNull(container.imageView.getDrawable());
        assertNotNull(container.iconView.getDrawable());
        assertEquals(0, shows[0]);

        // The root is attached to the activity first; a single reportShow then gives exactly one
        // onShow.
        activity.setContentView(container.getRootView());
        container.reportShow();
        assertEquals(1, shows[0]);

        container.downloadButton.performClick();
        // Clicks on both the button and the image are reported, giving 2.
        container.imageView.performClick();
        assertEquals(2, clicks[0]);
    }

    @Test
    public void failedImageIsRetriedThenReportedNotReady() throws InterruptedException {
        // null means no answer yet; the loop below waits until the callback sets true or false.
        final Boolean[] ready = {null};
        container.imageCallback = new AdContainer.ImageCallback() {
            @Override
            public void onImageReady(ImageView imageView, boolean ok) {
                ready[0] = ok;
            }
        };
        ImageView view = new ImageView(activity);
        // Gives the target a 100 by 100 size before the load.
        view.layout(0, 0, 100, 100);
        container.loadImage("file:///missing/ad.png", view, ImageView.ScaleType.CENTER_CROP, true, 0, 0);

        // Only the fourth attempt, after three failed loads, gives up through the callback.
        for (int i = 0; i < 500 && ready[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse(ready[0]);
    }
}
