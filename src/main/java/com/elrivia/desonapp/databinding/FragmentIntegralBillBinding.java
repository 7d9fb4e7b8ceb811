/*
 * Binds the fragment_integral_bill layout: a RelativeLayout root with an included no-data layout,
 * a RecyclerView and a SmartRefreshLayout. inflate produces the tree and bind resolves the three
 * children in order, wrapping the include in a LayoutNoDataBinding. A missing id stops bind with a
 * NullPointerException naming it. Field names and ids match the dynamics list binding.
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

public final class FragmentIntegralBillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding for the no_data_layout include rather than the raw View.
   */
  @NonNull
  public final LayoutNoDataBinding noDataLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentIntegralBillBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentIntegralBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntegralBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root stays detached; the manual addView below runs only when
    // attachToParent is true and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_integral_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntegralBillBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If, say, recyclerview is absent, the include has already been found and wrapped, id becomes
    // R.id.recyclerview, and refreshLayout is never looked up.
    missingId: {
      id = R.id.no_data_layout;
      View noDataLayout = rootView.findViewById(id);
      if (noDataLayout == null) {
        break missingId;
      }
      // Reached only once the include is found; the raw View is passed to LayoutNoDataBinding.bind
      // and only its result is kept.
      LayoutNoDataBinding binding_noDataLayout = LayoutNoDataBinding.bind(noDataLayout);

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      // Uses id refreshLayout, the same id as the dynamics list layout.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException for any other type.
      return new FragmentIntegralBillBinding((RelativeLayout) rootView, binding_noDataLayout,
          recyclerview, refreshLayout);
    }
    // id holds the missing child's id here, and getResourceName gives the readable name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
