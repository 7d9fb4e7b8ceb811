/*
 * Gives typed access to the views of the activity_tech_library layout, whose root must be a
 * LinearLayout. Both inflate overloads end in bind, and a caller may also pass an already inflated
 * root to bind directly. bind finds the search field, tab title bar, top navigation bar and pager
 * by ID. The constructor only stores what bind found, so every public field is non-null once an
 * instance exists.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.TabTitleBar;
import com.elrivia.desonapp.views.TopNavigationBar;

public final class ActivityTechLibraryBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TabTitleBar tabTitle;

  @NonNull
  public final TopNavigationBar topBar;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityTechLibraryBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull TabTitleBar tabTitle, @NonNull TopNavigationBar topBar,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.etSearch = etSearch;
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
  public static ActivityTechLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTechLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root with the parent's layout params, while false
    // keeps the root detached. Attaching happens only in the next step, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_tech_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTechLibraryBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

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

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityTechLibraryBinding((LinearLayout) rootView, etSearch, tabTitle, topBar,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
