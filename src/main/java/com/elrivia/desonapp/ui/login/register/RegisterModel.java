/*
 * Sends the three network requests of the register flow through HttpHelper and turns each reply
 * into one call on the listener passed in. Every reply is sorted the same way. A transport error
 * passes its text on, and a parsed reply with code 1 counts as success. Any other code passes the
 * server's msg as a failure, and a null reply falls back to the request_failure string resource
 * read through MyApp. The verification code and reset requests post form parameters, while
 * register posts the caller's map as JSON.
 */
package com.elrivia.desonapp.ui.login.register;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.app.MyApp;
import com.elrivia.desonapp.bean.ResultBean;
import com.elrivia.desonapp.net.volley.HttpCallback;
import com.elrivia.desonapp.net.volley.HttpHelper;

import java.util.HashMap;
import java.util.Map;

public class RegisterModel implements RegisterContract.Model {
    @Override
    public void getVerCode(String mobile, String event, RegisterContract.Presenter.OnGetVerCodeListener onGetVerCodeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        // The client value is fixed; the event comes from the presenter.
        params.put("client", "2");
        params.put("event", event);
        HttpHelper.obtain().post("http://203.0.113.10:8083/deson-app/api/v1/sms/aliSend", params, new HttpCallback<ResultBean>() {

            @Override
            public void onFailed(String error) {
                onGetVerCodeListener.onGetVerFailure(error);
            }

            @Override
            public void onSuccess(ResultBean response) {
                // For example, a reply with code 1 and msg "sent" reaches onGetVerSuccess("sent"),
                // while code 0 with the same msg reaches onGetVerFailure("sent").
                if (response != null && response.getCode() == 1) {
                    onGetVerCodeListener.onGetVerSuccess(response.getMsg());
                } else if (response != null) {
                    onGetVerCodeListener.onGetVerFailure(response.getMsg());
                } else {
                    onGetVerCodeListener.onGetVerFailure(MyApp.getInstance().getString(R.string.request_failure));
                }
            }
        });
    }

    @Override
    public void register(Map<String, String> params, RegisterContract.Presenter.OnRegisterListener onRegisterListener) {
        // The caller's map is passed on as it is; its keys are chosen by the caller, not here.
        HttpHelper.obtain().postJSON("http://203.0.113.10:8083/deson-app/api/v1/user/register", params, new HttpCallback<RegisterBean>() {

            @Override
            public void onFailed(String error) {
                onRegisterListener.onRegisterFailure(error);
            }

            @Override
            public void onSuccess(RegisterBean response) {
                if (response != null && response.getCode() == 1) {
                    // Unlike the other two requests, success hands over the whole parsed reply, so
                    // the presenter can store the token and user data.
                    onRegisterListener.onRegisterSuccess(response);

                } else if (response != null) {
                    onRegisterListener.onRegisterFailure(response.getMsg());
                } else {
                    onRegisterListener.onRegisterFailure(MyApp.getInstance().getString(R.string.request_failure));
                }
            }
        });
    }

    @Override
    public void reset(String mobile, String newPwd, String verCode, RegisterContract.Presenter.OnForgetRequestListener onForgetRequestListener) {
        HashMap<String, String> params = new HashMap<>();
        // This is the same event value the presenter uses when it asks for the reset code.
        params.put("event", "forget");
        params.put("mobile", mobile);
        params.put("captcha", verCode);
        params.put("password", newPwd);
        // The reply is parsed as RegisterBean, but only its code and msg are read.
        HttpHelper.obtain().post("http://203.0.113.10:8083/deson-app/api/v1/user/forgetPwd", params, new HttpCallback<RegisterBean>() {

            @Override
            public void onFailed(String error) {
                onForgetRequestListener.onRequestFailure(error);
            }

            @Override
            public void onSuccess(RegisterBean response) {
                if (response != null && response.getCode() == 1) {
                    onForgetRequestListener.onRequestSuccess(response.getMsg());

                } else if (response != null) {
                    onForgetRequestListener.onRequestFailure(response.getMsg());
                } else {
                    onForgetRequestListener.onRequestFailure(MyApp.getInstance().getString(R.string.request_failure));
                }
            }
        });
    }

}
