/*
 * Tests app start and the main page. Each activity opened through open is kept and destroyed after
 * the test, and Backend requests are cancelled. The tests cover the consent dialog's agreement
 * link and the switch to Chinese that recreates LoginActivity. They also cover the start-page
 * pictures loaded by GifManagerService and, with a stored token, the move to MainPageActivity. Two
 * more tests check that main-page tabs are hidden and shown, not replaced, and that a connectivity
 * broadcast shows a toast.
 */
package com.elrivia.desonapp.ui.login;

import static com.elrivia.desonapp.testing.Accounts.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.testing.Accounts;
import com.elrivia.desonapp.testing.Backend;
import com.elrivia.desonapp.ui.login.register.AgreementActivity;
import com.elrivia.desonapp.ui.main.GifManagerService;
import com.elrivia.desonapp.ui.main.MainPageActivity;
import com.elrivia.desonapp.ui.main.dfans.DfansFragment;
import com.elrivia.desonapp.ui.main.personal_center.PersonalCenterFragment;
import com.elrivia.desonapp.utils.ActivityCollector;
import com.elrivia.desonapp.utils.EasySP;
import com.elrivia.desonapp.utils.LanguageUtil;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start when logged in, agreement texts, language switch, start-page pictures, connectivity toast, the main page's tabs. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers for activities opened through open; tearDown destroys every one.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        // Runs before each test; Backend.get() is called first in each.
        Backend.get();
    }

    @After
    public void tearDown() {
        // Pending requests are cancelled before the activities are destroyed.
        Backend.cancelRequests();
        opened.forEach(ActivityController::destroy);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs the activity through create, start, resume and visible, so views can be
        // found and clicked at once.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @Test
    public void agreementLinkInTheConsentDialogShowsTheServersText() throws Exception {
        WelcomeActivity welcome = open(WelcomeActivity.class, null);
        // Lets posted main-thread work run, so the consent dialog is showing before its link is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_user_agreement).performClick();

        AgreementActivity page = open(AgreementActivity.class, shadowOf(welcome).getNextStartedActivity());
        TextView text = page.findViewById(R.id.tv_agreement);
        // The text is awaited because it arrives from the server, not from resources.
        await(() -> text.getText().toString().startsWith("User Agreement"));
    }

    @Test
    public void switchingTheLanguageReopensOpenScreensInIt() {
        ActivityCollector.finishAll(); // screens other tests left open are not reopened
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        opened.add(controller);
        LoginActivity before = controller.get();
        // The default locale gives the English label.
        assertEquals("Log in", ((Button) before.findViewById(R.id.btn_login)).getText().toString());

        before.findViewById(R.id.cb_language).performClick();
        // Lets the language switch finish its posted work, including recreating the screen.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("zh", LanguageUtil.getLocale(app).getLanguage());
        // The controller must now hold a new LoginActivity instance, built in the new locale.
        assertNotSame(before, controller.get());
        assertEquals("登录", ((Button) controller.get().findViewById(R.id.btn_login)).getText().toString());
    }

    @Test
    public void startPagePicturesAreShownThenALoggedInUserGoesToTheMainPage() throws Exception {
        EasySP sp = EasySP.init(app);
        // Marks first-run setup as done and stores a token, so WelcomeActivity skips the consent
        // dialog and treats the user as logged in.
        sp.put(WelcomeActivity.IS_INIT, true);
        sp.putString("SP_KEYS__token", "token-a1");
        WelcomeActivity welcome = open(WelcomeActivity.class, null);
        assertEquals(GifManagerService.class.getName(), shadowOf(welcome).getNextStartedService().getComponent().getClassName());
        ImageView gif = welcome.findViewById(R.id.gif_view);

        // Robolectric only records the service start, so the service is built and run here, with
        // flags 0 and start id 1.
        Robolectric.buildService(GifManagerService.class).create().startCommand(0, 1);
        await(() -> gif.getDrawable() != null);
        // Both downloaded pictures must be saved as non-empty files at the paths the service
        // stored.
        assertTrue(new File(sp.getString("welcome_path")).length() > 0);
        assertTrue(new File(sp.getString("after_sale_path")).length() > 0);

        // Advances the main looper 1600 ms, so the welcome screen's timed move to the main page
        // can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(MainPageActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainPageTabsAreShownAndHiddenNotReplaced() throws Exception {
        Accounts.loggedIn("pass-a8");
        MainPageActivity main = open(MainPageActivity.class, null);
        FragmentManager fm = main.getSupportFragmentManager();
        // Fragments are looked up by class name as tag; the same instance is checked after
        // switching back.
        Fragment dfans = fm.findFragmentByTag(DfansFragment.class.getName());
        main.findViewById(R.id.tv_personal_center).performClick();
        assertTrue(dfans.isHidden());
        assertTrue(fm.findFragmentByTag(PersonalCenterFragment.class.getName()).isVisible());

        main.findViewById(R.id.tv_dfans).performClick();
        // assertSame shows the fragment was hidden and shown again, not replaced by a new
        // instance.
        assertSame(dfans, fm.findFragmentByTag(DfansFragment.class.getName()));
        assertTrue(dfans.isVisible());
        assertTrue(fm.findFragmentByTag(PersonalCenterFragment.class.getName()).isHidden());
    }

    @Test
    public void connectivityChangeShowsAToast() {
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast is delivered to receivers on the main looper, so it must be idled before
        // the toast exists.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.getTextOfLatestToast().contains(" connect is "));
    }
}
