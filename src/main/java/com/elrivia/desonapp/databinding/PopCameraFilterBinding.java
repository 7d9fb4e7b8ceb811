/*
 * Holds typed references to the required child views of the pop_camera_filter layout. Both inflate
 * overloads build the view tree from that layout and pass its root to bind. bind also works on a
 * tree inflated elsewhere: it finds an image view, a title RelativeLayout, a RecyclerView and a
 * text view by ID, and builds the holder only when all four exist.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;

public final class PopCameraFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHide;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvCameraFilters;

  @NonNull
  public final TextView tvTitle;

  private PopCameraFilterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHide,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvCameraFilters,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHide = ivHide;
    this.rlTitle = rlTitle;
    this.rvCameraFilters = rvCameraFilters;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCameraFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCameraFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params of the parent's type; the root is
    // attached by hand afterwards. With attachToParent true the parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.pop_camera_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCameraFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view, and
    // the later views go unchecked.
    missingId: {
      id = R.id.iv_hide;
      ImageView ivHide = rootView.findViewById(id);
      if (ivHide == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_camera_filters;
      RecyclerView rvCameraFilters = rootView.findViewById(id);
      if (rvCameraFilters == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the given root is not a RelativeLayout.
      return new PopCameraFilterBinding((RelativeLayout) rootView, ivHide, rlTitle,
          rvCameraFilters, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
