/*
 * Holds typed references into the fragment_album layout: a DrawableCenterTextView, a TabTitleBar,
 * a next-step TextView and a ViewPager2, all under a RelativeLayout root. inflate builds the tree
 * and hands it to bind. bind resolves the four children in declaration order and returns the
 * binding only when each exists; otherwise it throws with the missing id's resource name.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.DrawableCenterTextView;
import com.elrivia.desonapp.views.TabTitleBar;

public final class FragmentAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's own DrawableCenterTextView, so the view at dtv_all must be that class or a
   * subclass. Otherwise the assignment from findViewById throws ClassCastException.
   */
  @NonNull
  public final DrawableCenterTextView dtvAll;

  @NonNull
  public final TabTitleBar tabTitleTop;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull DrawableCenterTextView dtvAll, @NonNull TabTitleBar tabTitleTop,
      @NonNull TextView tvNextStep, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.dtvAll = dtvAll;
    this.tabTitleTop = tabTitleTop;
    this.tvNextStep = tvNextStep;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching happens
    // separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so whichever break fires leaves id pointing at the
    // view that was not found.
    missingId: {
      id = R.id.dtv_all;
      DrawableCenterTextView dtvAll = rootView.findViewById(id);
      if (dtvAll == null) {
        break missingId;
      }

      id = R.id.tab_title_top;
      TabTitleBar tabTitleTop = rootView.findViewById(id);
      if (tabTitleTop == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      TextView tvNextStep = rootView.findViewById(id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // Looked up last, so a missing viewpager is reported only once dtv_all, tab_title_top and
      // tv_next_step have all been found.
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast fails with ClassCastException for any other
      // root.
      return new FragmentAlbumBinding((RelativeLayout) rootView, dtvAll, tabTitleTop, tvNextStep,
          viewpager);
    }
    // Converts the failing id to its full resource name for the message, e.g. a missing
    // tv_next_step is reported by that entry name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
