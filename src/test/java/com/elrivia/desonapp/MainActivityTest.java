/*
 * Drives MainActivity's brightness and send buttons against a StubScreen server and checks what
 * that server received. Each test starts its own screen with a chosen password and stores it in
 * the field. The After method stops it even when the test fails. await waits until a condition
 * holds, so replies that arrive on other threads can land first.
 */
package com.elrivia.desonapp;

import static com.elrivia.desonapp.testing.Accounts.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.SeekBar;

import com.elrivia.desonapp.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import stub.screen.StubScreen;

/** The debug screen logs in to the screen and sets its brightness (searching first when it has not). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private StubScreen screen;

    /**
     * Builds a fresh activity each time. The second send in the password test therefore proves the
     * credentials come from storage and not from an earlier activity.
     */
    private MainActivity send() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btn_send).performClick();
        return activity;
    }

    @After
    public void stopScreen() {
        if (screen != null) screen.stop();
    }

    @Test
    public void brightnessBeforeAnySearchFindsTheScreenAndReachesIt() throws Exception {
        screen = Screens.start(Screens.DEFAULT_PASSWORD);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SeekBar seekBar = activity.findViewById(R.id.seekBar);
        // The screen later reports 40f, so the seek bar progress reaches it unscaled.
        seekBar.setProgress(40);
        activity.findViewById(R.id.btn_change_brightness).performClick();

        // The brightness is null until a value has been received. No search was run first, so this
        // also covers finding the screen.
        await(() -> screen.getBrightness() != null);
        assertEquals(40f, screen.getBrightness(), 0f);

        // the first value is sent once: a later search leaves the second value in place
        seekBar.setProgress(60);
        activity.findViewById(R.id.btn_change_brightness).performClick();
        await(() -> screen.getBrightness() == 60f);
        activity.findViewById(R.id.btn_send).performClick();
        await(() -> ShadowLog.getLogsForTag("progress").stream().filter(l -> l.msg.equals("CREATE_PROGRAM")).count() == 2);
        // Pumps the main looper in real time for one second. Any late reply, such as a repeat of
        // the value 40, would land before the final check that 60 is still in place.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(60f, screen.getBrightness(), 0f);
    }

    @Test
    public void wrongPasswordAsksForCredentialsWhichAreThenKept() throws Exception {
        screen = Screens.start("another-password");
        send();
        // Waits for a dialog that has a password field, so that any other dialog does not count.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_password) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_account)).setText("admin");
        ((EditText) dialog.findViewById(R.id.et_password)).setText("another-password");
        dialog.findViewById(R.id.btn_confirm).performClick();

        // getLogins records every login attempt. Entry 0 is the refused first attempt and entry 1
        // is the retry with the typed password.
        await(() -> screen.getLogins().size() == 2);
        assertEquals("another-password", screen.getLogins().get(1).get("password").getAsString());

        // the accepted credentials are stored for this screen and used by the next run
        send();
        // A third attempt by a new activity that carries the password typed earlier shows it was
        // kept.
        await(() -> screen.getLogins().size() == 3);
        assertEquals("another-password", screen.getLogins().get(2).get("password").getAsString());
    }
}
