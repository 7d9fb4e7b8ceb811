/*
 * Holds typed references to the four DrawableCenterTextView children of the
 * layout_video_controller resource, under a LinearLayout root. The inflate methods and direct
 * callers of bind converge on bind. It resolves the children by id in the order cut, filter, flip,
 * text and throws a NullPointerException naming the first id it cannot find.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.DrawableCenterTextView;

public final class LayoutVideoControllerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * DrawableCenterTextView comes from com.elrivia.desonapp.views. The view with this id must be
   * that class or a subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DrawableCenterTextView dtvCameraCut;

  @NonNull
  public final DrawableCenterTextView dtvCameraFilter;

  @NonNull
  public final DrawableCenterTextView dtvCameraFlip;

  @NonNull
  public final DrawableCenterTextView dtvCameraText;

  private LayoutVideoControllerBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableCenterTextView dtvCameraCut,
      @NonNull DrawableCenterTextView dtvCameraFilter,
      @NonNull DrawableCenterTextView dtvCameraFlip, @NonNull DrawableCenterTextView dtvCameraText) {
    this.rootView = rootView;
    this.dtvCameraCut = dtvCameraCut;
    this.dtvCameraFilter = dtvCameraFilter;
    this.dtvCameraFlip = dtvCameraFlip;
    this.dtvCameraText = dtvCameraText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent so the root's layout attributes resolve against it, while
    // attachment is done by addView below only when asked.
    View root = inflater.inflate(R.layout.layout_video_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoControllerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.dtv_camera_cut;
      // findViewById searches rootView and all its descendants, so a view with this id anywhere in
      // the hierarchy satisfies the lookup, not only a direct child.
      DrawableCenterTextView dtvCameraCut = rootView.findViewById(id);
      if (dtvCameraCut == null) {
        break missingId;
      }

      id = R.id.dtv_camera_filter;
      DrawableCenterTextView dtvCameraFilter = rootView.findViewById(id);
      if (dtvCameraFilter == null) {
        break missingId;
      }

      id = R.id.dtv_camera_flip;
      DrawableCenterTextView dtvCameraFlip = rootView.findViewById(id);
      if (dtvCameraFlip == null) {
        break missingId;
      }

      id = R.id.dtv_camera_text;
      DrawableCenterTextView dtvCameraText = rootView.findViewById(id);
      if (dtvCameraText == null) {
        break missingId;
      }

      return new LayoutVideoControllerBinding((LinearLayout) rootView, dtvCameraCut,
          dtvCameraFilter, dtvCameraFlip, dtvCameraText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
