/*
 * MVP contract for account removal and captcha requests. It defines the view callbacks, an
 * abstract presenter bound to this model and view, and the model calls that perform the requests.
 */
package com.elrivia.desonapp.ui.main.personal_center.userinfo;

import com.elrivia.desonapp.bean.ResultBean;
import com.elrivia.desonapp.mvp.BaseModel;
import com.elrivia.desonapp.mvp.BasePresenter;
import com.elrivia.desonapp.mvp.BaseView;
import com.elrivia.desonapp.net.volley.HttpCallback;

public interface UserInfoContract {
    interface View extends BaseView{
        /**
         * Does nothing unless a view overrides it, so views that never remove an account can
         * ignore it.
         */
        default void  onAccountRemove(){};
        void showLoading();
        void hideLoading();
    }
    abstract class Presenter extends BasePresenter<Model,View>{
        /**
         * Listener through which the model's getCaptcha reports a failure message or the received
         * code.
         */
        public interface OnDataChangedListener{
            void onRequestFailure(String error);
            void onGetCaptchaSuccess(String verificationCode);
        }
        public abstract void removeAccount();
        public abstract void getCaptcha(String mobile);
    }
    interface Model extends BaseModel{
        void removeAccount(HttpCallback<ResultBean> callBack);
        void getCaptcha(String mobile, Presenter.OnDataChangedListener listener);
    }
}
