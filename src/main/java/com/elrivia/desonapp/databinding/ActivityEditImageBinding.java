/*
 * Wraps the root of the activity_edit_image layout along with final references to nine of its
 * views, one of which is a nested PopCameraTextBinding rather than a view. Callers get an instance
 * from inflate, which builds the tree from the layout resource and then calls bind, or from bind
 * on a tree that already exists. bind resolves every reference up front, so all public fields are
 * non-null for the life of the object, and a missing view fails at once rather than at first use.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.DrawableCenterTextView;

public final class ActivityEditImageBinding implements ViewBinding {
  /**
   * This is the same view passed to bind. bind casts it to ConstraintLayout, so a root of any
   * other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This holds the binding built by PopCameraTextBinding.bind from the color_view view, not the
   * view itself.
   */
  @NonNull
  public final PopCameraTextBinding colorView;

  @NonNull
  public final DrawableCenterTextView dtvCameraFilter;

  @NonNull
  public final DrawableCenterTextView dtvCameraText;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * The constructor is private, so bind is the only caller, and it passes a non-null value for
   * every argument.
   */
  private ActivityEditImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull PopCameraTextBinding colorView, @NonNull DrawableCenterTextView dtvCameraFilter,
      @NonNull DrawableCenterTextView dtvCameraText, @NonNull ImageView ivBack,
      @NonNull LinearLayout llBottom, @NonNull RelativeLayout rlTop, @NonNull TextView tvComplete,
      @NonNull TextView tvTitle, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.dtvCameraFilter = dtvCameraFilter;
    this.dtvCameraText = dtvCameraText;
    this.ivBack = ivBack;
    this.llBottom = llBottom;
    this.rlTop = rlTop;
    this.tvComplete = tvComplete;
    this.tvTitle = tvTitle;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached, and parent only helps the inflater build matching
   * layout params. When attachToParent is true, parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditImageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup and breaks out of this labeled block on the first
    // null, so after a break id holds exactly the missing view's id. Lookups run in the order
    // shown, so only the first absent view is reported. findViewById searches rootView and all its
    // descendants.
    missingId: {
      id = R.id.color_view;
      View colorView = rootView.findViewById(id);
      if (colorView == null) {
        break missingId;
      }
      PopCameraTextBinding binding_colorView = PopCameraTextBinding.bind(colorView);

      id = R.id.dtv_camera_filter;
      DrawableCenterTextView dtvCameraFilter = rootView.findViewById(id);
      if (dtvCameraFilter == null) {
        break missingId;
      }

      id = R.id.dtv_camera_text;
      DrawableCenterTextView dtvCameraText = rootView.findViewById(id);
      if (dtvCameraText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      return new ActivityEditImageBinding((ConstraintLayout) rootView, binding_colorView,
          dtvCameraFilter, dtvCameraText, ivBack, llBottom, rlTop, tvComplete, tvTitle, vpContent);
    }
    // The label and this local can both be named missingId because Java keeps labels in a separate
    // namespace. The numeric id becomes its resource name so that the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
