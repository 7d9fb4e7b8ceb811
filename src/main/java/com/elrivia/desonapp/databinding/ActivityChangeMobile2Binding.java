/*
 * Binds the activity_change_mobile2 layout to five typed view fields plus its LinearLayout root.
 * The inflate overloads build the view tree and call bind. bind checks each required ID in turn
 * and stops at the first one missing, reporting it in a NullPointerException.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.TopNavigationBar;

public final class ActivityChangeMobile2Binding implements ViewBinding {
  /**
   * Set from the view given to bind and exposed by getRoot, so it is the same object that was
   * inflated or passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etCaptcha;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final TopNavigationBar topBar;

  @NonNull
  public final TextView tvGetCaptcha;

  /**
   * The private constructor limits creation to bind, which guarantees all the fields are non-null
   * when they are stored.
   */
  private ActivityChangeMobile2Binding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etCaptcha, @NonNull EditText etMobile, @NonNull TopNavigationBar topBar,
      @NonNull TextView tvGetCaptcha) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etCaptcha = etCaptcha;
    this.etMobile = etMobile;
    this.topBar = topBar;
    this.tvGetCaptcha = tvGetCaptcha;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeMobile2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. The caller is then responsible for placing
    // getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeMobile2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-specific LayoutParams without
    // attaching it. The manual addView below then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_change_mobile2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeMobile2Binding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the error
    // path. At that point id is still set to whichever lookup returned null first.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = (Button) rootView.findViewById(id);
      if (btnSubmit == null) {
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

      return new ActivityChangeMobile2Binding((LinearLayout) rootView, btnSubmit, etCaptcha,
          etMobile, topBar, tvGetCaptcha);
    }
    // The message joins a fixed prefix with the ID's resource name, for example ending in
    // id/et_mobile when that field is the first absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
