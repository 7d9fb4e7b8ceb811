/*
 * Gives direct, typed access to the views of the activity_change_mobile1 layout. inflate creates
 * the view tree and passes it to bind, which looks up five required children by ID. bind then
 * either builds the binding or throws for the first child that is absent. The root is cast to
 * LinearLayout and returned unchanged by getRoot.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.TopNavigationBar;
import com.elrivia.desonapp.views.VerCodeView;

public final class ActivityChangeMobile1Binding implements ViewBinding {
  /**
   * The root given to bind. The cast at the end of bind means a layout whose top element is not a
   * LinearLayout cannot produce a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TopNavigationBar topBar;

  @NonNull
  public final TextView tvGetCaptcha;

  @NonNull
  public final TextView tvPhoneNumCover;

  @NonNull
  public final VerCodeView verCodeView;

  /**
   * Only bind calls this, and only once every lookup is non-null.
   */
  private ActivityChangeMobile1Binding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull TopNavigationBar topBar, @NonNull TextView tvGetCaptcha,
      @NonNull TextView tvPhoneNumCover, @NonNull VerCodeView verCodeView) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.topBar = topBar;
    this.tvGetCaptcha = tvGetCaptcha;
    this.tvPhoneNumCover = tvPhoneNumCover;
    this.verCodeView = verCodeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeMobile1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes get no parent LayoutParams when it is
    // inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeMobile1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The view is added by hand
    // afterwards, so the result is always the inflated root, never the parent.
    View root = inflater.inflate(R.layout.activity_change_mobile1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeMobile1Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and id is updated before each one. If both top_bar and
    // ver_code_view are absent, the message names top_bar, because the block stops at the first
    // null.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = (Button) rootView.findViewById(id);
      if (btnNext == null) {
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

      id = R.id.tv_phone_num_cover;
      TextView tvPhoneNumCover = (TextView) rootView.findViewById(id);
      if (tvPhoneNumCover == null) {
        break missingId;
      }

      id = R.id.ver_code_view;
      VerCodeView verCodeView = (VerCodeView) rootView.findViewById(id);
      if (verCodeView == null) {
        break missingId;
      }

      return new ActivityChangeMobile1Binding((LinearLayout) rootView, btnNext, topBar,
          tvGetCaptcha, tvPhoneNumCover, verCodeView);
    }
    // Only a break gets here. The exception carries the resource name, not the raw integer, so the
    // failing ID is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
