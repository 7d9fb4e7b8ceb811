/*
 * Binds the item_dfans_design_vp_img layout: a ConstraintLayout root with a main ImageView and a
 * mask View exposed as public final fields. inflate delegates to bind, which looks up iv_main then
 * v_mask and builds the binding only when both exist.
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

import com.elrivia.desonapp.R;

public final class ItemDfansDesignVpImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final View vMask;

  private ItemDfansDesignVpImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMain, @NonNull View vMask) {
    this.rootView = rootView;
    this.ivMain = ivMain;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDfansDesignVpImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, leaving root layout parameters
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDfansDesignVpImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dfans_design_vp_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDfansDesignVpImgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out skips the return and falls through to the throw; with iv_main present and
    // v_mask absent, id equals R.id.v_mask there.
    missingId: {
      id = R.id.iv_main;
      ImageView ivMain = rootView.findViewById(id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of another type fails here.
      return new ItemDfansDesignVpImgBinding((ConstraintLayout) rootView, ivMain, vMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
