/*
 * Butter Knife binder for the register screen. It finds each required view in the source view and
 * casts it into the matching RegisterActivity field. For the four clickable views it also installs
 * a DebouncingOnClickListener that forwards to onClick or changeLanguage. Those four views are
 * kept in their own fields so unbind can detach their listeners after nulling all fourteen
 * activity fields. Lookup throws if any id is missing or has the wrong type, so the layout must
 * contain every one.
 */
package com.elrivia.desonapp.ui.login.register;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.desonapp.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * This and the three View fields below are held only so unbind can remove the listeners they
   * carry.
   */
  private View btnRegisterView;

  private View cbLanguageView;

  private View tvUserTypeView;

  private View tvGerVerCodeView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Finding and casting are separate steps because the raw view is also needed for the listener;
    // the description string names the field and method for the error message.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    // The debouncing listener drops back-to-back clicks, so a quick double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // btn_register, tv_user_type and tv_ver_code all call the same onClick, which tells them
        // apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_language, "field 'cbLanguage' and method 'changeLanguage'");
    target.cbLanguage = Utils.castView(view, R.id.cb_language, "field 'cbLanguage'", CheckBox.class);
    cbLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The checkbox toggles its own checked state as part of the click, and this handler only
        // triggers the language change.
        target.changeLanguage();
      }
    });
    // Views without click handlers are found and cast in one step by findRequiredViewAsType.
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_tip_service, "field 'tvService'", TextView.class);
    target.clService = Utils.findRequiredViewAsType(source, R.id.cl_service, "field 'clService'", ConstraintLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'etPassword2'", EditText.class);
    target.etVerCode = Utils.findRequiredViewAsType(source, R.id.et_ver_code, "field 'etVerCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_user_type, "field 'tvUserType' and method 'onClick'");
    target.tvUserType = Utils.castView(view, R.id.tv_user_type, "field 'tvUserType'", TextView.class);
    tvUserTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ver_code, "field 'tvGerVerCode' and method 'onClick'");
    target.tvGerVerCode = Utils.castView(view, R.id.tv_ver_code, "field 'tvGerVerCode'", TextView.class);
    tvGerVerCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSaleAccount = Utils.findRequiredViewAsType(source, R.id.et_sale_account, "field 'etSaleAccount'", EditText.class);
    target.etSalePassword = Utils.findRequiredViewAsType(source, R.id.et_sale_password, "field 'etSalePassword'", EditText.class);
    target.tvServiceTip = Utils.findRequiredViewAsType(source, R.id.tv_service_info_tip, "field 'tvServiceTip'", TextView.class);
    target.cbPrivacy = Utils.findRequiredViewAsType(source, R.id.cb_privacy, "field 'cbPrivacy'", CheckBox.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRegister = null;
    target.cbLanguage = null;
    target.tvService = null;
    target.clService = null;
    target.etPhone = null;
    target.etPassword = null;
    target.etPassword2 = null;
    target.etVerCode = null;
    target.tvUserType = null;
    target.tvGerVerCode = null;
    target.etSaleAccount = null;
    target.etSalePassword = null;
    target.tvServiceTip = null;
    target.cbPrivacy = null;

    // Removing the listeners drops their references to the activity, which each anonymous listener
    // captured as target.
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    cbLanguageView.setOnClickListener(null);
    cbLanguageView = null;
    tvUserTypeView.setOnClickListener(null);
    tvUserTypeView = null;
    tvGerVerCodeView.setOnClickListener(null);
    tvGerVerCodeView = null;
  }
}
