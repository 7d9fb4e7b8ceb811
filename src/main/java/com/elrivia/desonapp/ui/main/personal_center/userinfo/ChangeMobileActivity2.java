/*
 * Second step of changing the mobile number, where the user types the new number and its SMS code.
 * onGetCaptcha sends a code to the typed number under the "changePhone" event. onSubmit posts the
 * number and code to the change endpoint. On success it rewrites the cached user info JSON with
 * the new mobile and, after 500 ms, finishes with RESULT_OK and the number in an Intent extra. The
 * resend countdown works as in the first step: it starts on a successful send, restarts on a
 * resend and is cancelled in onDestroy.
 */
package com.elrivia.desonapp.ui.main.personal_center.userinfo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.bean.ResultBean;
import com.elrivia.desonapp.bean.UserInfoBean;
import com.elrivia.desonapp.dialog.LoadingDialog;
import com.elrivia.desonapp.net.volley.HttpCallback;
import com.elrivia.desonapp.net.volley.HttpHelper;
import com.elrivia.desonapp.utils.CountDownTimerUtil;
import com.elrivia.desonapp.utils.EasySP;
import com.elrivia.desonapp.utils.SoftInputUtil;
import com.elrivia.desonapp.utils.StatusBarUtil;
import com.elrivia.desonapp.utils.ToastUtil;
import com.elrivia.desonapp.views.TopNavigationBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 输入新手机号activity
 */
public class ChangeMobileActivity2 extends BaseActivity {

  @BindView(R.id.top_bar)
  TopNavigationBar topBar;
  @BindView(R.id.et_mobile)
  EditText etPhone;
  @BindView(R.id.et_captcha)
  EditText etCaptcha;

  /**
   * Created on the first successful send, then cancelled and restarted on each later one;
   * onDestroy stops it.
   */
  private CountDownTimerUtil timerUtil;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_change_mobile2;
  }

  @Override public void initPresenter() {

  }

  @Override public void initView() {
    // Leaving through the back button sets no result, so the caller gets RESULT_CANCELED and stays
    // open.
    topBar.setBackListener(() -> finish());
    StatusBarUtil.setStatusBarColor(this, Color.WHITE);
  }

  @OnClick(R.id.tv_get_captcha) void onGetCaptcha(TextView view) {
    String phone = etPhone.getText().toString();
    // Only emptiness is checked; the number is sent exactly as typed, with no length or format
    // test.
    if (TextUtils.isEmpty(phone)) {
      ToastUtil.showShort(mContext, getString(R.string.toast_input_right_phone_number));
      return;
    }
    LoadingDialog.showDialogForLoading(this);
    Map<String, String> parameters = new HashMap<>(2);
    // This event name differs from the first step's, so the code is issued for changing the number
    // rather than for checking the old one.
    parameters.put("event", "changePhone");
    parameters.put("mobile", phone);
    HttpHelper.obtain()
        .post("http://203.0.113.1:8083/app/api/v1/sms/aliSend", parameters, new HttpCallback<ResultBean>() {

          @Override public void onFailed(String error) {
            ToastUtil.showShort(mContext, error);
            LoadingDialog.cancelDialogForLoading();
          }

          @Override public void onSuccess(ResultBean result) {
            LoadingDialog.cancelDialogForLoading();
            ToastUtil.showShort(mContext, result.getMsg());
            // The countdown starts only for code 1; the message is toasted for every code.
            if (result.getCode() == 1) {
              startCount(view);
            }
          }
        });
  }

  @Override protected void onStop() {
    super.onStop();
    // Hides the keyboard opened for the code field whenever the screen stops.
    SoftInputUtil.hideSoftInput(etCaptcha);
  }

  @Override protected void onDestroy() {
    if (timerUtil != null) {
      timerUtil.cancelCount();
    }
    super.onDestroy();
  }

  /**
   * Cancelling and then starting again makes a resend restart the full count. The timer is built
   * once with the view, 59 * 1000 = 59000, and 1000.
   */
  private void startCount(TextView view) {
    if (timerUtil == null) {
      timerUtil = new CountDownTimerUtil(view, 59 * 1000, 1000);
    } else {
      timerUtil.cancelCount();
    }
    timerUtil.start();
  }

  @OnClick(R.id.btn_submit) void onSubmit() {
    String phone = etPhone.getText().toString();
    if (TextUtils.isEmpty(phone)) {
      ToastUtil.showShort(mContext, getString(R.string.toast_input_right_phone_number));
      return;
    }
    String captcha = etCaptcha.getText().toString();
    // The same six-character minimum as the first step; "12345" is refused before any request is
    // made.
    if (TextUtils.isEmpty(captcha) || captcha.length() < 6) {
      ToastUtil.showShort(mContext, getString(R.string.toast_input_verification_code));
      return;
    }
    LoadingDialog.showDialogForLoading(this);
    // This endpoint uses the keys smsCode and phone, not the captcha and mobile names used by the
    // SMS requests.
    Map<String, String> parameters = new HashMap<>();
    parameters.put("smsCode", captcha);
    parameters.put("phone", phone);

    HttpHelper.obtain()
        .postJSON("http://203.0.113.1:8083/app/api/v1/user/changeMobile", parameters, new HttpCallback<ResultBean>() {
          @Override public void onFailed(String error) {
            ToastUtil.showLong(mContext, error);
            LoadingDialog.cancelDialogForLoading();
          }

          @Override public void onSuccess(ResultBean result) {
            ToastUtil.showShort(mContext, result.getMsg());
            LoadingDialog.cancelDialogForLoading();
            // Any other code leaves the screen open with the server message shown.
            if (result.getCode() == 1) {
              String json = EasySP.init(ChangeMobileActivity2.this.mContext).getString("SP_KEYS__userInfo");
              // With no cached user info, nothing is written to the cache, but the result is still
              // returned below.
              if (!TextUtils.isEmpty(json)) {
                Gson gson = new Gson();
                UserInfoBean.DataBean userInfoBean =
                    gson.fromJson(json, UserInfoBean.DataBean.class);
                // Only the mobile field changes; the whole object is serialised back under the
                // same key.
                userInfoBean.setMobile(phone);
                EasySP.init(ChangeMobileActivity2.this.mContext)
                    .put("SP_KEYS__userInfo", userInfoBean.getUserInfoAsJSON());
              }
              // The result is set and the screen closed 500 ms after the toast, through the
              // handler that BaseActivity supplies.
              ChangeMobileActivity2.this.mHandler.postDelayed(() -> {
                Intent data = new Intent();
                // ChangeMobileActivity1 forwards this Intent to its own caller, so the new number
                // reaches that caller under this key.
                data.putExtra("VIEW_KEYS_31",phone);
                ChangeMobileActivity2.this.setResult(RESULT_OK,data);
                ChangeMobileActivity2.this.finish();
              }, 500);
            }
          }
        });
  }
}
