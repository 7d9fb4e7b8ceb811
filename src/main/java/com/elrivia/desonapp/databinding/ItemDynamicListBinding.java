/*
 * Binds the item_dynamic_list layout, a CardView root carrying five ImageViews and four TextViews,
 * to public final fields. The layout may be inflated into a parent or bound from an existing root;
 * either way bind walks the nine ids in a fixed order, stops at the first one it cannot find and
 * throws, so construction only happens with every child located.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;

public final class ItemDynamicListBinding implements ViewBinding {
  /**
   * Typed as CardView so getRoot returns the card itself without a cast by callers.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivHeadIcon;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private ItemDynamicListBinding(@NonNull CardView rootView, @NonNull ImageView ivHeadIcon,
      @NonNull ImageView ivLike, @NonNull ImageView ivMain, @NonNull ImageView ivMark,
      @NonNull ImageView ivPlay, @NonNull TextView tvContent, @NonNull TextView tvLikeNum,
      @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHeadIcon = ivHeadIcon;
    this.ivLike = ivLike;
    this.ivMain = ivMain;
    this.ivMark = ivMark;
    this.ivPlay = ivPlay;
    this.tvContent = tvContent;
    this.tvLikeNum = tvLikeNum;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attach, so the returned root is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false keeps layout params from the parent while
    // returning the card rather than the parent group.
    View root = inflater.inflate(R.layout.item_dynamic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups run in declaration order; e.g. if the first four ImageViews resolve but iv_play
    // is absent, id holds R.id.iv_play at the break and the text views are never searched.
    missingId: {
      id = R.id.iv_head_icon;
      ImageView ivHeadIcon = rootView.findViewById(id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_main;
      ImageView ivMain = rootView.findViewById(id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.iv_mark;
      ImageView ivMark = rootView.findViewById(id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = rootView.findViewById(id);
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

      // The CardView cast matches the field type; a different root type fails with
      // ClassCastException.
      return new ItemDynamicListBinding((CardView) rootView, ivHeadIcon, ivLike, ivMain, ivMark,
          ivPlay, tvContent, tvLikeNum, tvName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, in package:id/entry form, of the first missing
    // child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
