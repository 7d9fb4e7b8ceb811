/*
 * Wraps the item_projection_layout view tree, a LinearLayout root with one ImageView exposed as
 * ivLayoutIcon. inflate builds the tree and passes it to bind. bind fails fast if the icon id is
 * absent, so the constructor only ever receives views that were found.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;

public final class ItemProjectionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLayoutIcon;

  private ItemProjectionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLayoutIcon) {
    this.rootView = rootView;
    this.ivLayoutIcon = ivLayoutIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; parent only shapes the layout params.
    // addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_projection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break path can only report iv_layout_icon.
    missingId: {
      id = R.id.iv_layout_icon;
      ImageView ivLayoutIcon = rootView.findViewById(id);
      if (ivLayoutIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ItemProjectionLayoutBinding((LinearLayout) rootView, ivLayoutIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
