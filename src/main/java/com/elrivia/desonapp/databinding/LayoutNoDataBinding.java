/*
 * Binds the layout_no_data layout, a RelativeLayout root with one ImageView, to a final typed
 * field. bind is also called by LayoutCommentViewBinding on its included no_data_layout view. An
 * error thrown here therefore also comes out of that binding.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;

public final class LayoutNoDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  private LayoutNoDataBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNoData) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataBinding bind(@NonNull View rootView) {
    // With only one required child, a single if replaces the labeled block, but the error has the
    // same message format as the other bindings.
    int id = R.id.iv_no_data;
    ImageView ivNoData = (ImageView) rootView.findViewById(id);
    if (ivNoData == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the view passed in, including an included view, is not
    // a RelativeLayout.
    return new LayoutNoDataBinding((RelativeLayout) rootView, ivNoData);
  }
}
