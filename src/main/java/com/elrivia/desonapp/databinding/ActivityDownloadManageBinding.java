/*
 * Binds the download management screen: a ConstraintLayout root, a recycler view, a top bar, and
 * the no_data include. The include is exposed as its own nested binding rather than as a plain
 * view. inflate passes the tree to bind, which checks the ids in order and throws naming the first
 * one absent.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.TopNavigationBar;

public final class ActivityDownloadManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the view with id no_data; its views are reached through this object.
   */
  @NonNull
  public final LayoutNoDataBinding noData;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TopNavigationBar topBar;

  private ActivityDownloadManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNoDataBinding noData, @NonNull RecyclerView rv,
      @NonNull TopNavigationBar topBar) {
    this.rootView = rootView;
    this.noData = noData;
    this.rv = rv;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_download_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadManageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.no_data;
      // Kept as a plain View because only LayoutNoDataBinding.bind uses it.
      View noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }
      // Built before rv and top_bar are checked, so it is created even when a later lookup fails
      // and the method throws.
      LayoutNoDataBinding binding_noData = LayoutNoDataBinding.bind(noData);

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopNavigationBar topBar = (TopNavigationBar) rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityDownloadManageBinding((ConstraintLayout) rootView, binding_noData, rv,
          topBar);
    }
    // Names the first missing id among no_data, rv and top_bar, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
