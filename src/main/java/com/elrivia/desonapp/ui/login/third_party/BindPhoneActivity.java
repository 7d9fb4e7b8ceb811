/*
 * Validates a phone number, requests a verification code for it, then posts the number, code,
 * password and the third-party values from the starting intent. On a good reply the returned data
 * goes back to the caller with RESULT_OK and the screen closes; any other reply shows its message.
 * Both requests show a loading dialog that every callback dismisses. The countdown timer is
 * created on the first successful code request and cancelled in onDestroy.
 */
package com.elrivia.desonapp.ui.login.third_party;

import android.content.Intent;
import android.text.TextUtils;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.bean.LoginBean;
import com.elrivia.desonapp.databinding.ActivityBindPhoneBinding;
import com.elrivia.desonapp.dialog.LoadingDialog;
import com.elrivia.desonapp.net.volley.HttpCallback;
import com.elrivia.desonapp.net.volley.HttpHelper;
import com.elrivia.desonapp.ui.login.register.RegisterContract;
import com.elrivia.desonapp.ui.login.register.RegisterModel;
import com.elrivia.desonapp.utils.CountDownTimerUtil;
import com.elrivia.desonapp.utils.FormatUtil;
import com.elrivia.desonapp.utils.StatusBarUtil;
import com.elrivia.desonapp.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 第三方账号首次登录：绑定手机号（新手机号同时设置密码），成功后把 LoginBean.DataBean 返回给登录页
 */
public class BindPhoneActivity extends BaseActivity {

    /**
     * Sent with both the code request and the bind request.
     */
    private static final String EVENT = "bindPhone";

    private ActivityBindPhoneBinding mBinding;
    private CountDownTimerUtil timerUtil;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    /**
     * Left empty; the requests below are made directly rather than through a presenter.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarDarkTheme(this, false);
        // Binds to the root view that the base class inflated from getLayoutId.
        mBinding = ActivityBindPhoneBinding.bind(getRootView());
        mBinding.ivBack.setOnClickListener(v -> finish());
        mBinding.tvVerCode.setOnClickListener(v -> getVerCode());
        mBinding.btnSubmit.setOnClickListener(v -> bind());
    }

    /**
     * Shows a toast and returns null when the number is empty or invalid; callers stop on null.
     */
    private String checkedPhone() {
        String phone = mBinding.etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort(this, getString(R.string.toast_phone_number_can_not_empty));
            return null;
        }
        if (!FormatUtil.isMobileNO(phone)) {
            ToastUtil.showShort(this, getString(R.string.toast_input_right_phone_number));
            return null;
        }
        return phone;
    }

    private void getVerCode() {
        String phone = checkedPhone();
        if (phone == null) {
            return;
        }
        LoadingDialog.showDialogForLoading(this);
        // A new model is made for each request.
        new RegisterModel().getVerCode(phone, EVENT, new RegisterContract.Presenter.OnGetVerCodeListener() {
            @Override
            public void onGetVerSuccess(String message) {
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showShort(mContext, message);
                // The first success creates the timer, and later successes reuse it instead of
                // making another.
                if (timerUtil == null) {
                    // Counts down 60 s on the code button, ticking each second.
                    timerUtil = new CountDownTimerUtil(mBinding.tvVerCode, 60 * 1000, 1000);
                }
                timerUtil.start();
            }

            @Override
            public void onGetVerFailure(String message) {
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showShort(mContext, message);
            }
        });
    }

    private void bind() {
        String phone = checkedPhone();
        if (phone == null) {
            return;
        }
        String code = mBinding.etVerCode.getText().toString();
        // Codes shorter than 4 characters are rejected; longer codes are sent as typed.
        if (TextUtils.isEmpty(code) || code.length() < 4) {
            ToastUtil.showShort(this, getString(R.string.toast_input_verification_code));
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("client", "1");
        map.put("event", EVENT);
        map.put("mobile", phone);
        map.put("captcha", code);
        // The password is sent as typed, even if it is empty.
        map.put("password", mBinding.etPassword.getText().toString());
        // Read from the starting intent. A missing string extra puts null in the map, and a
        // missing platform becomes "0".
        map.put("openId", getIntent().getStringExtra("VIEW_KEYS_29"));
        map.put("platform", String.valueOf(getIntent().getIntExtra("VIEW_KEYS_30", 0)));
        LoadingDialog.showDialogForLoading(this);
        HttpHelper.obtain().postJSON("http://203.0.113.1:8083/deson-app/api/v1/user/thirdLoginCheckMobile", map, new HttpCallback<LoginBean>() {
            @Override
            public void onSuccess(LoginBean result) {
                LoadingDialog.cancelDialogForLoading();
                // Succeeds only with code 1 and non-null data; any other reply shows the server's
                // message.
                if (result.getCode() == 1 && result.getData() != null) {
                    setResult(RESULT_OK, new Intent().putExtra("VIEW_KEYS_32", result.getData()));
                    finish();
                } else {
                    ToastUtil.showLong(mContext, result.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                // A failed request shows its error text and leaves the screen open.
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showLong(mContext, msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only if a code request has succeeded.
        if (timerUtil != null) {
            timerUtil.cancelCount();
        }
    }
}
