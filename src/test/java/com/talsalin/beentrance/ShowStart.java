/*
 * Walks the app from SplashMainActivity, building and setting up one activity at each step. For
 * each screen it runs the main looper for a while, lays the window out at 480 by 800, and names
 * the PNG it saves by step number and class name. Only the first activity a screen started becomes
 * the next step, and the walk ends when a screen started none.
 */
package com.talsalin.beentrance;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Not a test: README's start command. Starts the app at its launcher against the server of api_base_url (start the
 * stand-in server first), follows each screen it opens, prints the texts on screen and writes its picture to
 * target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class ShowStart {

    @Test
    public void showStart() throws Exception {
        new File("target/screens").mkdirs();
        Activity activity = Robolectric.buildActivity(SplashMainActivity.class).setup().get();
        for (int screen = 1; activity != null; screen++) {
            // Twenty rounds of 100 ms looper time, each followed by a 50 ms real sleep, let posted
            // work and background replies arrive: 2 s of looper time and about 1 s of real time
            // per screen.
            for (int i = 0; i < 20; i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            String name = activity.getClass().getSimpleName();
            System.out.println("== screen " + screen + ": " + name);
            View root = activity.getWindow().getDecorView();
            // The decor view is measured and laid out exactly at the 480 by 800 of the config
            // qualifiers, so that the drawing and the visibility checks in printTexts work on real
            // sizes.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            printTexts(root);
            Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            File file = new File("target/screens", screen + "-" + name + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   picture: " + file);
            // next is taken before the drain; getNextStartedActivity removes each intent it
            // returns, so after the loop the queue is empty.
            Intent next = shadowOf(activity).getNextStartedActivity();
            while (shadowOf(activity).getNextStartedActivity() != null) {
                // the screen's later starts of the same step are not followed twice
            }
            // The next screen is built from the intent's component class name, and the intent
            // itself is passed on so that its extras reach the new activity.
            activity = next == null ? null
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE or has no part on screen is skipped along with its whole
        // subtree.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Only TextViews with some text are printed; empty ones are passed over.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
