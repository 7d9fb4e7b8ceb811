/*
 * Binds the item_select_image_can_delete layout, a ConstraintLayout holding two ImageViews,
 * ivDelete and ivPic. inflate builds the views and hands them to bind. bind checks iv_delete and
 * then iv_pic, throws with the resource name of the first missing id, and otherwise returns a
 * binding that holds both images.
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

public final class ItemSelectImageCanDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both images share the ImageView type, so the pairing of each field with its image comes only
   * from the ids looked up in bind; exchanging the ids in the layout would still bind without
   * error.
   */
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPic;

  private ItemSelectImageCanDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivPic) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectImageCanDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectImageCanDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; a non-null parent only provides layout params, and addView
    // below performs the attachment when attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_image_can_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectImageCanDeleteBinding bind(@NonNull View rootView) {
    int id;
    // The id is assigned before each lookup, so when the second lookup fails, the message below
    // names iv_pic rather than iv_delete.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or ClassCastException is thrown.
      return new ItemSelectImageCanDeleteBinding((ConstraintLayout) rootView, ivDelete, ivPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
