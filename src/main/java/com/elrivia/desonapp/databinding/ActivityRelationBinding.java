/*
 * Wraps the activity_relation layout, whose root is a LinearLayout, and exposes its TabTitleBar,
 * TopNavigationBar and ViewPager2 as typed fields. Both inflate overloads build the view tree and
 * pass its root to bind. bind finds each view by ID and calls the private constructor only when
 * all three are found, so every instance has every field set.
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

public final class ActivityRelationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabTitleBar tabTitle;

  @NonNull
  public final TopNavigationBar topBar;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityRelationBinding(@NonNull LinearLayout rootView,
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
  public static ActivityRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build LayoutParams from the root's layout_
    // attributes. Attaching happens in the next step, and it needs a non-null parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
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

      // The cast to LinearLayout runs only after all three lookups succeed. A root of any other
      // type throws ClassCastException here, not the missing-view error.
      return new ActivityRelationBinding((LinearLayout) rootView, tabTitle, topBar, viewpager);
    }
    // Example: with no tab_title in the tree, id still holds R.id.tab_title and the message ends
    // in a name of the form package:id/tab_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
