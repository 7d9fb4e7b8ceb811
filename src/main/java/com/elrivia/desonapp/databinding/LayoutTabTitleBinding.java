/*
 * Holds typed references to the views of the layout_tab_title resource: a NestedScrollView root, a
 * RecyclerView and a plain View. Both inflate methods end in bind, which finds each child by id in
 * a fixed order and fails on the first one that is absent.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;

public final class LayoutTabTitleBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView RvTitles;

  @NonNull
  public final View bottomLine;

  private LayoutTabTitleBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView RvTitles, @NonNull View bottomLine) {
    this.rootView = rootView;
    this.RvTitles = RvTitles;
    this.bottomLine = bottomLine;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the returned root equal to the
    // inflated layout rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.layout_tab_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Children are looked up in declaration order, so if both are missing the error names
      // _rv_titles, not bottom_line.
      id = R.id._rv_titles;
      RecyclerView RvTitles = rootView.findViewById(id);
      if (RvTitles == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      return new LayoutTabTitleBinding((NestedScrollView) rootView, RvTitles, bottomLine);
    }
    // getResourceName yields the full package:type/entry form of the id, so the message names the
    // resource rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
