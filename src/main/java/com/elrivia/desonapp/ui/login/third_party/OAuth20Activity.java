/*
 * Signs the user in through an OAuth 2.0 authorization-code flow shown in a WebView, then returns
 * the user's subject id as an activity result. initView loads the authorization page and watches
 * each navigation. When the page redirects to REDIRECT_URI, its code goes to getOpenId, which
 * exchanges it at the token endpoint on the shared Volley queue. On success the sub claim of the
 * id_token is set as VIEW_KEYS_29, with PLATFORM as VIEW_KEYS_30. Every other outcome goes through
 * fail, which never sets RESULT_OK.
 */
package com.elrivia.desonapp.ui.login.third_party;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.databinding.ActivityOauth20Binding;
import com.elrivia.desonapp.net.volley.VolleyHttpLoader;
import com.elrivia.desonapp.utils.ToastUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

/**
 * LinkedIn OAuth 2.0 网页登录：授权后用 code 换取 id_token，把其中的用户标识(sub)作为 openId 返回给登录页
 */
public class OAuth20Activity extends BaseActivity {

    public static final int PLATFORM = 5;
    private static final String CLIENT_ID = "YOUR_LINKEDIN_CLIENT_ID";
    private static final String CLIENT_SECRET = "YOUR_LINKEDIN_CLIENT_SECRET";
    /**
     * Must be the same string in the authorization URL, the prefix check and the token request,
     * because OAuth 2.0 rejects a code exchange whose redirect_uri differs from the one the code
     * was issued for.
     */
    public static final String REDIRECT_URI = "https://YOUR_OAUTH_REDIRECT_HOST/linkedin";

    @Override
    public int getLayoutId() {
        return R.layout.activity_oauth_20;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        WebView webView = ActivityOauth20Binding.bind(getRootView()).mainActivityWebView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Pages before the redirect return false, so the WebView loads them itself. The
                // prefix test still matches once a query string is appended.
                if (!url.startsWith(REDIRECT_URI)) {
                    return false;
                }
                // For REDIRECT_URI + "?code=abc" the code is "abc". A redirect carrying only an
                // error parameter yields null and is reported as a denial. Either way the method
                // returns true, so the redirect host is never loaded.
                String code = Uri.parse(url).getQueryParameter("code");
                if (TextUtils.isEmpty(code)) {
                    fail(getString(R.string.toast_login_user_denied));
                } else {
                    getOpenId(code);
                }
                return true;
            }
        });
        webView.loadUrl(Uri.parse("https://www.linkedin.com/oauth/v2/authorization").buildUpon()
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("client_id", CLIENT_ID)
                .appendQueryParameter("redirect_uri", REDIRECT_URI)
                .appendQueryParameter("scope", "openid profile")
                .build().toString());
    }

    private void getOpenId(String code) {
        StringRequest request = new StringRequest(Request.Method.POST, "https://www.linkedin.com/oauth/v2/accessToken", response -> {
            try {
                String idToken = JsonParser.parseString(response).getAsJsonObject().get("id_token").getAsString();
                // An id_token has three dot-separated base64url parts, and index 1 holds the JSON
                // claims. For a token "h.p.s" only "p" is decoded, with URL_SAFE so '-' and '_'
                // decode correctly.
                JsonObject claims = JsonParser.parseString(new String(Base64.decode(idToken.split("\\.")[1], Base64.URL_SAFE))).getAsJsonObject();
                setResult(RESULT_OK, new Intent().putExtra("VIEW_KEYS_29", claims.get("sub").getAsString())
                        .putExtra("VIEW_KEYS_30", PLATFORM));
                finish();
            } catch (RuntimeException e) {
                fail(getString(R.string.request_failure));
            }
        }, error -> fail(getString(R.string.request_failure))) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("grant_type", "authorization_code");
                params.put("code", code);
                params.put("redirect_uri", REDIRECT_URI);
                params.put("client_id", CLIENT_ID);
                params.put("client_secret", CLIENT_SECRET);
                return params;
            }
        };
        VolleyHttpLoader.getRequestQueue().add(request);
    }

    private void fail(String msg) {
        ToastUtil.showLong(mContext, msg);
        finish();
    }
}
