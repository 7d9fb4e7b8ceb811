/*
 * First step of changing the account's mobile number. The current number arrives as an intent
 * extra, is shown masked, and is the only number used here. getCaptcha asks the server to text a
 * code to it, and onNext checks the typed code. When the check passes, ChangeMobileActivity2 opens
 * for a result, and onActivityResult passes its returned Intent straight back to this screen's
 * caller. A countdown on the captcha text starts after each successful send, restarts on a resend
 * and is cancelled in onDestroy.
 */
package com.elrivia.desonapp.ui.main.personal_center.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.bean.ResultBean;
import com.elrivia.desonapp.dialog.LoadingDialog;
import com.elrivia.desonapp.net.volley.HttpCallback;
import com.elrivia.desonapp.net.volley.HttpHelper;
import com.elrivia.desonapp.utils.CountDownTimerUtil;
import com.elrivia.desonapp.utils.SoftInputUtil;
import com.elrivia.desonapp.utils.ToastUtil;
import com.elrivia.desonapp.views.TopNavigationBar;
import com.elrivia.desonapp.views.VerCodeView;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改手机号
 */
public class ChangeMobileActivity1 extends BaseActivity {

  /**
   * Created by startCount on the first successful send and reused afterwards; null until then,
   * which onDestroy checks for.
   */
  private CountDownTimerUtil timerUtil;

  @BindView(R.id.tv_phone_num_cover)
  TextView tvPhone;
  @BindView(R.id.top_bar)
  TopNavigationBar topNavigationBar;
  @BindView(R.id.ver_code_view)
  VerCodeView verCodeView;

  /**
   * Event value sent with both the send and the check request, so the server can pair the code
   * with this purpose.
   */
  private static final String VERIFY_PHONE = "verifyPhone";
  /**
   * Request code that onActivityResult uses to recognise the result from ChangeMobileActivity2.
   */
  private static final int STEP2 = 1;

  /**
   * Set in initView from the intent extra; if the extra is absent it stays null and is still put
   * into both requests' parameters.
   */
  private String phone;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Shows the keyboard each time the screen comes to the front; onStop hides it again.
    verCodeView.showSoftInput();
  }

  @Override public int getLayoutId() {
    return R.layout.activity_change_mobile1;
  }

  @Override public void initPresenter() {

  }

  @OnClick(R.id.btn_next)
  void onNext(){
    String verCode = verCodeView.getVerCode();
    // Codes shorter than six characters stop here with a toast, e.g. "12345"; longer input is not
    // rejected on this side.
    if (TextUtils.isEmpty(verCode) || verCode.length() < 6) {
      ToastUtil.showLong(mContext,getString(R.string.toast_input_verification_code));
      return;
    }
    // The dialog stays up until one of the two callbacks cancels it.
    LoadingDialog.showDialogForLoading(this);
    Map<String,String> parameters=new HashMap<>();
    parameters.put("captcha",verCode);
    parameters.put("event",VERIFY_PHONE);
    parameters.put("mobile",phone);
    HttpHelper.obtain()
        .get("http://203.0.113.1:8083/app/api/v1/sms/checkSend", parameters,
            new HttpCallback<ResultBean>() {
              @Override
              public void onFailed(String error) {
                ToastUtil.showLong(mContext, error);
                LoadingDialog.cancelDialogForLoading();
              }
              @Override
              public void onSuccess(ResultBean result) {
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showShort(mContext, result.getMsg());
                // Only code 1 moves on; any other code still shows the server message but leaves
                // the user on this page.
                if (result.getCode() == 1) {
                  startActivityForResult(ChangeMobileActivity2.class,STEP2);
                }
              }
            });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A back press or cancel in step two does not match here, so this page stays open for another
    // try.
    if (requestCode == STEP2 && resultCode == RESULT_OK) {
      if (data == null) {
        return;
      }
      // Passes step two's Intent on unchanged, so the caller gets the new number under the extra
      // that ChangeMobileActivity2 sets.
      setResult(RESULT_OK,data);
      finish();
      // Turns off the transition animation for this close.
      overridePendingTransition(0,0);
    }
  }

  @Override public void initView() {
    topNavigationBar.setBackListener(this::finish);

    phone = getIntent().getStringExtra("VIEW_KEYS_6");

    // Only 11-character values are masked. The pattern keeps three leading and four trailing
    // digits, e.g. "12345678901" becomes "123****8901". An 11-character value that is not all
    // digits does not match and is shown as it is.
    if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
      String coverPhone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
      Log.e("mobile",phone);
      tvPhone.setText(coverPhone);
    } else if (!TextUtils.isEmpty(phone)) {//不是十一位手机号显示旧手机号
      tvPhone.setText(phone);
    }
  }

  /**
   * The view is the tv_get_captcha text, passed in by the click binding and handed to the
   * countdown.
   */
  @OnClick(R.id.tv_get_captcha) public void getCaptcha(TextView view) {
    LoadingDialog.showDialogForLoading(this);
    Map<String, String> parameters = new HashMap<>(2);
    parameters.put("event", VERIFY_PHONE);
    parameters.put("mobile", phone);
    HttpHelper.obtain()
        .post("http://203.0.113.1:8083/app/api/v1/sms/aliSend", parameters, new HttpCallback<ResultBean>() {
          @Override public void onFailed(String error) {
            LoadingDialog.cancelDialogForLoading();
            ToastUtil.showLong(mContext, error);
          }

          @Override public void onSuccess(ResultBean result) {
            LoadingDialog.cancelDialogForLoading();
            // The countdown starts only for code 1; the server message is toasted in both cases.
            if (result.getCode() == 1) {
              startCount(view);
            }
            ToastUtil.showLong(mContext, result.getMsg());
          }
        });
  }

  @Override protected void onStop() {
    super.onStop();
    SoftInputUtil.hideSoftInput(verCodeView);
  }

  @Override protected void onDestroy() {
    if (timerUtil != null) {
      timerUtil.cancelCount();
    }
    super.onDestroy();
  }

  /**
   * A second successful send cancels the running count and starts it again from the beginning. The
   * timer is built once with the view, 59 * 1000 = 59000, and 1000.
   */
  private void startCount(TextView view) {
    if (timerUtil == null) {
      timerUtil = new CountDownTimerUtil(view, 59 * 1000, 1000);
    } else {
      timerUtil.cancelCount();
    }
    timerUtil.start();
  }
}
