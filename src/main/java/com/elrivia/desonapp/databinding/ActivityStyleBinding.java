/*
 * Binds the activity_style layout's views, one of them an included layout that is wrapped in its
 * own LayoutNoDataBinding rather than exposed as a plain view. bind finds the four views in order
 * and throws on the first missing id; otherwise it builds the binding through the private
 * constructor. The inflate overloads only create the tree and call bind.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.TabTitleBar;

public final class ActivityStyleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding, so the included layout's views are reached through this object instead
   * of by further lookups on the root.
   */
  @NonNull
  public final LayoutNoDataBinding noDataLayout;

  @NonNull
  public final TabTitleBar tabLevel1;

  @NonNull
  public final View vLine;

  @NonNull
  public final ViewPager2 vpStyle;

  private ActivityStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutNoDataBinding noDataLayout, @NonNull TabTitleBar tabLevel1,
      @NonNull View vLine, @NonNull ViewPager2 vpStyle) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.tabLevel1 = tabLevel1;
    this.vLine = vLine;
    this.vpStyle = vpStyle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStyleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.no_data_layout;
      View noDataLayout = rootView.findViewById(id);
      if (noDataLayout == null) {
        break missingId;
      }
      // The included view is bound as soon as it is found, before the remaining lookups. Any
      // exception thrown by LayoutNoDataBinding.bind propagates from here rather than through the
      // missing-id path below.
      LayoutNoDataBinding binding_noDataLayout = LayoutNoDataBinding.bind(noDataLayout);

      id = R.id.tab_level_1;
      TabTitleBar tabLevel1 = rootView.findViewById(id);
      if (tabLevel1 == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vp_style;
      ViewPager2 vpStyle = rootView.findViewById(id);
      if (vpStyle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a RelativeLayout for the
      // cast to succeed.
      return new ActivityStyleBinding((RelativeLayout) rootView, binding_noDataLayout, tabLevel1,
          vLine, vpStyle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
