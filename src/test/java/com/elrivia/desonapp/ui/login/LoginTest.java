package com.elrivia.desonapp.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** B1: logging in with phone and password, and the input and server errors on the way. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        Backend.get();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @After
    public void tearDown() {
        if (controller != null) controller.destroy();
    }

    private ActivityController<LoginActivity> controller;

    private LoginActivity fill(String mobile, String password) {
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity a = controller.get();
        type(a, R.id.et_phone, mobile);
        type(a, R.id.et_password, password);
        ((CheckBox) a.findViewById(R.id.cb_privacy)).setChecked(true);
        return a;
    }

    @Test
    public void loginWithPhoneAndPasswordOpensMainPage() throws Exception {
        String mobile = Accounts.register("pass-b1");
        LoginActivity a = fill(mobile, "pass-b1");
        a.findViewById(R.id.btn_login).performClick();

        Accounts.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MainPageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        EasySP sp = EasySP.init(RuntimeEnvironment.getApplication());
        assertFalse(sp.getString("SP_KEYS__token").isEmpty());
        assertEquals(mobile, sp.getLoginBean().getUser().getMobile());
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
        Accounts.await(() -> "Incorrect mobile number or password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(EasySP.init(a).getString("SP_KEYS__token").isEmpty());
    }
}
