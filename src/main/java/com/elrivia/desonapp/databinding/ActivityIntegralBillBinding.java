/*
 * Binds the activity_integral_bill layout, whose root is a LinearLayout, to final references for a
 * tab title bar, a top bar and a ViewPager2. inflate creates the tree and defers to bind, which
 * looks up the three views and throws, naming the first missing one.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.TabTitleBar;
import com.elrivia.desonapp.views.TopNavigationBar;

public final class ActivityIntegralBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabTitleBar tabTitle;

  @NonNull
  public final TopNavigationBar topBar;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityIntegralBillBinding(@NonNull LinearLayout rootView,
      @NonNull TabTitleBar tabTitle, @NonNull TopNavigationBar topBar,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.tabTitle = tabTitle;
    this.topBar = topBar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is attached by hand only when attachToParent is true, which needs a non-null parent.
   * The inflater itself is always told not to attach.
   */
  @NonNull
  public static ActivityIntegralBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_integral_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralBillBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break id names the missing view. For
    // example, if only viewpager is absent, tab_title and top_bar are found and the message names
    // viewpager.
    missingId: {
      id = R.id.tab_title;
      TabTitleBar tabTitle = rootView.findViewById(id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopNavigationBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups succeed.
      return new ActivityIntegralBillBinding((LinearLayout) rootView, tabTitle, topBar, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
