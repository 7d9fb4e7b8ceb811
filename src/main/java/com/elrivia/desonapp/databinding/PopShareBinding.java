/*
 * Holds typed references to the ten required views of the pop_share layout under a
 * ConstraintLayout root: two plain views, five DrawableCenterTextView items, a LinearLayout and
 * two text views. inflate builds that layout and passes the root to bind, which finds each view by
 * ID in a fixed order. When all are found it builds the holder; otherwise it throws a
 * NullPointerException that names the first ID not found.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.DrawableCenterTextView;

public final class PopShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so no widget methods are available on it without a cast. bind takes it
   * from R.id._v_spacing.
   */
  @NonNull
  public final View VSpacing;

  @NonNull
  public final DrawableCenterTextView ivBlacklist;

  @NonNull
  public final DrawableCenterTextView ivDelete;

  @NonNull
  public final DrawableCenterTextView ivShareLink;

  @NonNull
  public final DrawableCenterTextView ivShareWechat;

  @NonNull
  public final DrawableCenterTextView ivShareWechatMoments;

  @NonNull
  public final LinearLayout llIcons;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTip;

  /**
   * Also a plain View, filled from R.id.v_1 as the last lookup in bind.
   */
  @NonNull
  public final View v1;

  private PopShareBinding(@NonNull ConstraintLayout rootView, @NonNull View VSpacing,
      @NonNull DrawableCenterTextView ivBlacklist, @NonNull DrawableCenterTextView ivDelete,
      @NonNull DrawableCenterTextView ivShareLink, @NonNull DrawableCenterTextView ivShareWechat,
      @NonNull DrawableCenterTextView ivShareWechatMoments, @NonNull LinearLayout llIcons,
      @NonNull TextView tvCancel, @NonNull TextView tvTip, @NonNull View v1) {
    this.rootView = rootView;
    this.VSpacing = VSpacing;
    this.ivBlacklist = ivBlacklist;
    this.ivDelete = ivDelete;
    this.ivShareLink = ivShareLink;
    this.ivShareWechat = ivShareWechat;
    this.ivShareWechatMoments = ivShareWechatMoments;
    this.llIcons = llIcons;
    this.tvCancel = tvCancel;
    this.tvTip = tvTip;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates pop_share with the parent used only to build layout params. The root is attached on
    // the next line when requested, and a null parent with attachToParent true throws from
    // addView.
    View root = inflater.inflate(R.layout.pop_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopShareBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order from _v_spacing to v_1, and id always holds the ID of the
    // lookup in progress. After any break it points at the failing view: a missing tv_cancel
    // leaves id at R.id.tv_cancel and skips tv_tip and v_1.
    missingId: {
      id = R.id._v_spacing;
      View VSpacing = rootView.findViewById(id);
      if (VSpacing == null) {
        break missingId;
      }

      id = R.id.iv_blacklist;
      DrawableCenterTextView ivBlacklist = rootView.findViewById(id);
      if (ivBlacklist == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      DrawableCenterTextView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_share_link;
      DrawableCenterTextView ivShareLink = rootView.findViewById(id);
      if (ivShareLink == null) {
        break missingId;
      }

      id = R.id.iv_share_wechat;
      DrawableCenterTextView ivShareWechat = rootView.findViewById(id);
      if (ivShareWechat == null) {
        break missingId;
      }

      id = R.id.iv_share_wechat_moments;
      DrawableCenterTextView ivShareWechatMoments = rootView.findViewById(id);
      if (ivShareWechatMoments == null) {
        break missingId;
      }

      id = R.id.ll_icons;
      LinearLayout llIcons = rootView.findViewById(id);
      if (llIcons == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.v_1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      return new PopShareBinding((ConstraintLayout) rootView, VSpacing, ivBlacklist, ivDelete,
          ivShareLink, ivShareWechat, ivShareWechatMoments, llIcons, tvCancel, tvTip, v1);
    }
    // getResourceName yields the full package:type/entry name, and throws
    // Resources.NotFoundException if the ID is unknown to the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
