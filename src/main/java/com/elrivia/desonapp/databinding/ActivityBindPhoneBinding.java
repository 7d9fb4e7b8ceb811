/*
 * Wraps the activity_bind_phone layout, whose root is a LinearLayout, as typed references to its
 * submit button, three text inputs, two images, a verification-code container and its text view.
 * inflate builds the tree and passes it to bind, which looks up the eight ids in field order and
 * throws for the first one missing. Every field is final and set in the private constructor, so a
 * binding is returned only when all eight views exist.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RelativeLayout llVerCode;

  @NonNull
  public final TextView tvVerCode;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etPassword, @NonNull EditText etPhone, @NonNull EditText etVerCode,
      @NonNull ImageView ivBack, @NonNull ImageView ivTop, @NonNull RelativeLayout llVerCode,
      @NonNull TextView tvVerCode) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etVerCode = etVerCode;
    this.ivBack = ivBack;
    this.ivTop = ivTop;
    this.llVerCode = llVerCode;
    this.tvVerCode = tvVerCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When the flag is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_submit;
      // Each lookup's result is cast to the declared field type on assignment, so a view of
      // another type under the id throws ClassCastException rather than a null.
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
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

      id = R.id.et_ver_code;
      EditText etVerCode = rootView.findViewById(id);
      if (etVerCode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      // The ll_ver_code id must resolve to a RelativeLayout, as the field type requires.
      id = R.id.ll_ver_code;
      RelativeLayout llVerCode = rootView.findViewById(id);
      if (llVerCode == null) {
        break missingId;
      }

      id = R.id.tv_ver_code;
      // This is the last check, reached only when the seven lookups before it all found their
      // views.
      TextView tvVerCode = rootView.findViewById(id);
      if (tvVerCode == null) {
        break missingId;
      }

      // The root view must itself be a LinearLayout, or this cast fails.
      return new ActivityBindPhoneBinding((LinearLayout) rootView, btnSubmit, etPassword, etPhone,
          etVerCode, ivBack, ivTop, llVerCode, tvVerCode);
    }
    // Only one id is reported, the first absent one: if et_phone and iv_top were both missing, the
    // message names et_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
