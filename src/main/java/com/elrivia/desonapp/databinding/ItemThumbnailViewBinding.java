/*
 * Binds the item_thumbnail_view layout, a FrameLayout with a single ImageView, thumbnailView. The
 * inflate overloads build the tree and call bind. bind fails with a NullPointerException naming
 * thumbnail_view if that id is absent, and otherwise wraps the root and the image.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;

public final class ItemThumbnailViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView thumbnailView;

  private ItemThumbnailViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView thumbnailView) {
    this.rootView = rootView;
    this.thumbnailView = thumbnailView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThumbnailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThumbnailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; addView below attaches the view when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_thumbnail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThumbnailViewBinding bind(@NonNull View rootView) {
    int id;
    // Only one id is checked, so the break path always reports thumbnail_view.
    missingId: {
      id = R.id.thumbnail_view;
      ImageView thumbnailView = rootView.findViewById(id);
      if (thumbnailView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemThumbnailViewBinding((FrameLayout) rootView, thumbnailView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
