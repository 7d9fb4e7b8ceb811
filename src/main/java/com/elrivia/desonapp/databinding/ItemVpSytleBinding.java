/*
 * Binds the item_vp_sytle layout, whose root is a RelativeLayout, to typed, final references for
 * its ImageView, TabTitleBar and ViewPager2 children. Both inflate overloads end in bind, which
 * looks up each child once by id and passes them to the private constructor. A returned instance
 * therefore holds only non-null views, and callers read them through the public fields instead of
 * calling findViewById again.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.TabTitleBar;

public final class ItemVpSytleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TabTitleBar tabLevel2;

  @NonNull
  public final ViewPager2 vpStyle2;

  private ItemVpSytleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMore,
      @NonNull TabTitleBar tabLevel2, @NonNull ViewPager2 vpStyle2) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.tabLevel2 = tabLevel2;
    this.vpStyle2 = vpStyle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVpSytleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVpSytleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root. Attaching
    // is left false here and done by addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_vp_sytle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVpSytleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in field order inside this labeled block. The first null breaks out and skips
    // the constructor, so if both iv_more and vp_style2 are absent, only iv_more is named in the
    // error.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = (ImageView) rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tab_level_2;
      TabTitleBar tabLevel2 = (TabTitleBar) rootView.findViewById(id);
      if (tabLevel2 == null) {
        break missingId;
      }

      id = R.id.vp_style2;
      ViewPager2 vpStyle2 = (ViewPager2) rootView.findViewById(id);
      if (vpStyle2 == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ItemVpSytleBinding((RelativeLayout) rootView, ivMore, tabLevel2, vpStyle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
