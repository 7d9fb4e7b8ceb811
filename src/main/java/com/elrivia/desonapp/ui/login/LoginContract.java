/*
 * Ties the login screen, presenter and model together. The view receives results, the presenter
 * turns user actions into model calls, and the model reports back through either the listener
 * interfaces declared here or an HttpCallback. Phone login and verification-code requests use the
 * listeners, while third-party login passes a ready-made parameter map and callback straight
 * through.
 */
package com.elrivia.desonapp.ui.login;

import com.elrivia.desonapp.bean.LoginBean;
import com.elrivia.desonapp.mvp.BaseModel;
import com.elrivia.desonapp.mvp.BasePresenter;
import com.elrivia.desonapp.mvp.BaseView;
import com.elrivia.desonapp.net.volley.HttpCallback;

import java.util.Map;

public interface LoginContract {
    interface View extends BaseView {
        void startVerCodeTimeCount();

        void loginSuccess(LoginBean.DataBean data);

        /**
         * 弹出第三方绑定界面
         * @param openId
         * @param platform
         */
        void toBind3rdParty(String openId, int platform);
    }

    interface Model extends BaseModel {

        void getVerCode(String mobile,
                        Presenter.OnGetVerCodeListener listener);

        void loginPhone(String phone, String verCode,
                        Presenter.OnLoginListener listener);

        /**
         * Takes request parameters already assembled by the presenter, unlike phone login, where
         * the model builds its own map.
         */
        void loginByThirdParty(Map<String,String> map, HttpCallback<LoginBean> httpCallback);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getVerCode(String mobile);

        public abstract void login(String mobile, String verCode);

        /**
         * 通过第三方登录
         *
         * @param openId 平台唯一标识
         * @param platform    平台代码
         */
        public abstract void loginByThirdParty(String openId, int platform);

        public interface OnGetVerCodeListener {
            void onGetVerSuccess();

            void onGetVerFailure(String msg);
        }

        public interface OnLoginListener {
            void onLoginSuccess(LoginBean result);

            void onLoginFailure(String msg);
        }
    }
}
