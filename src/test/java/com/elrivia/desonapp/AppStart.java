/*
 * Walks the app from its launcher screen through each screen it opens in turn. It runs under
 * Robolectric against the Backend, a StubLamp and a StubScreen started with the default password.
 * At each step it lets the main looper run two seconds of virtual time, saves the window and any
 * showing dialog as PNG files, and taps the dialog's confirm button. It then builds whichever
 * activity the current one started. save renders a view off-screen at a fixed 720-pixel width.
 */
package com.elrivia.desonapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.elrivia.desonapp.testing.Backend;
import com.elrivia.desonapp.testing.Screens;
import com.elrivia.desonapp.ui.login.WelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stub.lamp.StubLamp;
import stub.screen.StubScreen;

/**
 * The start command (README): starts the stand-ins on 127.0.0.1, launches the launcher activity,
 * runs the main looper past the splash, accepts the first-start consent, follows each started
 * activity, prints it and saves a PNG of each screen under target/screens/.
 * Not a test: surefire runs it only when named, -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Backend.get();
        StubLamp lamp = new StubLamp();
        lamp.start();
        StubScreen screen = Screens.start(Screens.DEFAULT_PASSWORD);
        File dir = new File("target/screens");
        dir.mkdirs();
        Activity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Stops when a screen starts no further activity, or after ten screens, so the run stays
        // bounded if screens hand off in a cycle.
        for (int step = 1; activity != null && step <= 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            System.out.println("activity " + step + ": " + activity.getClass().getName());
            save(activity.getWindow().getDecorView(), new File(dir, step + "-" + activity.getClass().getSimpleName() + ".png"));
            // getLatestDialog can still return a dialog from an earlier step that is already
            // dismissed. The isShowing check skips that dialog.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                save(dialog.getWindow().getDecorView(), new File(dir, step + "-dialog.png"));
                View confirm = dialog.findViewById(R.id.btn_confirm);
                if (confirm != null) {
                    confirm.performClick();
                    // Runs the work posted by the confirm click, which can start the next activity
                    // before it is read below.
                    shadowOf(Looper.getMainLooper()).idle();
                }
            }
            // getNextStartedActivity consumes the recorded intent. The next activity is built from
            // its component class name with that same intent, so extras reach it.
            Intent next = shadowOf(activity).getNextStartedActivity();
            activity = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        lamp.stop();
        screen.stop();
    }

    private static void save(View view, File file) throws Exception {
        // Width is fixed at exactly 720 px, and height may grow up to 1280 px, so a short dialog
        // yields a short image, for example 720 by 400.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Math.max(1, …) keeps createBitmap from getting a zero size, which it rejects, when a
        // view measures empty.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screen saved: " + file);
    }
}
