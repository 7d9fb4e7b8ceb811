/*
 * Login screen that offers phone-and-password sign-in and three third-party routes, each passing
 * an identity to the presenter. Password login is checked locally in login before mPresenter.login
 * is called. The WeChat event, the Facebook profile tracker and the OAuth20Activity result each
 * end in mPresenter.loginByThirdParty with an id and a numeric type. The presenter answers through
 * loginSuccess, which stores the token and user info and opens the main page, or through
 * toBind3rdParty, whose BindPhoneActivity result also comes back to loginSuccess. onCreate
 * registers EventBus, a broadcast receiver and a profile tracker, and onDestroy releases all
 * three.
 */
package com.elrivia.desonapp.ui.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.bean.LoginBean;
import com.elrivia.desonapp.event.GifEvent;
import com.elrivia.desonapp.event.WechatInfo;
import com.elrivia.desonapp.ui.login.register.RegisterActivity;
import com.elrivia.desonapp.ui.login.third_party.BindPhoneActivity;
import com.elrivia.desonapp.ui.login.third_party.OAuth20Activity;
import com.elrivia.desonapp.ui.main.MainPageActivity;
import com.elrivia.desonapp.utils.EasySP;
import com.elrivia.desonapp.utils.FormatUtil;
import com.elrivia.desonapp.utils.LanguageUtil;
import com.elrivia.desonapp.utils.StatusBarUtil;
import com.elrivia.desonapp.utils.ToastUtil;

