/*
 * Holds direct references to the views of the item_personal_list layout: a CardView root with
 * three ImageViews, a RelativeLayout, a DrawableCenterTextView and two TextViews. Either inflate
 * overload builds the view tree and hands it to bind. bind looks up every child by id and calls
 * the private constructor only after all of them are found, so a returned instance never holds a
 * null field. Callers may also call bind directly on a tree inflated elsewhere, provided its root
 * is a CardView.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.DrawableCenterTextView;

public final class ItemPersonalListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivHeadIcon;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RelativeLayout rlInfo;

  /**
   * Typed to the project's DrawableCenterTextView, so the view under tv_like_num must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DrawableCenterTextView tvLikeNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private ItemPersonalListBinding(@NonNull CardView rootView, @NonNull ImageView ivHeadIcon,
      @NonNull ImageView ivImg, @NonNull ImageView ivPlay, @NonNull RelativeLayout rlInfo,
      @NonNull DrawableCenterTextView tvLikeNum, @NonNull TextView tvName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHeadIcon = ivHeadIcon;
    this.ivImg = ivImg;
    this.ivPlay = ivPlay;
    this.rlInfo = rlInfo;
    this.tvLikeNum = tvLikeNum;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ItemPersonalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater never attaches the view; a non-null parent only
    // supplies layout params. Attaching happens below, and only on request, so attachToParent true
    // requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_personal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break out of this labeled block leaves id
    // holding the first view that was not found. Checks run in field order: with both iv_img and
    // tv_title absent, only iv_img is reported and tv_title is never searched.
    missingId: {
      id = R.id.iv_head_icon;
      ImageView ivHeadIcon = rootView.findViewById(id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.rl_info;
      RelativeLayout rlInfo = rootView.findViewById(id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      DrawableCenterTextView tvLikeNum = rootView.findViewById(id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a CardView; a root of another type throws ClassCastException
      // even when every id was found.
      return new ItemPersonalListBinding((CardView) rootView, ivHeadIcon, ivImg, ivPlay, rlInfo,
          tvLikeNum, tvName, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
