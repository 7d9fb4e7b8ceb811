/*
 * Drives the register and password-reset screen. Each public action shows the loading state and
 * starts a model request with this presenter as the listener. Each callback hides the loading
 * state and tells the view the outcome, and all but the reset success also show the message as a
 * toast. A successful registration also stores the token and the user data through EasySP.
 */
package com.elrivia.desonapp.ui.login.register;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.elrivia.desonapp.utils.EasySP;
import com.elrivia.desonapp.utils.ToastUtil;

import java.util.Map;

public class RegisterPresenter extends RegisterContract.Presenter implements
        RegisterContract.Presenter.OnGetVerCodeListener, RegisterContract.Presenter.OnRegisterListener, RegisterContract.Presenter.OnForgetRequestListener {

    @Override
    public void getRegisterVerCode(String mobile) {
        mView.showLoading();
        // Passing this means the result comes back through onGetVerSuccess or onGetVerFailure
        // below.
        mModel.getVerCode(mobile, "register", this);
    }

    @Override
    public void getForgetVerCode(String mobile) {
        mView.showLoading();
        mModel.getVerCode(mobile, "forget", this);
    }

    @Override
    public void register(Map<String, String> params) {
        mModel.register(params, this);
        mView.showLoading();
    }

    @Override
    public void forget(String mobile, String verCode, String newPwd) {
        mView.showLoading();
        mModel.reset(mobile, newPwd, verCode, this);
    }

    @Override
    public void onGetVerFailure(String message) {
        ToastUtil.showShort(mContext, message);
        mView.hideLoading();
    }

    @Override
    public void onGetVerSuccess(String message) {
        mView.hideLoading();
        // The countdown starts only on success; a failure just shows a toast and hides the loading
        // state.
        mView.startVerCodeTimeCount();
        ToastUtil.showShort(mContext, message);
    }

    @Override
    public void onRegisterSuccess(RegisterBean registerBean) {
        ToastUtil.showLong(mContext, registerBean.getMsg());
        // The token is written only when it is non-empty, so a token stored earlier stays in place
        // otherwise.
        if (!TextUtils.isEmpty(registerBean.getData().getToken())) {
            EasySP.init(mContext).putString("SP_KEYS__token", registerBean.getData().getToken());
        }
        // The login info is overwritten on every successful registration, with the user record
        // included in the JSON.
        EasySP.init(mContext).putString("SP_KEYS__login_info", new Gson().toJson(registerBean.getData()));
        mView.hideLoading();
        mView.registerSuccess();
    }

    @Override
    public void onRegisterFailure(String message) {
        ToastUtil.showLong(mContext, message);
        mView.hideLoading();
    }

    @Override
    public void onRequestSuccess(String message) {
        mView.hideLoading();
        // The server's message is not shown on this path, unlike on the failure path.
        mView.resetSuccess();
    }

    @Override
    public void onRequestFailure(String message) {
        ToastUtil.showLong(mContext, message);
        mView.hideLoading();
    }
}
