/*
 * Network side of the login contract: requests go through the shared HttpHelper, and replies are
 * relayed unchanged to the presenter's listener or callback.
 */
package com.elrivia.desonapp.ui.login;

import com.elrivia.desonapp.bean.LoginBean;
import com.elrivia.desonapp.net.volley.HttpCallback;
import com.elrivia.desonapp.net.volley.HttpHelper;

import java.util.HashMap;
import java.util.Map;

public class LoginModel implements LoginContract.Model {

    @Override
    public void getVerCode(String mobile, LoginContract.Presenter.OnGetVerCodeListener listener) {
    }

    @Override
    public void loginPhone(String phone, String verCode,
                           LoginContract.Presenter.OnLoginListener listener) {
        // Phone login is sent as parameters of a GET request, with the verification code placed
        // under the "password" key.
        Map<String, String> map = new HashMap<>();
        map.put("client", "2");
        map.put("mobile", phone);
        map.put("password", verCode);
        // Failures and server replies are both forwarded as they are; deciding whether a reply
        // counts as a successful login is left to the listener.
        HttpHelper.obtain().get("http://203.0.113.1:8083/deson-app/api/v1/user/login", map, new HttpCallback<LoginBean>() {

            @Override
            public void onFailed(String msg) {
                listener.onLoginFailure(msg);
            }

            @Override
            public void onSuccess(LoginBean result) {
                listener.onLoginSuccess(result);
            }
        });
    }

    @Override
    public void loginByThirdParty(Map<String,String> map, HttpCallback<LoginBean> httpCallback) {
        // Unlike phone login, this posts the map as a JSON body, and the caller's callback
        // receives the raw reply.
        HttpHelper.obtain().postJSON("http://203.0.113.1:8083/deson-app/api/v1/user/bindOpenId", map,
                httpCallback);
    }
}
