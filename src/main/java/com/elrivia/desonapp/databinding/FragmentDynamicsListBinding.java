/*
 * Binds the fragment_dynamics_list layout: a RelativeLayout root with an included no-data layout,
 * a RecyclerView and a SmartRefreshLayout. bind wraps the include in a nested LayoutNoDataBinding
 * and fails fast on the first id it cannot find. Its field names and ids match
 * FragmentIntegralBillBinding, so the two layouts can be driven through the same field names.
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

public final class FragmentDynamicsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding made from the no_data_layout view, not the view itself.
   */
  @NonNull
  public final LayoutNoDataBinding noDataLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentDynamicsListBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentDynamicsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only shapes layout params; attachToParent true then adds the
    // root and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dynamics_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The include is checked first, then recyclerview, then refreshLayout; the first null ends the
    // block with id still set to that view's id.
    missingId: {
      id = R.id.no_data_layout;
      View noDataLayout = rootView.findViewById(id);
      if (noDataLayout == null) {
        break missingId;
      }
      // Runs only after the include exists, and keeps just the wrapper that
      // LayoutNoDataBinding.bind returns.
      LayoutNoDataBinding binding_noDataLayout = LayoutNoDataBinding.bind(noDataLayout);

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      // The id is refreshLayout here, not refresh_layout as in the fans list layout, though both
      // fill a field named refreshLayout.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new FragmentDynamicsListBinding((RelativeLayout) rootView, binding_noDataLayout,
          recyclerview, refreshLayout);
    }
    // The message carries the resource name of the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
