/*
 * Binds the item_relation_vp layout: a RelativeLayout holding an included no-data layout, a
 * SmartRefreshLayout and a RecyclerView. bind wraps the included view in its own
 * LayoutNoDataBinding, so callers reach that view's children through noDataLayout rather than
 * through this class. The refresh layout and the list are then looked up in turn. A missing id
 * stops construction with a NullPointerException that names it.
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

public final class ItemRelationVpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding rather than a view, built from whatever view was found under
   * no_data_layout.
   */
  @NonNull
  public final LayoutNoDataBinding noDataLayout;

  @NonNull
  public final SmartRefreshLayout rfRelation;

  /**
   * Typed as RecyclerView, so the view under tv_relations must be one, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final RecyclerView tvRelations;

  private ItemRelationVpBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutNoDataBinding noDataLayout, @NonNull SmartRefreshLayout rfRelation,
      @NonNull RecyclerView tvRelations) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.rfRelation = rfRelation;
    this.tvRelations = tvRelations;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelationVpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelationVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; parent supplies layout params only, and addView below
    // attaches on request.
    View root = inflater.inflate(R.layout.item_relation_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelationVpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.no_data_layout;
      View noDataLayout = rootView.findViewById(id);
      if (noDataLayout == null) {
        break missingId;
      }
      // The nested bind runs before rf_relation is looked up. Any exception it throws propagates
      // unchanged, without passing through the missingId path below.
      LayoutNoDataBinding binding_noDataLayout = LayoutNoDataBinding.bind(noDataLayout);

      id = R.id.rf_relation;
      SmartRefreshLayout rfRelation = rootView.findViewById(id);
      if (rfRelation == null) {
        break missingId;
      }

      id = R.id.tv_relations;
      RecyclerView tvRelations = rootView.findViewById(id);
      if (tvRelations == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; another root type throws ClassCastException after all
      // lookups succeed.
      return new ItemRelationVpBinding((RelativeLayout) rootView, binding_noDataLayout, rfRelation,
          tvRelations);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
