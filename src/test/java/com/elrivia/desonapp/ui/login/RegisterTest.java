/*
 * Covers the register screen in its two uses, new account and password reset. Each is opened by
 * clicking a link on a freshly built LoginActivity and building RegisterActivity from the intent
 * that click started. fillRegistration types the phone, asks for an SMS code and polls
 * BackendServer.lastSmsCode until the backend holds one for that phone. It then picks a user type
 * in a dialog, types matching passwords and ticks privacy. Success is judged by a started
 * MainPageActivity, a stored token, or Accounts.login answering code 1 for the chosen password.
 */
package com.elrivia.desonapp.ui.login;

import static com.elrivia.desonapp.testing.Accounts.await;
import static com.elrivia.desonapp.testing.Accounts.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.testing.Accounts;
import com.elrivia.desonapp.testing.Backend;
import com.elrivia.desonapp.ui.login.register.RegisterActivity;
import com.elrivia.desonapp.ui.main.MainPageActivity;
import com.elrivia.desonapp.utils.EasySP;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

/** Registering with an SMS code and resetting a forgotten password, both reached from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Every controller built goes here in build order, so tearDown destroys all of them even when
     * an assertion fails partway through a test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        Backend.get();
    }

    @After
    public void tearDown() {
        opened.forEach(ActivityController::destroy);
    }

    /** Opens the register screen the way the login screen's link does. */
    private RegisterActivity openFromLogin(int linkId) {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        opened.add(login);
        login.get().findViewById(linkId).performClick();
        Intent intent = shadowOf(login.get()).getNextStartedActivity();
        ActivityController<RegisterActivity> register = Robolectric.buildActivity(RegisterActivity.class, intent).setup();
        opened.add(register);
        return register.get();
    }

    /** Phone, SMS code from the stand-in, personal user type, password twice, privacy ticked. */
    private static void fillRegistration(RegisterActivity a, String mobile) throws InterruptedException {
        type(a, R.id.et_phone, mobile);
        a.findViewById(R.id.tv_ver_code).performClick();
        // The code is sent asynchronously; typing lastSmsCode before the backend has one for this
        // phone would type null.
        await(() -> BackendServer.lastSmsCode(mobile) != null);
        type(a, R.id.et_ver_code, BackendServer.lastSmsCode(mobile));
        a.findViewById(R.id.tv_user_type).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_container)).getChildAt(2).performClick();
        type(a, R.id.et_password, "pass-b2");
        type(a, R.id.et_password2, "pass-b2");
        ((CheckBox) a.findViewById(R.id.cb_privacy)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife ignores the next click until the looper runs
    }

    @Test
    public void registeringWithTheSmsCodeOpensMainPage() throws Exception {
        RegisterActivity a = openFromLogin(R.id.tv_to_register);
        String mobile = Accounts.newMobile();
        fillRegistration(a, mobile);
        a.findViewById(R.id.btn_register).performClick();

        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MainPageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(EasySP.init(a).getString("SP_KEYS__token").isEmpty());
        // A direct login with the registered password is expected to answer code 1, checking the
        // backend side beyond the locally stored token.
        assertEquals(1, (int) Accounts.login(mobile, "pass-b2").getCode());
    }

    @Test
    public void aHalfFilledServiceAccountStopsRegistration() throws Exception {
        RegisterActivity a = openFromLogin(R.id.tv_to_register);
        fillRegistration(a, Accounts.newMobile());
        // Only the sale account field of the service account section is typed on top of an
        // otherwise complete registration.
        type(a, R.id.et_sale_account, "SV1001");
        a.findViewById(R.id.btn_register).performClick();

        // The tip is asserted right after the click, with no waiting.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_service_info_tip).getVisibility());
        // One second of wall time plus a drained main looper gives any request the click might
        // have sent time to start a screen before the test asserts that none started.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(EasySP.init(a).getString("SP_KEYS__token").isEmpty());
    }

    @Test
    public void resettingAForgottenPasswordClosesTheScreenAndTheNewPasswordWorks() throws Exception {
        String mobile = Accounts.register("pass-b3");
        // The same RegisterActivity is reached through the forget-password link, and this test
        // fills it without choosing a user type or ticking privacy.
        RegisterActivity a = openFromLogin(R.id.tv_forget_password);
        type(a, R.id.et_phone, mobile);
        a.findViewById(R.id.tv_ver_code).performClick();
        // Here the test waits for the sent toast rather than for the code itself, then reads
        // lastSmsCode once.
        await(() -> "Verification code sent".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.et_ver_code, BackendServer.lastSmsCode(mobile));
        type(a, R.id.et_password, "pass-b3-new");
        type(a, R.id.et_password2, "pass-b3-new");
        a.findViewById(R.id.btn_register).performClick();

        // A reset finishes the screen instead of opening the main page, so the test waits on
        // isFinishing and then logs in with the new password, expecting code 1.
        await(a::isFinishing);
        assertEquals(1, (int) Accounts.login(mobile, "pass-b3-new").getCode());
    }
}
