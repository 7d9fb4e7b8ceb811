/*
 * Drives the settings screen after a login: the language switch, clearing the cache, sending
 * feedback with a picture, the about screen's mail and web links, and the advertising statement.
 * Screens opened by a click are built from the intent the clicking activity started. Work that
 * replies from other threads is waited for by running the main looper in rounds. The Volley queue
 * is cancelled around the language switch so that replies do not reach screens that are gone.
 */
package com.elrivia.desonapp.personal;

import static com.elrivia.desonapp.personal.PersonalCenterTest.login;
import static com.elrivia.desonapp.testing.Accounts.awaitAdvancing;
import static com.elrivia.desonapp.testing.Accounts.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.testing.Backend;
import com.elrivia.desonapp.ui.album.record.component.Config;
import com.elrivia.desonapp.ui.main.MainPageActivity;
import com.elrivia.desonapp.ui.main.personal_center.setting.AboutActivity;
import com.elrivia.desonapp.ui.main.personal_center.setting.AdvertisingActivity;
import com.elrivia.desonapp.ui.main.personal_center.setting.FeedbackActivity;
import com.elrivia.desonapp.ui.main.personal_center.setting.SettingActivity;
import com.elrivia.desonapp.utils.ActivityCollector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The settings rows, and the language switch from Settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Calls PersonalCenterTest.login() before the screen is created, then returns a
     * SettingActivity taken through setup() to the resumed state.
     */
    private SettingActivity settings() throws Exception {
        login();
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void languageSwitchReopensTheMainPageAndSettingsInIt() throws Exception {
        ActivityCollector.finishAll(); // screens other tests left open are not reopened
        login();
        ActivityController<MainPageActivity> main = Robolectric.buildActivity(MainPageActivity.class).setup();
        // Opens the personal-center tab and clicks its settings icon; the settings screen is then
        // built from the intent that click started, so both screens exist when the language
        // changes.
        main.get().findViewById(R.id.tv_personal_center).performClick();
        main.get().findViewById(R.id.iv_setting).performClick();
        ActivityController<SettingActivity> s = Robolectric.buildActivity(SettingActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup();
        Backend.cancelRequests(); // replies to the screens being replaced would reach their destroyed views
        s.get().findViewById(R.id.rl_language_switch).performClick();
        // Runs the main looper so the work queued by the switch finishes before any label is read.
        shadowOf(Looper.getMainLooper()).idle();
        // After the switch the personal-center tab is still selected, and both the tab label and
        // the first child of the switch row read in Chinese, read through the same controllers
        // built above.
        assertTrue(main.get().findViewById(R.id.tv_personal_center).isSelected());
        assertEquals("我的", ((TextView) main.get().findViewById(R.id.tv_personal_center)).getText().toString());
        assertEquals("切换语言", ((TextView) ((ViewGroup) s.get().findViewById(R.id.rl_language_switch)).getChildAt(0)).getText().toString());
        Backend.cancelRequests(); // and the new screens' replies the next test
    }

    @Test
    public void clearCacheDeletesAppFiles() throws Exception {
        // createNewFile returns false if the file is left over from an earlier run, and that fails
        // the assertion that follows.
        File f = new File(Config.APP_FILE, "cache/old.tmp");
        f.getParentFile().mkdirs();
        assertTrue(f.createNewFile());
        settings().findViewById(R.id.rl_clear_cache).performClick();
        // The toast is checked right after the click, while the file's removal is awaited with the
        // looper clock moved on 50 ms a round, for up to 30 s.
        assertEquals(app.getString(R.string.toast_clear_cache_success), ShadowToast.getTextOfLatestToast());
        awaitAdvancing(() -> !f.exists());
    }

    @Test
    public void feedbackNeedsTextThenUploadsPictureWithIt() throws Exception {
        SettingActivity s = settings();
        s.findViewById(R.id.rl_suggestion).performClick();
        FeedbackActivity feedback = next(s, FeedbackActivity.class);
        // The ticket count is taken before any submit, so the check below expects exactly one new
        // ticket whatever earlier tests left behind.
        int before = Backend.get().tickets().size();
        feedback.findViewById(R.id.btn_submit).performClick();
        // Submitting with empty content only shows this toast; idling afterwards lets the click
        // debouncer accept the next click.
        assertEquals(app.getString(R.string.toast_input_feedback_content), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        File pic = File.createTempFile("shot", ".png");
        // Below, only the .png ending of the uploaded picture's URL is asserted.
        Files.write(pic.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(pic.getPath());
        feedback.onResult(List.of(media)); // what the picture picker hands back
        ((EditText) feedback.findViewById(R.id.et_content)).setText("Screen flickers");
        feedback.findViewById(R.id.btn_submit).performClick();
        // The screen finishing marks the submit as done; the newest ticket, last in the list, must
        // hold the typed text and a .png URL.
        awaitAdvancing(feedback::isFinishing);
        List<Map<String, String>> tickets = Backend.get().tickets();
        assertEquals(before + 1, tickets.size());
        Map<String, String> t = tickets.get(tickets.size() - 1);
        assertEquals("Screen flickers", t.get("content"));
        assertTrue(t.get("imgUrl").endsWith(".png"));
    }

    /** The intent the chooser opened by a click on the view offers. */
    private static Intent chosen(AboutActivity about, int id) {
        shadowOf(Looper.getMainLooper()).idle(); // lets the click debouncer re-enable clicks
        about.findViewById(id).performClick();
        // The click opens a chooser, so the target intent is the one wrapped in the chooser's
        // EXTRA_INTENT.
        return shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void aboutOpensMailAppAndBrowser() throws Exception {
        SettingActivity s = settings();
        s.findViewById(R.id.rl_about).performClick();
        AboutActivity about = next(s, AboutActivity.class);
        // The expected address and site are read from the screen's own text views, so the checks
        // follow whatever the layout shows.
        String email = ((TextView) about.findViewById(R.id.tv_email)).getText().toString();
        String web = ((TextView) about.findViewById(R.id.tv_web)).getText().toString();
        // Registers an activity for a VIEW of the shown web address, so the package manager can
        // resolve that intent in this test.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);

        Intent mail = chosen(about, R.id.tv_email);
        // The mail link is a SENDTO whose data is mailto: plus the shown address; the second
        // chosen call idles first, so the debouncer does not swallow its click.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + email, mail.getDataString());
        assertEquals(web, chosen(about, R.id.tv_web).getDataString());
    }

    @Test
    public void advertisingStatementIsShown() throws Exception {
        SettingActivity s = settings();
        s.findViewById(R.id.rl_advert).performClick();
        AdvertisingActivity ad = next(s, AdvertisingActivity.class);
        // The statement text arrives asynchronously; the test passes once the content view holds
        // any text.
        awaitAdvancing(() -> ((TextView) ad.findViewById(R.id.tv_content)).getText().length() > 0);
    }
}
