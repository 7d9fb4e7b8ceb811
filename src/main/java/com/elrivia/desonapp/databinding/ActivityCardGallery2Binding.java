/*
 * Wraps the activity_card_gallery2 layout, a ConstraintLayout root, as typed references to a back
 * image, an indicator container, a list, two tab bars, a download text, three plain views and an
 * included empty-state layout. inflate builds the tree and passes it to bind, which checks the ids
 * in field order and throws naming the first one missing. The included layout is wrapped in its
 * own LayoutNoDataBinding, so its children are reached through that nested binding rather than
 * through this class.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.TabTitleBar;

public final class ActivityCardGallery2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llIndicator;

  /**
   * Holds the nested binding of the included layout, not the included view itself.
   */
  @NonNull
  public final LayoutNoDataBinding noDataLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TabTitleBar tabLevel1;

  @NonNull
  public final TabTitleBar tabLevel2;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private ActivityCardGallery2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llIndicator,
      @NonNull LayoutNoDataBinding noDataLayout, @NonNull RecyclerView rv,
      @NonNull TabTitleBar tabLevel1, @NonNull TabTitleBar tabLevel2, @NonNull TextView tvDownload,
      @NonNull View v1, @NonNull View v2, @NonNull View v3) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llIndicator = llIndicator;
    this.noDataLayout = noDataLayout;
    this.rv = rv;
    this.tabLevel1 = tabLevel1;
    this.tabLevel2 = tabLevel2;
    this.tvDownload = tvDownload;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardGallery2Binding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardGallery2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it below.
    View root = inflater.inflate(R.layout.activity_card_gallery2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardGallery2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_indicator;
      // The found view is cast to LinearLayout on assignment, so a different widget type under
      // ll_indicator throws ClassCastException.
      LinearLayout llIndicator = rootView.findViewById(id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      View noDataLayout = rootView.findViewById(id);
      if (noDataLayout == null) {
        break missingId;
      }
      // The included view is wrapped here, before rv and the later ids are checked, so this nested
      // binding is built even if a later lookup fails.
      LayoutNoDataBinding binding_noDataLayout = LayoutNoDataBinding.bind(noDataLayout);

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tab_level_1;
      TabTitleBar tabLevel1 = rootView.findViewById(id);
      if (tabLevel1 == null) {
        break missingId;
      }

      id = R.id.tab_level_2;
      TabTitleBar tabLevel2 = rootView.findViewById(id);
      if (tabLevel2 == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.v1;
      // Typed as plain View, these lookups accept any widget under their ids and fail only when
      // the id is absent.
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = rootView.findViewById(id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = rootView.findViewById(id);
      if (v3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityCardGallery2Binding((ConstraintLayout) rootView, ivBack, llIndicator,
          binding_noDataLayout, rv, tabLevel1, tabLevel2, tvDownload, v1, v2, v3);
    }
    // The message names the first id not found in lookup order: with both tab_level_2 and v3
    // missing, it names tab_level_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
