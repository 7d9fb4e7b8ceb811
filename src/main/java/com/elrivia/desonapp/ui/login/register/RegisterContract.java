/*
 * Declares the three roles of the register and password-reset screen. The view shows and hides a
 * loading state and reacts to outcomes, the model sends the network requests, and the presenter
 * sits between them. The presenter's listener interfaces carry results back from the model: each
 * model call takes one listener and reports success or failure through its two methods.
 */
package com.elrivia.desonapp.ui.login.register;

import com.elrivia.desonapp.mvp.BaseModel;
import com.elrivia.desonapp.mvp.BasePresenter;
import com.elrivia.desonapp.mvp.BaseView;

import java.util.Map;

public interface RegisterContract {

    interface View extends BaseView {
        void showLoading();

        void hideLoading();

        void registerSuccess();

        void resetSuccess();

        /**
         * The presenter calls this only after a verification code request succeeds.
         */
        void startVerCodeTimeCount();
    }

    interface Model extends BaseModel {
        /**
         * The event names the purpose of the code; the presenter passes "register" or "forget".
         */
        void getVerCode(String mobile, String event, Presenter.OnGetVerCodeListener onGetVerCodeListener);

        void register(Map<String, String> params, Presenter.OnRegisterListener onRegisterListener);

        /**
         * The argument order differs from Presenter.forget, which takes verCode before newPwd.
         */
        void reset(String mobile, String newPwd, String verCode, Presenter.OnForgetRequestListener onForgetRequestListener);
    }

    /**
     * The implementation uses mModel, mView and mContext, which it inherits through BasePresenter.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getRegisterVerCode(String mobile);

        public abstract void getForgetVerCode(String mobile);

        public abstract void forget(String mobile, String verCode, String newPwd);

        public abstract void register(Map<String, String> params);

        public interface OnGetVerCodeListener {
            void onGetVerSuccess(String message);

            void onGetVerFailure(String message);
        }

        public interface OnRegisterListener {
            void onRegisterSuccess(RegisterBean registerBean);

            void onRegisterFailure(String message);
        }

        public interface OnForgetRequestListener {
            void onRequestSuccess(String message);

            void onRequestFailure(String message);
        }
    }
}
