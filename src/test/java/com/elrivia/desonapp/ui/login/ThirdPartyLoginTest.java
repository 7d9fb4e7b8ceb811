/*
 * Exercises third-party login by injecting each provider's answer where the app receives it.
 * WeChat's is an SDK message delivered to WXEntryActivity, Facebook's a Profile set directly, and
 * the OAuth page's a result handed back to LoginActivity. setUp builds the LoginActivity every
 * test drives. When an id is not yet bound, that screen starts BindPhoneActivity with the id and a
 * platform number in extras, which awaitBindPhoneRequest checks. The last test completes the
 * binding, returns BindPhoneActivity's result, then shows a second WeChat answer with the same id
 * opening the main page directly.
 */
package com.elrivia.desonapp.ui.login;

import static com.elrivia.desonapp.testing.Accounts.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.EditText;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.testing.Accounts;
import com.elrivia.desonapp.testing.Backend;
import com.elrivia.desonapp.ui.login.third_party.BindPhoneActivity;
import com.elrivia.desonapp.ui.login.third_party.OAuth20Activity;
import com.elrivia.desonapp.ui.main.MainPageActivity;
import com.elrivia.desonapp.utils.EasySP;
import com.elrivia.desonapp.wxapi.WXEntryActivity;
import com.facebook.FacebookActivity;
import com.facebook.Profile;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

/** WeChat, Facebook and OAuth web login; a new third-party account binds a phone first. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {

    /**
     * Holds every login controller, including the second one the last test builds, so tearDown
     * destroys both.
     */
    private final List<ActivityController<LoginActivity>> opened = new ArrayList<>();
    /**
     * The screen the helpers read started activities from; the last test reassigns it to a fresh
     * screen partway through.
     */
    private LoginActivity login;

    @Before
    public void setUp() {
        Backend.get();
        login = open();
    }

    @After
    public void tearDown() {
        opened.forEach(ActivityController::destroy);
    }

    private LoginActivity open() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        opened.add(controller);
        return controller.get();
    }

    /** bindOpenId found no account, so LoginActivity asked to bind a phone for this openId and platform. */
    private Intent awaitBindPhoneRequest(String openId, int platform) throws InterruptedException {
        // The bind decision follows an asynchronous backend call, so the test polls for a started
        // intent before taking it.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(openId, intent.getStringExtra("VIEW_KEYS_29"));
        // getIntExtra falls back to 0, so a missing platform extra fails this check unless 0 was
        // expected.
        assertEquals(platform, intent.getIntExtra("VIEW_KEYS_30", 0));
        return intent;
    }

    private void assertMainPageOpened() throws InterruptedException {
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainPageActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertFalse(EasySP.init(login).getString("SP_KEYS__token").isEmpty());
    }

    /** WeChat cannot answer here: sends what the WeChat app would, through WeChat's own SDK, to WXEntryActivity. */
    private void weChatAnswers(String openId) {
        // Only openId is set on the response; toBundle below writes it into the bundle the SDK
        // sends.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.openId = openId;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = login.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        MMessageActV2.send(login, args);
        // The intent the SDK's send started is taken from the login screen and given the
        // wx_token_key extra before WXEntryActivity is built from it.
        Intent intent = shadowOf(login).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        // The entry screen is expected to have finished by the end of setup, having handled the
        // response there.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void weChatWithoutTheWeChatAppSaysSoAndItsOpenIdLeadsToBindingAPhone() throws Exception {
        login.findViewById(R.id.iv_wechat_login).performClick();
        // With the WeChat app missing the click only shows this toast, which is why the answer is
        // injected through weChatAnswers afterwards.
        assertEquals(login.getString(R.string.toast_wechat_not_installed), ShadowToast.getTextOfLatestToast());

        String openId = "wx-" + Accounts.newMobile();
        weChatAnswers(openId);
        awaitBindPhoneRequest(openId, 1);
    }

    @Test
    public void facebookLoginOpensFacebooksScreenAndTheProfileLeadsToBindingAPhone() throws Exception {
        login.findViewById(R.id.iv_facebook_login).performClick();
        assertEquals(FacebookActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // Facebook's servers cannot answer here; the profile they would send is set directly.
        String id = "fb-" + Accounts.newMobile();
        // Setting the current profile is the only trigger here; the test then waits for the login
        // screen to ask for binding with this id and platform 6.
        Profile.setCurrentProfile(new Profile(id, "A", null, "B", "A B", null));
        awaitBindPhoneRequest(id, 6);
    }

    @Test
    public void oauthPageThatIsDeclinedClosesAndItsOpenIdIsLoggedIn() throws Exception {
        login.findViewById(R.id.iv_instagram_login).performClick();
        Intent start = shadowOf(login).getNextStartedActivity();
        assertEquals(OAuth20Activity.class.getName(), start.getComponent().getClassName());
        OAuth20Activity page = Robolectric.buildActivity(OAuth20Activity.class, start).setup().get();
        WebView web = page.findViewById(R.id.main_activity_web_view);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://www.linkedin.com/oauth/v2/authorization?"));
        // The redirect URI with an error parameter goes straight to the page's WebViewClient, as
        // the web view would on a declined consent, and the page must finish with RESULT_CANCELED.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, OAuth20Activity.REDIRECT_URI + "?error=user_cancelled_login");
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());

        String id = "li-" + Accounts.newMobile();
        // The declined page's own result is not delivered; instead an OK result carrying an id and
        // OAuth20Activity.PLATFORM is returned against the start intent.
        shadowOf(login).receiveResult(start, Activity.RESULT_OK,
                new Intent().putExtra("VIEW_KEYS_29", id).putExtra("VIEW_KEYS_30", OAuth20Activity.PLATFORM));
        awaitBindPhoneRequest(id, OAuth20Activity.PLATFORM);
    }

    @Test
    public void bindingAPhoneLogsInAndTheOpenIdThenLogsInDirectly() throws Exception {
        String openId = "wx-" + Accounts.newMobile();
        weChatAnswers(openId);
        Intent request = awaitBindPhoneRequest(openId, 1);

        // Built from the exact intent the login screen started, so the bind screen receives the
        // openId and platform extras.
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, request).setup().get();
        String mobile = Accounts.newMobile();
        ((EditText) bind.findViewById(R.id.et_phone)).setText(mobile);
        bind.findViewById(R.id.tv_ver_code).performClick();
        await(() -> BackendServer.lastSmsCode(mobile) != null);
        ((EditText) bind.findViewById(R.id.et_ver_code)).setText(BackendServer.lastSmsCode(mobile));
        ((EditText) bind.findViewById(R.id.et_password)).setText("pass-b7");
        bind.findViewById(R.id.btn_submit).performClick();
        await(bind::isFinishing);
        // The bind screen's result code and intent are delivered to the login screen against its
        // original request; the main page then opening shows the login completed from that result.
        shadowOf(login).receiveResult(request, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        assertMainPageOpened();
        assertEquals(1, (int) Accounts.login(mobile, "pass-b7").getCode());

        // A fresh login screen receives the same openId, now bound, and is expected to open the
        // main page with no bind step; the helpers read this new screen through the reassigned
        // field.
        login = open();
        weChatAnswers(openId);
        assertMainPageOpened();
    }
}
