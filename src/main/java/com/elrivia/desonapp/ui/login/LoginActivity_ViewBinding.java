/*
 * Wires LoginActivity's fields and click handlers to views found under a source view, and unwires
 * them again in unbind. The constructor looks up each view by id, assigns the six field views on
 * the target, and installs debouncing listeners that call changeLanguage, onLoginWithThirdParty or
 * onLogin. The clickable views are held in fields so unbind can clear their listeners. unbind
 * works only once: it nulls the target's fields, removes each listener, and throws on any later
 * call.
 */
package com.elrivia.desonapp.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.desonapp.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private LoginActivity target;

  private View cbLanguageView;
  private View ivWechatLoginView;
  private View ivFacebookLoginView;
  private View ivInstagramLoginView;
  private View btnLoginView;
  private View tvToRegisterView;
  private View tvForgetPasswordView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view, so the activity's content view must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // cb_language is both a field and a click target, so it is looked up once, cast, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.cb_language, "field 'cbLanguage' and method 'changeLanguage'");
    target.cbLanguage = Utils.castView(view, R.id.cb_language, "field 'cbLanguage'", CheckBox.class);
    cbLanguageView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick reaches the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeLanguage();
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvAgreement'", TextView.class);
    target.cbPrivacy = Utils.findRequiredViewAsType(source, R.id.cb_privacy, "field 'cbPrivacy'", CheckBox.class);
    // The three third-party icons share onLoginWithThirdParty, which tells them apart by p0's id.
    view = Utils.findRequiredView(source, R.id.iv_wechat_login, "method 'onLoginWithThirdParty'");
    ivWechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginWithThirdParty(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_facebook_login, "method 'onLoginWithThirdParty'");
    ivFacebookLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginWithThirdParty(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_instagram_login, "method 'onLoginWithThirdParty'");
    ivInstagramLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginWithThirdParty(p0);
      }
    });
    // Login, register and forgot-password all go to onLogin, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onLogin'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_register, "method 'onLogin'");
    tvToRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onLogin'");
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails here before touching any view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;
    target.cbLanguage = null;
    target.ivBack = null;
    target.tvAgreement = null;
    target.cbPrivacy = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    cbLanguageView.setOnClickListener(null);
    cbLanguageView = null;
    ivWechatLoginView.setOnClickListener(null);
    ivWechatLoginView = null;
    ivFacebookLoginView.setOnClickListener(null);
    ivFacebookLoginView = null;
    ivInstagramLoginView.setOnClickListener(null);
    ivInstagramLoginView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvToRegisterView.setOnClickListener(null);
    tvToRegisterView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
  }
}
