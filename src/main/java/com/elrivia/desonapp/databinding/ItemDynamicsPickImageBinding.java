/*
 * Binds the item_dynamics_pick_image layout, a ConstraintLayout root with three ImageViews, a
 * LinearLayout container and an add TextView, to public final fields. Both inflate overloads end
 * in bind, which locates iv_cross, iv_delete, iv_pic, ll_container and tv_add in that order and
 * constructs the binding only when all five are found.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;

public final class ItemDynamicsPickImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPic;

  /**
   * Typed as LinearLayout because the lookup assigns it to that type; a view with this id of
   * another class fails in bind.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvAdd;

  private ItemDynamicsPickImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCross, @NonNull ImageView ivDelete, @NonNull ImageView ivPic,
      @NonNull LinearLayout llContainer, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.ivCross = ivCross;
    this.ivDelete = ivDelete;
    this.ivPic = ivPic;
    this.llContainer = llContainer;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicsPickImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicsPickImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching is handled by the
    // addView step.
    View root = inflater.inflate(R.layout.item_dynamics_pick_image, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicsPickImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If ll_container were missing with the three images present, id would be R.id.ll_container
    // when the break lands and the message would name it.
    missingId: {
      id = R.id.iv_cross;
      ImageView ivCross = rootView.findViewById(id);
      if (ivCross == null) {
        break missingId;
      }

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

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      return new ItemDynamicsPickImageBinding((ConstraintLayout) rootView, ivCross, ivDelete, ivPic,
          llContainer, tvAdd);
    }
    // Only reached via a break, so id is the missing view's id and never one that was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
