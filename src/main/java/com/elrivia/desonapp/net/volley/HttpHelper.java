/*
 * Lazily created singleton that forwards every request to one VolleyHttpLoader held in a static
 * field. init must run before any request method, since each call dereferences that loader
 * directly. isHadLogin checks for a stored token and sends the user to the login screen when none
 * is saved.
 */
package com.elrivia.desonapp.net.volley;

import android.text.TextUtils;

import com.elrivia.desonapp.app.MyApp;
import com.elrivia.desonapp.utils.EasySP;

import java.util.Map;

public class HttpHelper implements IHttpLoader {

    private static VolleyHttpLoader mHttpLoader;

    public static void init(VolleyHttpLoader httpLoader) {
        mHttpLoader = httpLoader;
    }

    private HttpHelper() {

    }

    public static HttpHelper obtain() {
        return HttpHelperHolder.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is built when obtain first touches this nested class.
     */
    static class HttpHelperHolder {
        private static HttpHelper INSTANCE = new HttpHelper();
    }

    @Override
    public void get(String url, Map<String, String> params, IHttpCallback callback) {
        mHttpLoader.get(url, params, callback);
    }

    @Override
    public void post(String url, Map<String, String> params, IHttpCallback callback) {
        mHttpLoader.post(url, params, callback);
    }

    @Override
    public void postJSON(String url, Map<String, String> params, IHttpCallback callback) {
        mHttpLoader.postJSON(url, params, callback);
    }

    @Override
    public void put(String url, Map<String, String> params, IHttpCallback callback) {
        mHttpLoader.put(url, params, callback);
    }

    @Override
    public void putJSON(String url, Map<String, String> params, IHttpCallback callback) {
        mHttpLoader.putJSON(url, params, callback);
    }

    @Override
    public void delete(String url, Map<String, String> params, IHttpCallback callback) {
        mHttpLoader.delete(url, params, callback);
    }

    //查询是否登陆
    public static boolean isHadLogin() {
        // Counts as logged in whenever the stored token string is non-empty; whether the token is
        // still valid is not checked here.
        boolean hadToken = !TextUtils.isEmpty(EasySP.init(MyApp.getInstance()).getString("SP_KEYS__token"));
        if (!hadToken) {
            MyApp.getInstance().toLogin();
        }
        return hadToken;
    }
}
