/*
 * Binds the item_style_list layout, a ConstraintLayout with two ImageViews, ivMain and ivPlay, and
 * a TextView, tvTitle. inflate creates the tree and delegates to bind, which looks up iv_main,
 * iv_play and tv_title in that order before constructing the binding. The ids iv_play and tv_title
 * also appear in ItemPersonalListBinding. Each binding searches only under its own root, so the
 * shared names do not collide.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;

public final class ItemStyleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvTitle;

  private ItemStyleListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMain,
      @NonNull ImageView ivPlay, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMain = ivMain;
    this.ivPlay = ivPlay;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStyleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStyleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; if attachToParent is true, addView below attaches the view
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_style_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStyleListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null: with iv_play missing, the message names iv_play and tv_title
    // is not searched.
    missingId: {
      id = R.id.iv_main;
      ImageView ivMain = rootView.findViewById(id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemStyleListBinding((ConstraintLayout) rootView, ivMain, ivPlay, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
