/*
 * Shows each tab of MainActivity in turn: it clicks the tab, runs the main looper, prints the
 * visible texts and draws the decor view into an ARGB_8888 bitmap saved as PNG. NATIVE graphics
 * mode makes the Canvas draw real pixels, so the image shows the screen. The screens.dir system
 * property changes the output directory.
 */
package com.prisavik.move;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisavik.move.mvp.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README "Start"): Robolectric creates the manifest's MyApplication (as
 * TestMyApplication) and opens the launcher; each tab is shown in turn, its texts printed and its screen written to
 * target/screens/tab-N.png. Not a test: it asserts nothing and is left out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        ViewGroup tabs = main.findViewById(R.id.main_tabs);
        // Math.max(1, …) captures the screen once even when main_tabs has no children; the loop
        // then clicks nothing.
        for (int i = 0; i < Math.max(1, tabs.getChildCount()); i++) {
            if (i < tabs.getChildCount()) {
                tabs.getChildAt(i).performClick();
            }
            shadowOf(Looper.getMainLooper()).idle();
            View root = main.getWindow().getDecorView();
            System.out.println("== tab " + i);
            printTexts(root);
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(dir, "tab-" + i + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped along with all its children, so hidden texts are
        // never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out; the recursion visits children in layout order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
