/*
 * Holds the root of the activity_edit_video layout and final references to its views, including
 * two nested bindings for the color and filter views. inflate creates the tree from the layout and
 * hands it to bind. bind alone looks up every view, then either returns a fully populated instance
 * or throws, naming the first missing id.
 */
package com.elrivia.desonapp.databinding;

import android.opengl.GLSurfaceView;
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

public final class ActivityEditVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PopCameraTextBinding colorView;

  /**
   * This is not looked up by id. bind sets it to the root view itself, so contentLayout and
   * getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final PopCameraFilterBinding filterView;

  @NonNull
  public final GLSurfaceView glSurface;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvRerecord;

  private ActivityEditVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull PopCameraTextBinding colorView, @NonNull ConstraintLayout contentLayout,
      @NonNull PopCameraFilterBinding filterView, @NonNull GLSurfaceView glSurface,
      @NonNull ImageView ivPlay, @NonNull TextView tvComplete, @NonNull TextView tvRerecord) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.contentLayout = contentLayout;
    this.filterView = filterView;
    this.glSurface = glSurface;
    this.ivPlay = ivPlay;
    this.tvComplete = tvComplete;
    this.tvRerecord = tvRerecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it directly.
   * The inflater itself is never asked to attach, so the new root, not the parent, reaches bind.
   */
  @NonNull
  public static ActivityEditVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.color_view;
      View colorView = rootView.findViewById(id);
      if (colorView == null) {
        break missingId;
      }
      PopCameraTextBinding binding_colorView = PopCameraTextBinding.bind(colorView);

      // This cast runs before the filter_view lookup. A root that is not a ConstraintLayout
      // therefore fails here with ClassCastException, even if later views are also missing.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The found view goes to PopCameraFilterBinding.bind, and the filterView field stores the
      // resulting binding, not the view.
      id = R.id.filter_view;
      View filterView = rootView.findViewById(id);
      if (filterView == null) {
        break missingId;
      }
      PopCameraFilterBinding binding_filterView = PopCameraFilterBinding.bind(filterView);

      id = R.id.gl_surface;
      GLSurfaceView glSurface = rootView.findViewById(id);
      if (glSurface == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_rerecord;
      TextView tvRerecord = rootView.findViewById(id);
      if (tvRerecord == null) {
        break missingId;
      }

      return new ActivityEditVideoBinding((ConstraintLayout) rootView, binding_colorView,
          contentLayout, binding_filterView, glSurface, ivPlay, tvComplete, tvRerecord);
    }
    // id still holds the lookup that broke out. For example, if gl_surface is absent while
    // color_view and filter_view were found, the message names gl_surface.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
