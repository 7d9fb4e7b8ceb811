/*
 * Holds typed references to the views of the activity_card_gallery layout so callers can reach
 * them without doing their own lookups. Both inflate overloads lead into bind. bind finds each
 * required child by ID in a fixed order and, only when all are present, hands them to the private
 * constructor. Otherwise it throws an exception naming the first ID it could not find. The
 * included no-data layout is kept as its own LayoutNoDataBinding rather than as a bare View.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yuyakaido.android.cardstackview.CardStackView;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.TabTitleBar;

public final class ActivityCardGalleryBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout at the end of bind, so a root of any other
   * type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRecovery;

  /**
   * Wraps the view found under R.id.no_data_layout, so its inner views are reached through this
   * nested binding.
   */
  @NonNull
  public final LayoutNoDataBinding noDataLayout;

  @NonNull
  public final CardStackView stackView;

  @NonNull
  public final TabTitleBar tabLevel1;

  @NonNull
  public final TabTitleBar tabLevel2;

  /**
   * Private, so instances only come from bind after all six lookups succeed, which is what backs
   * the NonNull fields.
   */
  private ActivityCardGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivRecovery, @NonNull LayoutNoDataBinding noDataLayout,
      @NonNull CardStackView stackView, @NonNull TabTitleBar tabLevel1,
      @NonNull TabTitleBar tabLevel2) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRecovery = ivRecovery;
    this.noDataLayout = noDataLayout;
    this.stackView = stackView;
    this.tabLevel1 = tabLevel1;
    this.tabLevel2 = tabLevel2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. attachToRoot
    // stays false and attaching is done by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_card_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardGalleryBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first missing view and
    // skips the rest. Example: if iv_back exists but iv_recovery does not, the block breaks with
    // id = R.id.iv_recovery, and that name goes into the message.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_recovery;
      ImageView ivRecovery = (ImageView) rootView.findViewById(id);
      if (ivRecovery == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      View noDataLayout = rootView.findViewById(id);
      if (noDataLayout == null) {
        break missingId;
      }
      // Reached only after no_data_layout was found, so the nested bind always gets a non-null
      // view.
      LayoutNoDataBinding binding_noDataLayout = LayoutNoDataBinding.bind(noDataLayout);

      id = R.id.stack_view;
      CardStackView stackView = (CardStackView) rootView.findViewById(id);
      if (stackView == null) {
        break missingId;
      }

      id = R.id.tab_level_1;
      TabTitleBar tabLevel1 = (TabTitleBar) rootView.findViewById(id);
      if (tabLevel1 == null) {
        break missingId;
      }

      id = R.id.tab_level_2;
      TabTitleBar tabLevel2 = (TabTitleBar) rootView.findViewById(id);
      if (tabLevel2 == null) {
        break missingId;
      }

      return new ActivityCardGalleryBinding((ConstraintLayout) rootView, ivBack, ivRecovery,
          binding_noDataLayout, stackView, tabLevel1, tabLevel2);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
