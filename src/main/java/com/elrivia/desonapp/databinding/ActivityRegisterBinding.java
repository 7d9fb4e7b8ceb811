/*
 * Holds typed references for the registration screen. Its ConstraintLayout root has input fields,
 * a button, a check box, images, text labels, a nested container and a GIF view, plus a nested
 * binding for an included agreement section. inflate creates the activity_register tree and hands
 * it to bind, which resolves twenty children by id in a fixed order. The rl_agreement child is not
 * stored as a raw view; it is passed to MergeAgreementBinding.bind, and the resulting object is
 * stored instead. A missing child ends binding immediately with a NullPointerException naming its
 * id, so no partially bound instance escapes.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CheckBox cbLanguage;

  /**
   * A ConstraintLayout nested inside the ConstraintLayout root. The root cast and this lookup are
   * separate checks, so each must hold on its own.
   */
  @NonNull
  public final ConstraintLayout clService;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPassword2;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSaleAccount;

  @NonNull
  public final EditText etSalePassword;

  @NonNull
  public final EditText etVerCode;

  @NonNull
  public final GifImageView gifView;

  @NonNull
  public final ImageView ivBack;

  /**
   * The view found under ll_ver_code must be a RelativeLayout; the typed assignment from
   * findViewById throws ClassCastException for any other type.
   */
  @NonNull
  public final RelativeLayout llVerCode;

  /**
   * Holds the wrapper produced by MergeAgreementBinding.bind rather than the view itself, so the
   * included section is reached through this object.
   */
  @NonNull
  public final MergeAgreementBinding rlAgreement;

  @NonNull
  public final TextView tvHalfTitle;

  @NonNull
  public final TextView tvServiceInfoTip;

  @NonNull
  public final TextView tvTipService;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserType;

  @NonNull
  public final TextView tvVerCode;

  /**
   * Typed as plain View, so only the presence of v_split_line is checked, not its class.
   */
  @NonNull
  public final View vSplitLine;

  /**
   * Private, so instances come only from bind, which passes an argument only after it has checked
   * that argument for null.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRegister, @NonNull CheckBox cbLanguage,
      @NonNull ConstraintLayout clService, @NonNull EditText etPassword,
      @NonNull EditText etPassword2, @NonNull EditText etPhone, @NonNull EditText etSaleAccount,
      @NonNull EditText etSalePassword, @NonNull EditText etVerCode, @NonNull GifImageView gifView,
      @NonNull ImageView ivBack, @NonNull RelativeLayout llVerCode,
      @NonNull MergeAgreementBinding rlAgreement, @NonNull TextView tvHalfTitle,
      @NonNull TextView tvServiceInfoTip, @NonNull TextView tvTipService,
      @NonNull TextView tvTitle, @NonNull TextView tvUserType, @NonNull TextView tvVerCode,
      @NonNull View vSplitLine) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.cbLanguage = cbLanguage;
    this.clService = clService;
    this.etPassword = etPassword;
    this.etPassword2 = etPassword2;
    this.etPhone = etPhone;
    this.etSaleAccount = etSaleAccount;
    this.etSalePassword = etSalePassword;
    this.etVerCode = etVerCode;
    this.gifView = gifView;
    this.ivBack = ivBack;
    this.llVerCode = llVerCode;
    this.rlAgreement = rlAgreement;
    this.tvHalfTitle = tvHalfTitle;
    this.tvServiceInfoTip = tvServiceInfoTip;
    this.tvTipService = tvTipService;
    this.tvTitle = tvTitle;
    this.tvUserType = tvUserType;
    this.tvVerCode = tvVerCode;
    this.vSplitLine = vSplitLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the value given to bind is this layout's root and not the parent. The
    // parent still supplies layout params, and a true attachToParent requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so once the labeled block is left by a break it holds the id
    // whose view was not found.
    int id;
    missingId: {
      id = R.id.btn_register;
      Button btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.cb_language;
      CheckBox cbLanguage = rootView.findViewById(id);
      if (cbLanguage == null) {
        break missingId;
      }

      id = R.id.cl_service;
      ConstraintLayout clService = rootView.findViewById(id);
      if (clService == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password2;
      EditText etPassword2 = rootView.findViewById(id);
      if (etPassword2 == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_sale_account;
      EditText etSaleAccount = rootView.findViewById(id);
      if (etSaleAccount == null) {
        break missingId;
      }

      id = R.id.et_sale_password;
      EditText etSalePassword = rootView.findViewById(id);
      if (etSalePassword == null) {
        break missingId;
      }

      id = R.id.et_ver_code;
      EditText etVerCode = rootView.findViewById(id);
      if (etVerCode == null) {
        break missingId;
      }

      id = R.id.gif_view;
      GifImageView gifView = rootView.findViewById(id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_ver_code;
      RelativeLayout llVerCode = rootView.findViewById(id);
      if (llVerCode == null) {
        break missingId;
      }

      // Looked up as a plain View because only MergeAgreementBinding needs its concrete type. The
      // null check here covers only this root view; what else is required inside it is decided by
      // MergeAgreementBinding.bind.
      id = R.id.rl_agreement;
      View rlAgreement = rootView.findViewById(id);
      if (rlAgreement == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception it raises escapes bind before
      // tv_half_title and later ids are checked.
      MergeAgreementBinding binding_rlAgreement = MergeAgreementBinding.bind(rlAgreement);

      id = R.id.tv_half_title;
      TextView tvHalfTitle = rootView.findViewById(id);
      if (tvHalfTitle == null) {
        break missingId;
      }

      id = R.id.tv_service_info_tip;
      TextView tvServiceInfoTip = rootView.findViewById(id);
      if (tvServiceInfoTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_service;
      TextView tvTipService = rootView.findViewById(id);
      if (tvTipService == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_type;
      TextView tvUserType = rootView.findViewById(id);
      if (tvUserType == null) {
        break missingId;
      }

      id = R.id.tv_ver_code;
      TextView tvVerCode = rootView.findViewById(id);
      if (tvVerCode == null) {
        break missingId;
      }

      id = R.id.v_split_line;
      View vSplitLine = rootView.findViewById(id);
      if (vSplitLine == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. Several neighbours
      // share a type (six EditTexts and six TextViews), so a swap would still compile but wire
      // fields to the wrong views.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, btnRegister, cbLanguage,
          clService, etPassword, etPassword2, etPhone, etSaleAccount, etSalePassword, etVerCode,
          gifView, ivBack, llVerCode, binding_rlAgreement, tvHalfTitle, tvServiceInfoTip,
          tvTipService, tvTitle, tvUserType, tvVerCode, vSplitLine);
    }
    // Example: if every view up to iv_back exists but ll_ver_code does not, id is R.id.ll_ver_code
    // here, and later ids such as rl_agreement are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
