/*
 * Binds the activity_login layout to thirteen typed fields under a ConstraintLayout root. inflate
 * expands the layout resource and hands the root to bind. bind fetches every view by ID, including
 * a GifImageView from an outside library, and builds the instance only when none is missing. A
 * missing view ends the lookup at once with a NullPointerException naming its ID, so callers never
 * receive a binding with null fields.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout so getRoot can return the concrete root class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbLanguage;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final GifImageView gifView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFacebookLogin;

  @NonNull
  public final ImageView ivInstagramLogin;

  @NonNull
  public final ImageView ivWechatLogin;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvHalfTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToRegister;

  /**
   * Arguments are matched by position, and several share a type (four ImageViews, four TextViews,
   * two EditTexts), so a reordering here or in bind would compile and silently swap views.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckBox cbLanguage, @NonNull EditText etPassword, @NonNull EditText etPhone,
      @NonNull GifImageView gifView, @NonNull ImageView ivBack,
      @NonNull ImageView ivFacebookLogin, @NonNull ImageView ivInstagramLogin,
      @NonNull ImageView ivWechatLogin, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvHalfTitle, @NonNull TextView tvTitle, @NonNull TextView tvToRegister) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbLanguage = cbLanguage;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.gifView = gifView;
    this.ivBack = ivBack;
    this.ivFacebookLogin = ivFacebookLogin;
    this.ivInstagramLogin = ivInstagramLogin;
    this.ivWechatLogin = ivWechatLogin;
    this.tvForgetPassword = tvForgetPassword;
    this.tvHalfTitle = tvHalfTitle;
    this.tvTitle = tvTitle;
    this.tvToRegister = tvToRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attachToRoot false makes inflate return the layout's root, not parent,
    // while still using parent to build layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Always set just before the matching lookup, so after a break it identifies the view that was
    // not found.
    int id;
    // Each null check breaks out of this labelled block, skipping the return so control lands on
    // the throw.
    missingId: {
      id = R.id.btn_login;
      // findViewById looks at rootView and all its descendants, and its generic result is cast by
      // assignment, so a view of a different class under this ID throws ClassCastException.
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_language;
      CheckBox cbLanguage = rootView.findViewById(id);
      if (cbLanguage == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.gif_view;
      // GifImageView is bound like any platform widget; the layout must declare that class, or a
      // subclass, under gif_view.
      GifImageView gifView = rootView.findViewById(id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_facebook_login;
      ImageView ivFacebookLogin = rootView.findViewById(id);
      if (ivFacebookLogin == null) {
        break missingId;
      }

      id = R.id.iv_instagram_login;
      ImageView ivInstagramLogin = rootView.findViewById(id);
      if (ivInstagramLogin == null) {
        break missingId;
      }

      id = R.id.iv_wechat_login;
      ImageView ivWechatLogin = rootView.findViewById(id);
      if (ivWechatLogin == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = rootView.findViewById(id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_half_title;
      TextView tvHalfTitle = rootView.findViewById(id);
      if (tvHalfTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_register;
      TextView tvToRegister = rootView.findViewById(id);
      if (tvToRegister == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the layout's top element to be one.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLogin, cbLanguage,
          etPassword, etPhone, gifView, ivBack, ivFacebookLogin, ivInstagramLogin, ivWechatLogin,
          tvForgetPassword, tvHalfTitle, tvTitle, tvToRegister);
    }
    // Example: if btn_login, cb_language and et_password are found but et_phone is not, id holds
    // R.id.et_phone and the message reads "Missing required view with ID: " followed by a name
    // ending in :id/et_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
