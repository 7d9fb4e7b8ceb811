/*
 * Wraps the activity_resolution_ratio_input layout under a ConstraintLayout root and exposes two
 * EditTexts, two LinearLayouts, a TextView, a TopNavigationBar and a plain View. The inflate
 * overloads create the tree and pass its root to bind. bind resolves all seven views by ID and
 * then calls the private constructor. If any lookup fails, it throws a NullPointerException naming
 * the first ID it could not find.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.TopNavigationBar;

public final class ActivityResolutionRatioInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etWidth;

  @NonNull
  public final LinearLayout llHeight;

  @NonNull
  public final LinearLayout llWidth;

  @NonNull
  public final TopNavigationBar titleBar;

  @NonNull
  public final TextView tvHeight;

  /**
   * Typed as plain View, so any view class carrying v_line1 satisfies the lookup and no subclass
   * cast can fail for it.
   */
  @NonNull
  public final View vLine1;

  private ActivityResolutionRatioInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etHeight, @NonNull EditText etWidth, @NonNull LinearLayout llHeight,
      @NonNull LinearLayout llWidth, @NonNull TopNavigationBar titleBar, @NonNull TextView tvHeight,
      @NonNull View vLine1) {
    this.rootView = rootView;
    this.etHeight = etHeight;
    this.etWidth = etWidth;
    this.llHeight = llHeight;
    this.llWidth = llWidth;
    this.titleBar = titleBar;
    this.tvHeight = tvHeight;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResolutionRatioInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied when inflating, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResolutionRatioInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the same parent first supplies the LayoutParams type and then
    // receives the view through addView, so it must not be null.
    View root = inflater.inflate(R.layout.activity_resolution_ratio_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResolutionRatioInputBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.et_height;
      // findViewById also searches the root itself and then its descendants. It returns the first
      // match, so a duplicated ID binds whichever view it finds first.
      EditText etHeight = rootView.findViewById(id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.et_width;
      EditText etWidth = rootView.findViewById(id);
      if (etWidth == null) {
        break missingId;
      }

      id = R.id.ll_height;
      LinearLayout llHeight = rootView.findViewById(id);
      if (llHeight == null) {
        break missingId;
      }

      id = R.id.ll_width;
      LinearLayout llWidth = rootView.findViewById(id);
      if (llWidth == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TopNavigationBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all seven views are found; a different
      // root type throws ClassCastException here.
      return new ActivityResolutionRatioInputBinding((ConstraintLayout) rootView, etHeight, etWidth,
          llHeight, llWidth, titleBar, tvHeight, vLine1);
    }
    // Example: a layout that has et_height but lacks et_width breaks on the second lookup, so the
    // message names et_width and the remaining five IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
