/*
 * Binds layout_frame_editor_view, whose FrameLayout root holds a second FrameLayout, two
 * ImageViews and one plain View, to final typed fields. The root and flContainer are separate
 * FrameLayouts. The inflate overloads go through bind, which checks each child by id in a fixed
 * order and builds the instance only when all four exist.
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

public final class LayoutFrameEditorViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivAdjust;

  @NonNull
  public final ImageView ivClose;

  /**
   * Stored as a plain View because its lookup has no cast, so any View subclass can sit under
   * view_adjust.
   */
  @NonNull
  public final View viewAdjust;

  private LayoutFrameEditorViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivAdjust, @NonNull ImageView ivClose,
      @NonNull View viewAdjust) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivAdjust = ivAdjust;
    this.ivClose = ivClose;
    this.viewAdjust = viewAdjust;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFrameEditorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFrameEditorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root; a true attachToParent relies on addView
    // with a non-null parent.
    View root = inflater.inflate(R.layout.layout_frame_editor_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFrameEditorViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The order is fl_container, iv_adjust, iv_close, view_adjust. If iv_close and view_adjust are
    // both missing, the error names iv_close.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = (FrameLayout) rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_adjust;
      ImageView ivAdjust = (ImageView) rootView.findViewById(id);
      if (ivAdjust == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.view_adjust;
      View viewAdjust = rootView.findViewById(id);
      if (viewAdjust == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a FrameLayout.
      return new LayoutFrameEditorViewBinding((FrameLayout) rootView, flContainer, ivAdjust,
          ivClose, viewAdjust);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