import java.util.Collections;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity<LoginPresenter, LoginModel> implements LoginContract.View {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.cb_language)
    CheckBox cbLanguage;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_privacy)
    TextView tvAgreement;
    @BindView(R.id.cb_privacy)
    CheckBox cbPrivacy;

    /**
     * Created and registered with WECHAT_APP_ID in initThirdPartyLogin; the WeChat button uses it
     * to send the auth request.
     */
    private IWXAPI mWXApi;

    /**
     * onActivityResult forwards every result to this manager, which is how the LoginManager
     * callback below gets its login outcome.
     */
    private CallbackManager callbackManager;
    /**
     * receiver and tracker are created in initThirdPartyLogin and released in onDestroy, so both
     * must exist by the time the activity is destroyed.
     */
    private BroadcastReceiver receiver;
    private ProfileTracker tracker;
    /**
     * These request codes tell the OAuth20Activity result apart from the BindPhoneActivity result
     * in onActivityResult.
     */
    private static final int REQUEST_LINKED_IN_LOGIN = 3;
    private static final int REQUEST_BIND_ACCOUNT = 4;
    /**
     * The same id goes to createWXAPI and to every registerApp call, including the re-registration
     * in the broadcast receiver.
     */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy limits the GifEvent and WechatInfo
        // subscribers to the activity's lifetime.
        EventBus.getDefault().register(this);

        initThirdPartyLogin();
    }

    private void initThirdPartyLogin() {
        mWXApi = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, false);
        mWXApi.registerApp(WECHAT_APP_ID);
        // Registers the app with WeChat again each time the ACTION_REFRESH_WXAPP broadcast
        // arrives.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                mWXApi.registerApp(WECHAT_APP_ID);
            }
        };
        registerReceiver(receiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));

        callbackManager = CallbackManager.Factory.create();

        // Facebook success only logs here. The login call itself comes from the ProfileTracker
        // below, when the current profile changes.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Log.e("facebook success", "access token received");
                Profile profile = Profile.getCurrentProfile();
                Log.e("profile", profile == null ? "null" : profile.getId());
            }

            @Override
            public void onCancel() {
                Log.e("facebook onCancel", "loginResult.toString()");
            }

            @Override
            public void onError(FacebookException error) {
                Log.e("facebook onError", error.getMessage());
                ToastUtil.showLong(mContext, error.getMessage());
            }
        });

        // A new non-null current profile with a non-empty id starts a third-party login with type
        // 6.
        tracker = new ProfileTracker() {
            @Override
            protected void onCurrentProfileChanged(Profile profile1, Profile profile2) {
                if (profile2 != null && !TextUtils.isEmpty(profile2.getId())) {
                    mPresenter.loginByThirdParty(profile2.getId(), 6); // 6: facebook
                }
            }
        };
        tracker.startTracking();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProjectionMsg(GifEvent detail) {
        loadGifsFromLocal("welcome_path");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws if the receiver was never registered, so this relies on
        // onCreate having run initThirdPartyLogin.
        unregisterReceiver(receiver);
        EventBus.getDefault().unregister(this);
        tracker.stopTracking();
    }

    @OnClick({R.id.iv_wechat_login, R.id.iv_facebook_login, R.id.iv_instagram_login})
    void onLoginWithThirdParty(View v) {
        // WeChat sends an auth request with the snsapi_userinfo scope. A login starts only from a
        // WechatInfo event of type 0, in the subscriber below.
        if (v.getId() == R.id.iv_wechat_login) {
            if (!mWXApi.isWXAppInstalled()) {
                ToastUtil.showLong(this, getString(R.string.toast_wechat_not_installed));
            } else {
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                mWXApi.sendReq(req);
            }
        } else if (v.getId() == R.id.iv_facebook_login) { //  Facebook
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
            Log.e("isLoggedIn", isLoggedIn + "");
            // An unexpired existing session is logged out first, so each tap starts a new login
            // asking for public_profile.
            if (isLoggedIn) {
                LoginManager.getInstance().logOut();
            }

            LoginManager.getInstance().logInWithReadPermissions(this, Collections.singletonList("public_profile"));
        } else if (v.getId() == R.id.iv_instagram_login) { // Linked In
            // Opens OAuth20Activity with no transition animation. On RESULT_OK, its data carries
            // the id and type that onActivityResult reads.
            startActivityForResult(OAuth20Activity.class, REQUEST_LINKED_IN_LOGIN);
            overridePendingTransition(0, 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProjectionMsg(WechatInfo info) {
        // Other event types are ignored; type 0 maps to the server type code 1.
        if (info.getType() == 0) {
            mPresenter.loginByThirdParty(info.getOpenid(), 1); // openId weChat
        }
    }

    @OnClick(R.id.cb_language)
    void changeLanguage() {
        LanguageUtil.changeLanguage(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarDarkTheme(this, false);

        Locale currentLocale = LanguageUtil.getCurrentLocale(this);
        // The checkbox is checked exactly when the current locale's language is Chinese.
        cbLanguage.setChecked(TextUtils.equals(currentLocale.getLanguage(), Locale.CHINESE.getLanguage()));

        ivBack.setOnClickListener(v -> finish());

        loadGifsFromLocal("welcome_path");

        initAgreement(tvAgreement);

        findViewById(R.id.rl_privacy).setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.btn_login, R.id.tv_to_register, R.id.tv_forget_password})
    void onLogin(View v) {
        if (v.getId() == R.id.btn_login) {
            login();
        } else if (v.getId() == R.id.tv_to_register) {
            Intent intent = new Intent(this, RegisterActivity.class);
            // VIEW_KEYS_5 is 0 from the register link and 1 from the forgot-password link; both
            // open the same RegisterActivity.
            intent.putExtra("VIEW_KEYS_5", 0);
            startActivity(intent);
        } else if (v.getId() == R.id.tv_forget_password) {
            Intent intent = new Intent(this, RegisterActivity.class);
            intent.putExtra("VIEW_KEYS_5", 1);
            startActivity(intent);
        }
    }

    /**
     * Checks run in order and stop at the first failure: privacy box ticked, phone non-empty and
     * accepted by FormatUtil.isMobileNO, password at least 6 characters. For example, a
     * 5-character password shows the password toast and never reaches the presenter.
     */
    private void login() {
        if (!cbPrivacy.isChecked()) {
            ToastUtil.showLong(mContext, getString(R.string.toast_check_privacy));
            return;
        }

        String username = etPhone.getText().toString();
        String password = etPassword.getText().toString();
        Log.e("login", username);

        if (TextUtils.isEmpty(username) || !FormatUtil.isMobileNO(username)) {
            ToastUtil.showShort(mContext, R.string.toast_input_right_phone_number);
            return;
        }

        if (TextUtils.isEmpty(password) || password.length() < 6) {
            ToastUtil.showShort(mContext, R.string.toast_input_password);
            return;
        }

        mPresenter.login(username, password);
    }

    @Override
    public void startVerCodeTimeCount() {

    }

    @Override
    public void loginSuccess(LoginBean.DataBean userInfo) {
        Log.e("Login success", userInfo.toString());

        // The token is written only when non-empty, so an empty token leaves any earlier stored
        // one in place. The user info is saved as JSON every time.
        if (!TextUtils.isEmpty(userInfo.getToken())) {
            EasySP.init(mContext).putString("SP_KEYS__token", userInfo.getToken());
        }

        EasySP.init(mContext).putString("SP_KEYS__login_info", new Gson().toJson(userInfo));

        toMainPage();
    }

    private void toMainPage() {
        Intent homeIntent = new Intent(this, MainPageActivity.class);
        startActivity(homeIntent);
        // Sets RESULT_OK for any caller that started this screen for a result, then finishes so
        // the main page replaces it.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void toBind3rdParty(String openId, int type) {
        // openId and type travel under VIEW_KEYS_29 and VIEW_KEYS_30, the same keys
        // onActivityResult reads back from the OAuth result.
        Intent intent = new Intent(mContext, BindPhoneActivity.class);
        intent.putExtra("VIEW_KEYS_29", openId);
        intent.putExtra("VIEW_KEYS_30", type);
        startActivityForResult(intent, REQUEST_BIND_ACCOUNT);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent data) {
        // The Facebook callback manager gets every result before this activity's own request codes
        // are checked.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        // For the OAuth result, type falls back to 0 when the extra is absent. For the bind
        // result, the bean under VIEW_KEYS_32 goes straight to loginSuccess, which calls methods
        // on it, so it must be non-null.
        if (requestCode == REQUEST_LINKED_IN_LOGIN && resultCode == RESULT_OK && data != null) {
            mPresenter.loginByThirdParty(data.getStringExtra("VIEW_KEYS_29"),
                    data.getIntExtra("VIEW_KEYS_30", 0));
        } else if (requestCode == REQUEST_BIND_ACCOUNT && resultCode == RESULT_OK
                && data != null) {
            loginSuccess((LoginBean.DataBean) data.getSerializableExtra("VIEW_KEYS_32"));
        }
    }

    private void loginWithThirdParty(String openId, int type) {

    }
}
