/*
 * Holds typed references to the main page layout: a RelativeLayout root with a FrameLayout
 * container, a publish image, a bottom LinearLayout and four DrawableCenterTextView tabs. Callers
 * either use inflate, which builds the tree and passes it to bind, or call bind on an existing
 * view. bind resolves all seven children by id up front, so later access is plain field reads. Any
 * absent child becomes a NullPointerException naming that id, and the root must be a
 * RelativeLayout.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.DrawableCenterTextView;

public final class ActivityMainPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivPublish;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final DrawableCenterTextView tvAfterSale;

  @NonNull
  public final DrawableCenterTextView tvDfans;

  @NonNull
  public final DrawableCenterTextView tvPersonalCenter;

  @NonNull
  public final DrawableCenterTextView tvSmartControl;

  private ActivityMainPageBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivPublish,
      @NonNull LinearLayout llBottom, @NonNull DrawableCenterTextView tvAfterSale,
      @NonNull DrawableCenterTextView tvDfans, @NonNull DrawableCenterTextView tvPersonalCenter,
      @NonNull DrawableCenterTextView tvSmartControl) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivPublish = ivPublish;
    this.llBottom = llBottom;
    this.tvAfterSale = tvAfterSale;
    this.tvDfans = tvDfans;
    this.tvPersonalCenter = tvPersonalCenter;
    this.tvSmartControl = tvSmartControl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached tree; the returned root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so the value handed to bind is
    // always this layout's own root. Inflating with attachment would return the parent instead.
    View root = inflater.inflate(R.layout.activity_main_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainPageBinding bind(@NonNull View rootView) {
    // Must be assigned before each findViewById, because the failure path after the labeled block
    // reads it to report which view was missing.
    int id;
    missingId: {
      // fl_container is the first check, so a view lacking every child reports this id rather than
      // a later one.
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_publish;
      ImageView ivPublish = rootView.findViewById(id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_after_sale;
      DrawableCenterTextView tvAfterSale = rootView.findViewById(id);
      if (tvAfterSale == null) {
        break missingId;
      }

      id = R.id.tv_dfans;
      DrawableCenterTextView tvDfans = rootView.findViewById(id);
      if (tvDfans == null) {
        break missingId;
      }

      id = R.id.tv_personal_center;
      DrawableCenterTextView tvPersonalCenter = rootView.findViewById(id);
      if (tvPersonalCenter == null) {
        break missingId;
      }

      id = R.id.tv_smart_control;
      DrawableCenterTextView tvSmartControl = rootView.findViewById(id);
      if (tvSmartControl == null) {
        break missingId;
      }

      // Reached only when all seven lookups are non-null, which is what lets every field be
      // declared @NonNull.
      return new ActivityMainPageBinding((RelativeLayout) rootView, flContainer, ivPublish,
          llBottom, tvAfterSale, tvDfans, tvPersonalCenter, tvSmartControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
