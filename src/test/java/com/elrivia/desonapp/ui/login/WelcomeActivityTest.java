/*
 * Checks the splash screen's two start paths, chosen by the IS_INIT flag kept in EasySP. With the
 * flag unset, setup and an idle main looper show a consent dialog. Its confirm button sets the
 * flag, starts LoginCenterActivity and finishes the splash, while cancel finishes the splash
 * without starting anything or setting the flag. With the flag already set no dialog appears, and
 * the splash moves to login on its own once the clock advances.
 */
package com.elrivia.desonapp.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.utils.EasySP;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The splash routes through the consent dialog on a first start, straight to login later. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private Dialog startAndGetDialog(ActivityController<WelcomeActivity> controller) {
        controller.setup();
        // The dialog is looked up only after the main looper is drained, since it may be shown
        // from posted work.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void firstStartAsksConsentThenConfirmingOpensLogin() {
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class);
        Dialog dialog = startAndGetDialog(controller);
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btn_confirm).performClick();

        assertTrue(EasySP.init(RuntimeEnvironment.getApplication()).getBoolean(WelcomeActivity.IS_INIT, false));
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(LoginCenterActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void decliningConsentClosesTheApp() {
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class);
        startAndGetDialog(controller).findViewById(R.id.btn_cancel).performClick();

        assertTrue(controller.get().isFinishing());
        assertEquals(null, shadowOf(controller.get()).getNextStartedActivity());
        // Declining leaves the flag unset, so a later start would show the consent dialog again.
        assertTrue(!EasySP.init(RuntimeEnvironment.getApplication()).getBoolean(WelcomeActivity.IS_INIT, false));
    }

    @Test
    public void laterStartWithoutTokenGoesStraightToLogin() {
        // Marks consent as already given before the splash is built.
        EasySP.init(RuntimeEnvironment.getApplication()).put(WelcomeActivity.IS_INIT, true);
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        // With the flag set no dialog was created in this test, so the latest dialog is null.
        assertEquals(null, ShadowDialog.getLatestDialog());

        // The move to login happens only after the clock is advanced 1.6 s; the next started
        // activity is read after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));

        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(LoginCenterActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }
}
