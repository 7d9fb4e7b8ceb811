/*
 * Binds fragment_video_record, a RelativeLayout root, to a CircleButtonView, a GLSurfaceView, an
 * ImageView, two TextViews and two included layouts wrapped as LayoutVideoControllerBinding and
 * PopCameraFilterBinding. inflate builds the tree and hands it to bind. bind resolves IDs in field
 * order and wraps each include with its own bind before moving on. contentLayout is not looked up
 * at all but set to the root, so only seven lookups can fail, and the private constructor runs
 * only once all seven succeed.
 */
package com.elrivia.desonapp.databinding;

import android.opengl.GLSurfaceView;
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
import com.elrivia.desonapp.ui.album.tools.CircleButtonView;

public final class FragmentVideoRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleButtonView cBtnRecord;

  /**
   * Holds the same RelativeLayout object that getRoot returns, because bind passes the root for
   * both.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LayoutVideoControllerBinding controller;

  @NonNull
  public final PopCameraFilterBinding filterView;

  @NonNull
  public final GLSurfaceView glSurface;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private FragmentVideoRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleButtonView cBtnRecord, @NonNull RelativeLayout contentLayout,
      @NonNull LayoutVideoControllerBinding controller,
      @NonNull PopCameraFilterBinding filterView, @NonNull GLSurfaceView glSurface,
      @NonNull ImageView ivPicture, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.cBtnRecord = cBtnRecord;
    this.contentLayout = contentLayout;
    this.controller = controller;
    this.filterView = filterView;
    this.glSurface = glSurface;
    this.ivPicture = ivPicture;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, as addView is called on it.
    View root = inflater.inflate(R.layout.fragment_video_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // c_btn_record is checked first; the first ID that fails breaks out with id naming it.
      id = R.id.c_btn_record;
      CircleButtonView cBtnRecord = rootView.findViewById(id);
      if (cBtnRecord == null) {
        break missingId;
      }

      // No lookup here, so id is not updated; the cast to RelativeLayout happens before controller
      // is checked, so a root of another type fails here with ClassCastException.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.controller;
      // The include's root is found by ID on the outer tree, then wrapped by its binding class's
      // bind.
      View controller = rootView.findViewById(id);
      if (controller == null) {
        break missingId;
      }
      LayoutVideoControllerBinding binding_controller =
          LayoutVideoControllerBinding.bind(controller);

      id = R.id.filter_view;
      View filterView = rootView.findViewById(id);
      if (filterView == null) {
        break missingId;
      }
      // Runs before gl_surface is looked up, so whatever PopCameraFilterBinding.bind rejects
      // surfaces before the remaining checks.
      PopCameraFilterBinding binding_filterView = PopCameraFilterBinding.bind(filterView);

      id = R.id.gl_surface;
      // findViewById infers GLSurfaceView from this variable, so another view class at gl_surface
      // throws ClassCastException rather than breaking out.
      GLSurfaceView glSurface = rootView.findViewById(id);
      if (glSurface == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new FragmentVideoRecordBinding((RelativeLayout) rootView, cBtnRecord, contentLayout,
          binding_controller, binding_filterView, glSurface, ivPicture, tvCancel, tvConfirm);
    }
    // For example, if tv_cancel is absent, id holds that ID and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
