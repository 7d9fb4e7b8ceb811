/*
 * Binds fragment_relation, a RelativeLayout root holding a SmartRefreshLayout, a RecyclerView and
 * an included no-data layout. bind finds the include by its ID and wraps it with
 * LayoutNoDataBinding.bind, so noDataLayout is a nested binding rather than a View, and that class
 * handles lookups inside the include. The constructor runs only after all three lookups succeed.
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

public final class FragmentRelationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutNoDataBinding noDataLayout;

  @NonNull
  public final SmartRefreshLayout rfRelation;

  @NonNull
  public final RecyclerView tvRelations;

  private FragmentRelationBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is required when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRelationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // LayoutNoDataBinding.bind runs before rf_relation is looked up, so anything that nested
      // call rejects surfaces before the remaining checks here.
      id = R.id.no_data_layout;
      View noDataLayout = rootView.findViewById(id);
      if (noDataLayout == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_noDataLayout = LayoutNoDataBinding.bind(noDataLayout);

      id = R.id.rf_relation;
      // The layout must declare SmartRefreshLayout at rf_relation; another class throws
      // ClassCastException on this assignment.
      SmartRefreshLayout rfRelation = rootView.findViewById(id);
      if (rfRelation == null) {
        break missingId;
      }

      id = R.id.tv_relations;
      RecyclerView tvRelations = rootView.findViewById(id);
      if (tvRelations == null) {
        break missingId;
      }

      return new FragmentRelationBinding((RelativeLayout) rootView, binding_noDataLayout,
          rfRelation, tvRelations);
    }
    // id holds the ID that broke out, for example rf_relation when the refresh layout is absent,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
