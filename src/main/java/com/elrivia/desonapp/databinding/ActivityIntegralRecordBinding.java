/*
 * Binds the activity_integral_record layout to a RelativeLayout root, three views and one included
 * layout. bind looks each one up by ID and wraps the included layout's root in a
 * LayoutNoDataBinding before it creates the instance. inflate expands the layout and funnels into
 * bind. A missing ID ends in a NullPointerException that names it.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.TopNavigationBar;

public final class ActivityIntegralRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding for an included layout rather than a single view; the included layout's
   * children are reached through this object.
   */
  @NonNull
  public final LayoutNoDataBinding noDataLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TopNavigationBar topBar;

  private ActivityIntegralRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutNoDataBinding noDataLayout, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TopNavigationBar topBar) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the method returns the layout's own root while still using
    // the parent's layout params.
    View root = inflater.inflate(R.layout.activity_integral_record, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.no_data_layout;
      // Looked up as a plain View first, so its absence is reported under no_data_layout before
      // anything is handed to the nested binding.
      View noDataLayout = rootView.findViewById(id);
      if (noDataLayout == null) {
        break missingId;
      }
      // The included layout's root goes to its own binding class, so its children are bound there
      // instead of being listed in this file.
      LayoutNoDataBinding binding_noDataLayout = LayoutNoDataBinding.bind(noDataLayout);

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopNavigationBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root, otherwise it throws ClassCastException.
      return new ActivityIntegralRecordBinding((RelativeLayout) rootView, binding_noDataLayout,
          recyclerview, refreshLayout, topBar);
    }
    // Reached only through a break; id then holds the first ID, in lookup order, whose view was
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
