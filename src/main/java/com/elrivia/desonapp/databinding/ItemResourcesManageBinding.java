/*
 * Binds the item_resources_manage layout, a ConstraintLayout containing an ImageView and a view of
 * the QMUI library type QMUIRadiusImageView2. The inflate overloads create the tree and delegate
 * to bind. bind checks iv_remove and then iv_res, and constructs the binding only when both are
 * present.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.elrivia.desonapp.R;

public final class ItemResourcesManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRemove;

  /**
   * Typed to the library class, so the layout must use QMUIRadiusImageView2 or a subclass under
   * iv_res for the assignment in bind to succeed.
   */
  @NonNull
  public final QMUIRadiusImageView2 ivRes;

  private ItemResourcesManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRemove, @NonNull QMUIRadiusImageView2 ivRes) {
    this.rootView = rootView;
    this.ivRemove = ivRemove;
    this.ivRes = ivRes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResourcesManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResourcesManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the view; addView below attaches it only
    // when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_resources_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResourcesManageBinding bind(@NonNull View rootView) {
    int id;
    // If both ids are absent, id still holds iv_remove at the break, so only iv_remove is named in
    // the exception.
    missingId: {
      id = R.id.iv_remove;
      ImageView ivRemove = rootView.findViewById(id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.iv_res;
      QMUIRadiusImageView2 ivRes = rootView.findViewById(id);
      if (ivRes == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ItemResourcesManageBinding((ConstraintLayout) rootView, ivRemove, ivRes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
