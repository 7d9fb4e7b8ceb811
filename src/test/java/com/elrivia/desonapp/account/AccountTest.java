/*
 * Exercises the account screens end to end under Robolectric against the Backend server: sign-out,
 * an expired token, password change, phone change, account removal and binding a service account.
 * Accounts helpers create a logged-in user with a given password, type into fields, wait for
 * conditions and open the activity a screen has just started. BackendServer.lastSmsCode supplies
 * the verification code the server last issued for a number. The activities are built one by one,
 * so where a flow ends with a result, the child's result code is handed to the parent by hand.
 */
package com.elrivia.desonapp.account;

import static com.elrivia.desonapp.testing.Accounts.await;
import static com.elrivia.desonapp.testing.Accounts.next;
import static com.elrivia.desonapp.testing.Accounts.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.testing.Accounts;
import com.elrivia.desonapp.testing.Backend;
import com.elrivia.desonapp.ui.login.LoginActivity;
import com.elrivia.desonapp.ui.main.personal_center.setting.AddServiceInfoActivity;
import com.elrivia.desonapp.ui.main.personal_center.setting.ChangePasswordActivity;
import com.elrivia.desonapp.ui.main.personal_center.setting.SettingActivity;
import com.elrivia.desonapp.ui.main.personal_center.userinfo.ChangeMobileActivity1;
import com.elrivia.desonapp.ui.main.personal_center.userinfo.ChangeMobileActivity2;
import com.elrivia.desonapp.ui.main.personal_center.userinfo.UserInfoActivity;
import com.elrivia.desonapp.utils.EasySP;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

