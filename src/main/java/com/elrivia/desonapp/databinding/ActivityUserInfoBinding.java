/*
 * Gives typed access to the views of the activity_user_info layout under a LinearLayout root: a
 * name field, a head icon, several RelativeLayout rows, a top navigation bar and their text views.
 * inflate produces the root and passes it to bind. bind looks up eleven IDs one after another and
 * throws on the first missing one, so only a complete set reaches the private constructor.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.DrawableCenterTextView;
import com.elrivia.desonapp.views.TopNavigationBar;

/**
 * Editing Profile
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id._next; if that view is missing from the layout, bind throws and names that
   * ID.
   */
  @NonNull
  public final ImageView Next;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivHeadIcon;

  @NonNull
  public final RelativeLayout rlHeadIcon;

  @NonNull
  public final RelativeLayout rlMobile;

  @NonNull
  public final RelativeLayout rlServiceInfo;

  @NonNull
  public final RelativeLayout rlType;

  @NonNull
  public final TopNavigationBar topBar;

  /**
   * A DrawableCenterTextView, unlike the plain TextView fields; the view under tv_mobile must be
   * of that type or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DrawableCenterTextView tvMobile;

  @NonNull
  public final TextView tvServiceInfo;

  @NonNull
  public final TextView tvUserType;

  private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView Next,
      @NonNull EditText etName, @NonNull ImageView ivHeadIcon, @NonNull RelativeLayout rlHeadIcon,
      @NonNull RelativeLayout rlMobile, @NonNull RelativeLayout rlServiceInfo,
      @NonNull RelativeLayout rlType, @NonNull TopNavigationBar topBar,
      @NonNull DrawableCenterTextView tvMobile, @NonNull TextView tvServiceInfo,
      @NonNull TextView tvUserType) {
    this.rootView = rootView;
    this.Next = Next;
    this.etName = etName;
    this.ivHeadIcon = ivHeadIcon;
    this.rlHeadIcon = rlHeadIcon;
    this.rlMobile = rlMobile;
    this.rlServiceInfo = rlServiceInfo;
    this.rlType = rlType;
    this.topBar = topBar;
    this.tvMobile = tvMobile;
    this.tvServiceInfo = tvServiceInfo;
    this.tvUserType = tvUserType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the result stays detached until the caller
    // adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call, so the optional add below is the only attach step
    // and runs once. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks here with id holding the ID just tried, and the later statements
    // never run. For a missing rl_type, the exception names rl_type, and the lookups after it are
    // never made.
    missingId: {
      id = R.id._next;
      ImageView Next = rootView.findViewById(id);
      if (Next == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_head_icon;
      ImageView ivHeadIcon = rootView.findViewById(id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      id = R.id.rl_head_icon;
      RelativeLayout rlHeadIcon = rootView.findViewById(id);
      if (rlHeadIcon == null) {
        break missingId;
      }

      id = R.id.rl_mobile;
      RelativeLayout rlMobile = rootView.findViewById(id);
      if (rlMobile == null) {
        break missingId;
      }

      id = R.id.rl_service_info;
      RelativeLayout rlServiceInfo = rootView.findViewById(id);
      if (rlServiceInfo == null) {
        break missingId;
      }

      id = R.id.rl_type;
      RelativeLayout rlType = rootView.findViewById(id);
      if (rlType == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopNavigationBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      DrawableCenterTextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_service_info;
      TextView tvServiceInfo = rootView.findViewById(id);
      if (tvServiceInfo == null) {
        break missingId;
      }

      id = R.id.tv_user_type;
      TextView tvUserType = rootView.findViewById(id);
      if (tvUserType == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout; the view fields are passed
      // in declaration order.
      return new ActivityUserInfoBinding((LinearLayout) rootView, Next, etName, ivHeadIcon,
          rlHeadIcon, rlMobile, rlServiceInfo, rlType, topBar, tvMobile, tvServiceInfo,
          tvUserType);
    }
    // Converts the failing numeric ID to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
