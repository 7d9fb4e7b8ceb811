/*
 * Maps the activity_change_password layout onto typed fields: a submit button, two checkboxes,
 * four text inputs, a top bar and a captcha label. The inflate overloads produce a view tree and
 * call bind. bind looks up all nine children in a fixed order. If all are found, it constructs the
 * binding with the root cast to LinearLayout; otherwise it throws for the first missing ID.
 * Callers then read the public final fields directly, and they never change after construction.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.TopNavigationBar;

public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the view handed to bind, cast to LinearLayout
   * only after every child lookup has passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * Found under R.id.cb_show_pwd1. It is a separate view from cbShowPwd2, and both must exist for
   * bind to succeed.
   */
  @NonNull
  public final CheckBox cbShowPwd1;

  @NonNull
  public final CheckBox cbShowPwd2;

  @NonNull
  public final EditText etCaptcha;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordAgain;

  @NonNull
  public final TopNavigationBar topBar;

  @NonNull
  public final TextView tvGetCaptcha;

  /**
   * Ten arguments, one per field including the root. bind supplies them in this order, so adding a
   * view means changing both the argument list and the call in bind.
   */
  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull CheckBox cbShowPwd1, @NonNull CheckBox cbShowPwd2, @NonNull EditText etCaptcha,
      @NonNull EditText etMobile, @NonNull EditText etPassword, @NonNull EditText etPasswordAgain,
      @NonNull TopNavigationBar topBar, @NonNull TextView tvGetCaptcha) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cbShowPwd1 = cbShowPwd1;
    this.cbShowPwd2 = cbShowPwd2;
    this.etCaptcha = etCaptcha;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.etPasswordAgain = etPasswordAgain;
    this.topBar = topBar;
    this.tvGetCaptcha = tvGetCaptcha;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, which leaves positioning of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that this method always returns a binding over the inflated
    // root. A true attachToParent adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the nine lookups. A break therefore reports the earliest
    // missing view in this order. Example: if et_password and top_bar are both missing, the
    // message names et_password, and top_bar and tv_get_captcha are never looked up.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = (Button) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cb_show_pwd1;
      CheckBox cbShowPwd1 = (CheckBox) rootView.findViewById(id);
      if (cbShowPwd1 == null) {
        break missingId;
      }

      id = R.id.cb_show_pwd2;
      CheckBox cbShowPwd2 = (CheckBox) rootView.findViewById(id);
      if (cbShowPwd2 == null) {
        break missingId;
      }

      id = R.id.et_captcha;
      EditText etCaptcha = (EditText) rootView.findViewById(id);
      if (etCaptcha == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = (EditText) rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = (EditText) rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_again;
      EditText etPasswordAgain = (EditText) rootView.findViewById(id);
      if (etPasswordAgain == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopNavigationBar topBar = (TopNavigationBar) rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_get_captcha;
      TextView tvGetCaptcha = (TextView) rootView.findViewById(id);
      if (tvGetCaptcha == null) {
        break missingId;
      }

      return new ActivityChangePasswordBinding((LinearLayout) rootView, btnSubmit, cbShowPwd1,
          cbShowPwd2, etCaptcha, etMobile, etPassword, etPasswordAgain, topBar, tvGetCaptcha);
    }
    // Only reached through a break. getResourceName resolves the stored id to a readable name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