/** Logging out, session expiry, password and phone changes, removing the account, the service account. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Used both to see activities started from any context and to read the app's EasySP
     * preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Ensures the Backend server is available before any screen sends a request.
        Backend.get();
    }

    /** The logout broadcast finished the screens, blanked the token and opened the login screen. */
    private void assertBackOnLogin(Activity screen) {
        // Runs queued main-thread work first, so the logout handling and the activity start it
        // causes are recorded before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertTrue(EasySP.init(app).getString("SP_KEYS__token").isEmpty());
    }

    private static void awaitToast(String text) throws InterruptedException {
        // Compares with text.equals, so a null latest toast simply keeps waiting instead of
        // throwing.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private void confirmDialog() {
        // Relies on the dialog showing synchronously on the earlier click, so the latest dialog is
        // the confirmation. Clicking any other dialog would fail on a missing btn_confirm.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void signingOutAfterConfirmingReturnsToLogin() throws Exception {
        Accounts.loggedIn("pass-b8");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.btn_sign_out).performClick();
        confirmDialog();
        assertBackOnLogin(settings);
    }

    @Test
    public void anExpiredTokenSendsTheUserBackToLogin() throws Exception {
        // No account is logged in here. The screen only has a token the server rejects, which must
        // lead back to login as soon as a request is made.
        EasySP.init(app).putString("SP_KEYS__token", "expired-token");
        AddServiceInfoActivity screen = Robolectric.buildActivity(AddServiceInfoActivity.class).setup().get();
        type(screen, R.id.et_account, "SV1001");
        type(screen, R.id.et_password, "service1001");
        screen.findViewById(R.id.btn_confirm).performClick();
        await(screen::isFinishing);
        assertBackOnLogin(screen);
    }

    @Test
    public void changingThePasswordLogsOutAndTheNewPasswordWorks() throws Exception {
        String mobile = Accounts.loggedIn("pass-b10");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_change_password).performClick();
        // Peeking does not consume the request, so next can still open it. The intent is kept to
        // feed the result back later.
        Intent request = shadowOf(settings).peekNextStartedActivityForResult().intent;
        Activity change = next(settings, ChangePasswordActivity.class);
        type(change, R.id.et_mobile, mobile);
        change.findViewById(R.id.tv_get_captcha).performClick();
        awaitToast("Verification code sent");
        type(change, R.id.et_captcha, BackendServer.lastSmsCode(mobile));
        type(change, R.id.et_password, "pass-b10-new");
        type(change, R.id.et_password_again, "pass-b10-new");
        change.findViewById(R.id.btn_submit).performClick();
        awaitToast(change.getString(R.string.toast_after_change_password));
        // Advances 600 ms of virtual time so work the change screen posts after its toast runs
        // before its result code is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        shadowOf(settings).receiveResult(request, shadowOf(change).getResultCode(), null);
        assertBackOnLogin(settings);
        // Code 1 means a login succeeded and 0 that it was refused: the new password works and the
        // old one no longer does.
        assertEquals(1, (int) Accounts.login(mobile, "pass-b10-new").getCode());
        assertEquals(0, (int) Accounts.login(mobile, "pass-b10").getCode());
    }

    @Test
    public void changingTheBoundPhoneReturnsTheNewNumber() throws Exception {
        String mobile = Accounts.loggedIn("pass-b11");
        String newMobile = Accounts.newMobile();
        ChangeMobileActivity1 step1 = Robolectric.buildActivity(ChangeMobileActivity1.class,
                new Intent(app, ChangeMobileActivity1.class).putExtra("VIEW_KEYS_6", mobile)).setup().get();
        step1.findViewById(R.id.tv_get_captcha).performClick();
        awaitToast("Verification code sent");
        ((EditText) step1.findViewById(R.id.ver_code_view).findViewById(R.id.et)).setText(BackendServer.lastSmsCode(mobile));
        step1.findViewById(R.id.btn_next).performClick();
        // Step 2 opens only after the server has checked the code, so this waits for the start
        // instead of reading it at once.
        await(() -> shadowOf(step1).peekNextStartedActivityForResult() != null);
        Intent request = shadowOf(step1).peekNextStartedActivityForResult().intent;

        ChangeMobileActivity2 step2 = next(step1, ChangeMobileActivity2.class);
        type(step2, R.id.et_mobile, newMobile);
        // Step 1 already showed the same "Verification code sent" text. Without the reset,
        // awaitToast would pass before step 2's request returns.
        ShadowToast.reset();
        step2.findViewById(R.id.tv_get_captcha).performClick();
        awaitToast("Verification code sent");
        type(step2, R.id.et_captcha, BackendServer.lastSmsCode(newMobile));
        step2.findViewById(R.id.btn_submit).performClick();
        awaitToast("Mobile number changed");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        // Hands step 2's code and data to step 1. Step 1 must finish and pass the new number on in
        // VIEW_KEYS_31.
        shadowOf(step1).receiveResult(request, shadowOf(step2).getResultCode(), shadowOf(step2).getResultIntent());
        assertTrue(step1.isFinishing());
        assertEquals(newMobile, shadowOf(step1).getResultIntent().getStringExtra("VIEW_KEYS_31"));
        assertEquals(1, (int) Accounts.login(newMobile, "pass-b11").getCode());
    }

    @Test
    public void removingTheAccountLogsOutForGood() throws Exception {
        String mobile = Accounts.loggedIn("pass-b12");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_remove_account).performClick();
        confirmDialog();
        await(settings::isFinishing);
        assertBackOnLogin(settings);
        // After removal the same credentials are refused with code 0.
        assertEquals(0, (int) Accounts.login(mobile, "pass-b12").getCode());
    }

    @Test
    public void bindingTheServiceAccountNeedsBothFieldsAndTheRightPassword() throws Exception {
        Accounts.loggedIn("pass-b13");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.findViewById(R.id.rl_service_info).performClick();
        AddServiceInfoActivity screen = next(info, AddServiceInfoActivity.class);
        type(screen, R.id.et_account, "SV1001");
        screen.findViewById(R.id.btn_confirm).performClick();
        // An empty password is caught on the screen: the tip toast is already there with no wait
        // and no request.
        assertEquals(screen.getString(R.string.service_info_tip), ShadowToast.getTextOfLatestToast());

        type(screen, R.id.et_password, "wrong");
        screen.findViewById(R.id.btn_confirm).performClick();
        awaitToast("Incorrect service account or password");
        // A wrong password keeps the screen open. Only the correct one below finishes it.
        assertFalse(screen.isFinishing());

        type(screen, R.id.et_password, "service1001");
        screen.findViewById(R.id.btn_confirm).performClick();
        await(screen::isFinishing);
        assertEquals("Service account bound", ShadowToast.getTextOfLatestToast());
    }
}
