/*
 * Binds the views of the activity_setting layout to typed fields: a sign-out button, a top bar and
 * nine RelativeLayout rows. The inflate overloads build the tree and delegate to bind. bind looks
 * up the eleven views in a fixed order and throws on the first id it cannot find; otherwise it
 * passes all of them to the private constructor. Every field is final, so a binding keeps the view
 * references found when bind ran.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.TopNavigationBar;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The layout's root must be a LinearLayout, since bind casts to that type and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSignOut;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlAdvert;

  @NonNull
  public final RelativeLayout rlChangePassword;

  @NonNull
  public final RelativeLayout rlClearCache;

  @NonNull
  public final RelativeLayout rlLanguageSwitch;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final RelativeLayout rlRemoveAccount;

  @NonNull
  public final RelativeLayout rlSuggestion;

  @NonNull
  public final RelativeLayout rlUserAgreement;

  @NonNull
  public final TopNavigationBar topBar;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnSignOut,
      @NonNull RelativeLayout rlAbout, @NonNull RelativeLayout rlAdvert,
      @NonNull RelativeLayout rlChangePassword, @NonNull RelativeLayout rlClearCache,
      @NonNull RelativeLayout rlLanguageSwitch, @NonNull RelativeLayout rlPrivacy,
      @NonNull RelativeLayout rlRemoveAccount, @NonNull RelativeLayout rlSuggestion,
      @NonNull RelativeLayout rlUserAgreement, @NonNull TopNavigationBar topBar) {
    this.rootView = rootView;
    this.btnSignOut = btnSignOut;
    this.rlAbout = rlAbout;
    this.rlAdvert = rlAdvert;
    this.rlChangePassword = rlChangePassword;
    this.rlClearCache = rlClearCache;
    this.rlLanguageSwitch = rlLanguageSwitch;
    this.rlPrivacy = rlPrivacy;
    this.rlRemoveAccount = rlRemoveAccount;
    this.rlSuggestion = rlSuggestion;
    this.rlUserAgreement = rlUserAgreement;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root is not attached and gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent, and attaching is done by addView below. The
    // inflater therefore always returns the layout's root, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out here and reaches the throw after the block with id set to the
    // failing id; the constructor runs only when all eleven lookups succeed.
    missingId: {
      id = R.id.btn_sign_out;
      Button btnSignOut = rootView.findViewById(id);
      if (btnSignOut == null) {
        break missingId;
      }

      id = R.id.rl_about;
      RelativeLayout rlAbout = rootView.findViewById(id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_advert;
      RelativeLayout rlAdvert = rootView.findViewById(id);
      if (rlAdvert == null) {
        break missingId;
      }

      id = R.id.rl_change_password;
      RelativeLayout rlChangePassword = rootView.findViewById(id);
      if (rlChangePassword == null) {
        break missingId;
      }

      id = R.id.rl_clear_cache;
      RelativeLayout rlClearCache = rootView.findViewById(id);
      if (rlClearCache == null) {
        break missingId;
      }

      id = R.id.rl_language_switch;
      RelativeLayout rlLanguageSwitch = rootView.findViewById(id);
      if (rlLanguageSwitch == null) {
        break missingId;
      }

      id = R.id.rl_privacy;
      RelativeLayout rlPrivacy = rootView.findViewById(id);
      if (rlPrivacy == null) {
        break missingId;
      }

      id = R.id.rl_remove_account;
      RelativeLayout rlRemoveAccount = rootView.findViewById(id);
      if (rlRemoveAccount == null) {
        break missingId;
      }

      id = R.id.rl_suggestion;
      RelativeLayout rlSuggestion = rootView.findViewById(id);
      if (rlSuggestion == null) {
        break missingId;
      }

      id = R.id.rl_user_agreement;
      RelativeLayout rlUserAgreement = rootView.findViewById(id);
      if (rlUserAgreement == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopNavigationBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the view passed to bind has a different
      // type, which can happen when bind is called directly on some other view.
      return new ActivitySettingBinding((LinearLayout) rootView, btnSignOut, rlAbout, rlAdvert,
          rlChangePassword, rlClearCache, rlLanguageSwitch, rlPrivacy, rlRemoveAccount,
          rlSuggestion, rlUserAgreement, topBar);
    }
    // Example: if rl_privacy is missing from the layout, the six lookups before it succeed, id is
    // R.id.rl_privacy when the block is left, and the exception message names that id. The later
    // rows are not checked at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
