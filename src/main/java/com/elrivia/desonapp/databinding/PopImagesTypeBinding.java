/*
 * Holds a typed reference to the one required child of the pop_images_type layout, a RecyclerView
 * under a RelativeLayout root. inflate builds that layout and passes the root to bind, which finds
 * the RecyclerView by ID or throws.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;

public final class PopImagesTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvAllImages;

  private PopImagesTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvAllImages) {
    this.rootView = rootView;
    this.rvAllImages = rvAllImages;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopImagesTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopImagesTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens on the next lines and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_images_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopImagesTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_all_images;
      RecyclerView rvAllImages = rootView.findViewById(id);
      if (rvAllImages == null) {
        break missingId;
      }

      return new PopImagesTypeBinding((RelativeLayout) rootView, rvAllImages);
    }
    // Reached only when rv_all_images is not found, so the message always names that one ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
