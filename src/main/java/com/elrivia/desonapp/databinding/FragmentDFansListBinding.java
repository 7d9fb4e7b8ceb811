/*
 * Binds the fragment_d_fans_list layout: a RelativeLayout root holding an included no-data layout,
 * a RecyclerView and a SmartRefreshLayout. bind finds the included view by id and wraps it in its
 * own LayoutNoDataBinding, so callers reach the empty-state views through a nested binding rather
 * than a raw View. A missing id at any step stops bind and throws with that id's name.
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

public final class FragmentDFansListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the wrapper built in bind from the view with id no_data_layout, not that view itself.
   */
  @NonNull
  public final LayoutNoDataBinding noDataLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentDFansListBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutNoDataBinding noDataLayout, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDFansListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDFansListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; adding to it is a separate step and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_d_fans_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDFansListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The include is resolved first, so a layout missing both no_data_layout and recyclerview
    // reports no_data_layout.
    missingId: {
      id = R.id.no_data_layout;
      View noDataLayout = rootView.findViewById(id);
      if (noDataLayout == null) {
        break missingId;
      }
      // Reached only after the included view is found; the raw View is handed to
      // LayoutNoDataBinding.bind and only the returned wrapper is kept.
      LayoutNoDataBinding binding_noDataLayout = LayoutNoDataBinding.bind(noDataLayout);

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // This layout uses id refresh_layout, while the dynamics and bill list bindings fill a field
      // of the same name from id refreshLayout, so the two ids are not interchangeable.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root throws ClassCastException.
      return new FragmentDFansListBinding((RelativeLayout) rootView, binding_noDataLayout,
          recyclerview, refreshLayout);
    }
    // id still holds the last id assigned before the break, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
