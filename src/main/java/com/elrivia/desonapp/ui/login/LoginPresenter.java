/*
 * Forwards login requests to the model and turns each reply into either a view callback or a
 * toast. Phone login registers the presenter itself as the model's listener. Third-party login
 * uses an inline callback that also routes unbound accounts to the binding screen. A reply counts
 * as a completed login only when its code is 1 and it carries data.
 */
package com.elrivia.desonapp.ui.login;

import android.util.Log;

import com.elrivia.desonapp.bean.LoginBean;
import com.elrivia.desonapp.net.volley.HttpCallback;
import com.elrivia.desonapp.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends LoginContract.Presenter implements LoginContract.Presenter.OnLoginListener {
    @Override
    public void loginByThirdParty(String openId, int platform) {
        Map<String, String> map = new HashMap<>();
        map.put("client", "1");
        map.put("openId", openId);
        map.put("platform", String.valueOf(platform));
        mModel.loginByThirdParty(map, new HttpCallback<LoginBean>() {
            @Override
            public void onSuccess(LoginBean result) {
                // For example, code 1 with data logs the user in. A reply without data, whatever
                // its code, opens binding for this openId and platform. A code other than 1 with
                // data only shows the server message.
                if(result.getCode() == 1 && result.getData() != null) {
                    ToastUtil.showShort(mContext, result.getMsg());
                    mView.loginSuccess(result.getData());
                } else if(result.getData() == null){
                    // 跳转绑定界面
                    mView.toBind3rdParty(openId, platform);
                } else {
                    ToastUtil.showLong(mContext, result.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                // Transport failures only show the message; the view is not told, so the screen
                // stays as it was.
                ToastUtil.showLong(mContext, msg);

            }
        });
    }

    @Override
    public void getVerCode(String mobile) {
    }

    @Override
    public void login(String mobile, String verCode) {
        mModel.loginPhone(mobile, verCode, this);
    }

    @Override
    public void onLoginSuccess(LoginBean result) {

        // Unlike the third-party path, a reply without data here is treated as a plain failure and
        // only its message is shown.
        if(result.getCode() == 1&&result.getData()!=null) {
            mView.loginSuccess(result.getData());
        } else {
            ToastUtil.showLong(mContext, result.getMsg());
        }
    }

    @Override
    public void onLoginFailure(String msg) {
        Log.e("Login failure",msg);
        ToastUtil.showLong(mContext, msg);
    }

}
