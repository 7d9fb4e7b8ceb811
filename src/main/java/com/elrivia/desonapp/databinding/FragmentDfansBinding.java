/*
 * Binds the fragment_dfans layout: a SlidingTabLayout tab bar, date and top TextViews, a plain
 * View line and a ViewPager2, all under a RelativeLayout root. The binding only holds references
 * and does not link the tab bar to the pager; any linking happens outside this class. inflate
 * builds the tree and bind resolves the five children in order, failing on the first missing id.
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

import com.flyco.tablayout.SlidingTabLayout;
import com.elrivia.desonapp.R;

public final class FragmentDfansBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the SlidingTabLayout library class, so the layout must declare that class at tab_bar
   * or the assignment throws ClassCastException.
   */
  @NonNull
  public final SlidingTabLayout tabBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTop;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final ViewPager2 vpDfans;

  private FragmentDfansBinding(@NonNull RelativeLayout rootView,
      @NonNull SlidingTabLayout tabBar, @NonNull TextView tvDate, @NonNull TextView tvTop,
      @NonNull View vLine, @NonNull ViewPager2 vpDfans) {
    this.rootView = rootView;
    this.tabBar = tabBar;
    this.tvDate = tvDate;
    this.tvTop = tvTop;
    this.vLine = vLine;
    this.vpDfans = vpDfans;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDfansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDfansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is the layout's own view; attachToParent
    // true then adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dfans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDfansBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if tv_top is absent, tab_bar and tv_date are found first, id becomes
    // R.id.tv_top, and the break skips v_line and vp_dfans.
    missingId: {
      id = R.id.tab_bar;
      SlidingTabLayout tabBar = rootView.findViewById(id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vp_dfans;
      ViewPager2 vpDfans = rootView.findViewById(id);
      if (vpDfans == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new FragmentDfansBinding((RelativeLayout) rootView, tabBar, tvDate, tvTop, vLine,
          vpDfans);
    }
    // The resource name of the missing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
