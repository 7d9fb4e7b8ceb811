/*
 * Gives typed access to the item_relation_item layout: a RelativeLayout with a head icon image and
 * two text views, tvButton and tvName. Both inflate overloads end in bind, which checks the three
 * ids in the order iv_head_icon, tv_button, tv_name. It throws a NullPointerException naming the
 * first id it cannot find, so no instance exists with a null view.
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
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;

public final class ItemRelationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHeadIcon;

  /**
   * Typed as a plain TextView, so the layout may put any TextView subclass under tv_button,
   * including Button, which extends TextView.
   */
  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvName;

  private ItemRelationItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHeadIcon,
      @NonNull TextView tvButton, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHeadIcon = ivHeadIcon;
    this.tvButton = tvButton;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the view joins parent only through addView when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_relation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelationItemBinding bind(@NonNull View rootView) {
    int id;
    // If tv_button is missing, id still holds R.id.tv_button at the break, so the message names
    // tv_button and tv_name is never searched.
    missingId: {
      id = R.id.iv_head_icon;
      ImageView ivHeadIcon = rootView.findViewById(id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      id = R.id.tv_button;
      TextView tvButton = rootView.findViewById(id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new ItemRelationItemBinding((RelativeLayout) rootView, ivHeadIcon, tvButton, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
