/*
 * Binds fragment_dfans_design_list, whose root is a FrameLayout, to a RecyclerView, a
 * SmartRefreshLayout and a nested LayoutNoDataBinding for the empty-state include. bind resolves
 * the list and the refresh layout before the include, so a layout missing several of them reports
 * rv_dfans first. inflate always ends in bind.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elrivia.desonapp.R;

public final class FragmentDfansDesignListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvDfans;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * Declared last and resolved last; it holds the wrapper from LayoutNoDataBinding.bind, not the
   * raw v_no_data view.
   */
  @NonNull
  public final LayoutNoDataBinding vNoData;

  private FragmentDfansDesignListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvDfans, @NonNull SmartRefreshLayout smartLayout,
      @NonNull LayoutNoDataBinding vNoData) {
    this.rootView = rootView;
    this.rvDfans = rvDfans;
    this.smartLayout = smartLayout;
    this.vNoData = vNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDfansDesignListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDfansDesignListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; attaching is manual and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_dfans_design_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDfansDesignListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so the exception after a break names the exact missing
    // view.
    missingId: {
      id = R.id.rv_dfans;
      RecyclerView rvDfans = rootView.findViewById(id);
      if (rvDfans == null) {
        break missingId;
      }

      id = R.id.smart_layout;
      SmartRefreshLayout smartLayout = rootView.findViewById(id);
      if (smartLayout == null) {
        break missingId;
      }

      id = R.id.v_no_data;
      View vNoData = rootView.findViewById(id);
      if (vNoData == null) {
        break missingId;
      }
      // Built only once v_no_data is found; the wrapper replaces the raw View in the constructor
      // call.
      LayoutNoDataBinding binding_vNoData = LayoutNoDataBinding.bind(vNoData);

      // Unlike the sibling list bindings, this root must be a FrameLayout, and any other type
      // throws ClassCastException.
      return new FragmentDfansDesignListBinding((FrameLayout) rootView, rvDfans, smartLayout,
          binding_vNoData);
    }
    // The missing id is turned into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
