/*
 * Resets a password by phone number. getCaptcha validates the mobile number and asks the server to
 * send a code for the changePwd event, starting a 59-second countdown on the code button on
 * success. changePassword validates the mobile number, the code and both password entries, then
 * change posts them under the same event name. On success the screen shows a toast, waits half a
 * second and finishes with RESULT_OK. The two eye check boxes switch their fields between hidden
 * and plain text, and onDestroy cancels the countdown.
 */
package com.elrivia.desonapp.ui.main.personal_center.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.bean.ResultBean;
import com.elrivia.desonapp.dialog.LoadingDialog;
import com.elrivia.desonapp.net.volley.HttpCallback;
import com.elrivia.desonapp.net.volley.HttpHelper;
import com.elrivia.desonapp.ui.login.register.RegisterBean;
import com.elrivia.desonapp.utils.CountDownTimerUtil;
import com.elrivia.desonapp.utils.FormatUtil;
import com.elrivia.desonapp.utils.ToastUtil;
import com.elrivia.desonapp.views.TopNavigationBar;

import java.util.HashMap;
import java.util.Map;

public class ChangePasswordActivity extends BaseActivity {
    @BindView(R.id.et_password)
    EditText etPwd;
    @BindView(R.id.et_captcha)
    EditText etCaptcha;
    @BindView(R.id.et_password_again)
    EditText etPwdAgain;
    @BindView(R.id.top_bar)
    TopNavigationBar topBar;
    @BindView(R.id.tv_get_captcha)
    TextView tvCaptcha;
    @BindView(R.id.et_mobile)
    EditText etMobile;


    /**
     * Created lazily on the first successful code request; every later success calls start on that
     * same instance.
     */
    private CountDownTimerUtil mCountUtil;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        topBar.setBackListener(this::finish);
    }

    private void startCount() {
        if (mCountUtil == null) {
            // 59 * 1000L gives a 59,000 ms span and 1000L a one-second interval; both are passed
            // to the timer along with tvCaptcha.
            mCountUtil = new CountDownTimerUtil(tvCaptcha, 59 * 1000L, 1000L);

        }
        mCountUtil.start();
    }

    @OnCheckedChanged({R.id.cb_show_pwd, R.id.cb_show_pwd1})
    void onShowEyes(CompoundButton buttonView, boolean isChecked) {
        EditText etPwd;
        // cb_show_pwd1 controls etPwd, and every other box (here cb_show_pwd) controls etPwdAgain,
        // so swapping the ids in the layout would swap which field each box reveals.
        if (buttonView.getId() == R.id.cb_show_pwd1) {
            etPwd = this.etPwd;
        } else {
            etPwd = this.etPwdAgain;
        }

        if (isChecked) {
            // show the password as plain text
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            // PasswordTransformationMethod masks the characters again; changing the transformation
            // leaves the typed text itself unchanged.
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

    }

    @OnClick(R.id.tv_get_captcha)
    void getCaptcha(View view) {
        String mobile = etMobile.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showLong(mContext, getString(R.string.toast_phone_number_can_not_empty));
            return;
        }
        // Empty input is rejected before the format check so each case gets its own toast;
        // FormatUtil.isMobileNO decides what counts as a valid number.
        if (!FormatUtil.isMobileNO(mobile)) {
            ToastUtil.showLong(mContext, getString(R.string.toast_input_right_phone_number));
            return;
        }
        // The dialog is shown only after both checks pass, so every path that shows it leads to a
        // request whose two callbacks both cancel it.
        LoadingDialog.showDialogForLoading(this);
        Map<String, String> map = new HashMap<>();
        map.put("event", "changePwd");
        map.put("mobile", mobile);
        HttpHelper
                .obtain()
                .post("http://203.0.113.10:8083/example-app/api/v1/sms/aliSend", map, new HttpCallback<ResultBean>() {

                    @Override
                    public void onFailed(String errorMsg) {
                        ToastUtil.showLong(mContext, errorMsg);
                        LoadingDialog.cancelDialogForLoading();

                    }

                    @Override
                    public void onSuccess(ResultBean bean) {
                        LoadingDialog.cancelDialogForLoading();

                        ToastUtil.showLong(mContext, bean.getMsg());
                        // The countdown starts only on code 1, so a refused send does not start
                        // the timer.
                        if (bean.getCode() == 1) {
                            startCount();
                        }
                    }
                });

    }

    @OnClick(R.id.tv_change_password)
    void changePassword(View view) {
        String mobile = etMobile.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showLong(mContext, getString(R.string.toast_phone_number_can_not_empty));
            return;
        }
        if (!FormatUtil.isMobileNO(mobile)) {
            ToastUtil.showLong(mContext, getString(R.string.toast_input_right_phone_number));
            return;
        }
        String captcha = etCaptcha.getText().toString();
        // The code must have at least 6 characters, so 12345 fails and 123456 passes; only the
        // length is checked, not the digits.
        if (TextUtils.isEmpty(captcha) || captcha.length() < 6) {
            ToastUtil.showLong(mContext, getString(R.string.toast_input_verification_code));
            return;
        }
        String password = etPwd.getText().toString();
        // The new password needs 6 or more characters. The second entry is checked only for
        // emptiness here and must then match the first exactly.
        if (TextUtils.isEmpty(password) || password.length() < 6) {
            ToastUtil.showShort(this, getString(R.string.toast_input_password));
            return;
        }
        String passwordAgain = etPwdAgain.getText().toString();
        if (TextUtils.isEmpty(passwordAgain)) {
            ToastUtil.showShort(this, getString(R.string.toast_input_password_again));
            return;
        }

        if (!TextUtils.equals(password, passwordAgain)) {
            ToastUtil.showShort(this, getString(R.string.toast_password_not_equal));
            return;
        }

        change(mobile, captcha, password);

    }

    /**
     * Sends the mobile number, code and password under the changePwd event, and parses the reply
     * as RegisterBean, reading only its code and message.
     */
    private void change(String mobile, String captcha, String password) {
        LoadingDialog.showDialogForLoading(this);
        Map<String, String> map = new HashMap<>();
        map.put("event", "changePwd");
        map.put("mobile", mobile);
        map.put("captcha", captcha);
        map.put("password", password);
        HttpHelper
                .obtain()
                .post("http://203.0.113.10:8083/example-app/api/v1/user/forgetPwd", map, new HttpCallback<RegisterBean>() {

                    @Override
                    public void onFailed(String errorMsg) {
                        ToastUtil.showLong(mContext, errorMsg);
                        LoadingDialog.cancelDialogForLoading();

                    }

                    @Override
                    public void onSuccess(RegisterBean bean) {
                        LoadingDialog.cancelDialogForLoading();

                        if (bean.getCode() == 1) {
                            ToastUtil.showLong(mContext, getString(R.string.toast_after_change_password));
                            // After a 500 ms delay the screen sets RESULT_OK for its caller and
                            // finishes; mHandler is inherited from BaseActivity.
                            mHandler.postDelayed(() -> {
                                setResult(RESULT_OK);
                                finish();
                            }, 500L);
                        } else {
                            ToastUtil.showLong(mContext, bean.getMsg());
                        }

                    }
                });

    }

    @Override
    protected void onDestroy() {
        // mCountUtil stays null if no code was ever sent successfully, hence the check; cancelling
        // before super.onDestroy stops the running count along with the screen.
        if (mCountUtil != null) {
            mCountUtil.cancel();
        }
        super.onDestroy();
    }
}
