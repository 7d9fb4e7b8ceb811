/*
 * Drives the phone-and-password login through Robolectric. fill builds the landing screen, clicks
 * its login button and keeps the for-result request. It then starts LoginActivity from the intent
 * that click fired, types phone and password, and ticks privacy. The tests click login and poll
 * with Accounts.await, either for a started MainPageActivity or for the latest toast, then check
 * the token and login bean stored through EasySP. fill sets the center, login and request fields
 * and tearDown destroys both controllers, so every test has to call fill.
 */
package com.elrivia.desonapp.ui.login;

import static com.elrivia.desonapp.testing.Accounts.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.testing.Accounts;
import com.elrivia.desonapp.testing.Backend;
import com.elrivia.desonapp.ui.main.MainPageActivity;
import com.elrivia.desonapp.utils.EasySP;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Logging in with phone and password from the landing screen, and the input and server errors on the way. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        // Backend.get() runs before each test, ahead of building any activity; its return value is
        // dropped.
        Backend.get();
    }

    /**
     * Set only by fill; tearDown destroys both controllers, so a test that never called fill would
     * leave them null there.
     */
    private ActivityController<LoginCenterActivity> center;
    private ActivityController<LoginActivity> login;
    /**
     * The intent the landing screen started for a result; the first test hands the login screen's
     * result code back against it.
     */
    private Intent request;

    @After
    public void tearDown() {
        login.destroy();
        center.destroy();
    }

    /** Opens the login screen from the landing screen the splash leads to, and fills it in. */
    private LoginActivity fill(String mobile, String password) {
        center = Robolectric.buildActivity(LoginCenterActivity.class).setup();
        center.get().findViewById(R.id.btn_login).performClick();
        // Peeking leaves the started intent queued, so getNextStartedActivity on the next line can
        // still take it, while the peeked copy keeps the request for receiveResult.
        request = shadowOf(center.get()).peekNextStartedActivityForResult().intent;
        login = Robolectric.buildActivity(LoginActivity.class, shadowOf(center.get()).getNextStartedActivity()).setup();
        LoginActivity a = login.get();
        type(a, R.id.et_phone, mobile);
        type(a, R.id.et_password, password);
        ((CheckBox) a.findViewById(R.id.cb_privacy)).setChecked(true);
        return a;
    }

    @Test
    public void loginWithPhoneAndPasswordOpensMainPageAndClosesTheLandingScreen() throws Exception {
        String mobile = Accounts.register("pass-b1");
        LoginActivity a = fill(mobile, "pass-b1");
        a.findViewById(R.id.btn_login).performClick();

        // The login reply arrives asynchronously, so the test polls until the login screen has
        // started something rather than asserting right after the click.
        Accounts.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MainPageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        EasySP sp = EasySP.init(RuntimeEnvironment.getApplication());
        assertFalse(sp.getString("SP_KEYS__token").isEmpty());
        assertEquals(mobile, sp.getLoginBean().getUser().getMobile());

        // The landing screen is checked for finishing only after its request's result has been
        // delivered back to it.
        shadowOf(center.get()).receiveResult(request, shadowOf(a).getResultCode(), null);
        assertTrue(center.get().isFinishing());
    }

    @Test
    public void loginRefusesAnEmptyPhoneAndShowsTheServersMessageForAWrongPassword() throws Exception {
        String mobile = Accounts.register("pass-b1e");
        LoginActivity a = fill("", "pass-b1e");
        a.findViewById(R.id.btn_login).performClick();
        assertEquals(a.getString(R.string.toast_input_right_phone_number), ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife ignores a second click until the looper runs
        type(a, R.id.et_phone, mobile);
        type(a, R.id.et_password, "wrong-password");
        a.findViewById(R.id.btn_login).performClick();
        // The toast text comes from the server's reply, not a string resource, so it is compared
        // literally; then no activity may have started and the stored token must still be empty.
        Accounts.await(() -> "Incorrect mobile number or password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(EasySP.init(a).getString("SP_KEYS__token").isEmpty());
    }
}
