/*
 * Binds the activity_integral_detail layout to typed view references. inflate builds the view tree
 * from the layout resource and hands its root to bind. bind looks up twelve views by ID under that
 * root and stores them in the final fields of a new instance. A caller can inflate fresh or call
 * bind on a tree it already has; either way, a missing ID ends in a NullPointerException naming
 * that ID instead of a partly filled binding.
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
import com.elrivia.desonapp.views.TopNavigationBar;

public final class ActivityIntegralDetailBinding implements ViewBinding {
  /**
   * Private, so the root is reached through getRoot, whose return type is the concrete
   * RelativeLayout rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View Spacing1;

  @NonNull
  public final View Spacing2;

  @NonNull
  public final TopNavigationBar topBar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvGoodsDescription;

  @NonNull
  public final TextView tvImgIndex;

  @NonNull
  public final TextView tvIntegralPrice;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvIntroductionTip;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Private, so an instance can only come from bind, which has already null-checked every
   * argument.
   */
  private ActivityIntegralDetailBinding(@NonNull RelativeLayout rootView, @NonNull View Spacing1,
      @NonNull View Spacing2, @NonNull TopNavigationBar topBar, @NonNull TextView tvDescription,
      @NonNull TextView tvExchange, @NonNull TextView tvGoodsDescription,
      @NonNull TextView tvImgIndex, @NonNull TextView tvIntegralPrice,
      @NonNull TextView tvIntroduction, @NonNull TextView tvIntroductionTip,
      @NonNull TextView tvProductName, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.Spacing1 = Spacing1;
    this.Spacing2 = Spacing2;
    this.topBar = topBar;
    this.tvDescription = tvDescription;
    this.tvExchange = tvExchange;
    this.tvGoodsDescription = tvGoodsDescription;
    this.tvImgIndex = tvImgIndex;
    this.tvIntegralPrice = tvIntegralPrice;
    this.tvIntroduction = tvIntroduction;
    this.tvIntroductionTip = tvIntroductionTip;
    this.tvProductName = tvProductName;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no parent layout params and stays
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while still returning the layout's own root; attaching here would make inflate return parent
    // instead.
    View root = inflater.inflate(R.layout.activity_integral_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralDetailBinding bind(@NonNull View rootView) {
    // Holds the ID most recently looked up, so after a break it names the view that was not found;
    // each step must assign it before its lookup.
    int id;
    // A null lookup breaks out of this block, skipping the return and falling through to the throw
    // below; lookups run top to bottom, so the first missing ID is the one reported.
    missingId: {
      id = R.id._spacing1;
      // findViewById searches rootView itself and all its descendants, so the ID may sit at any
      // depth of the tree.
      View Spacing1 = rootView.findViewById(id);
      if (Spacing1 == null) {
        break missingId;
      }

      id = R.id._spacing2;
      View Spacing2 = rootView.findViewById(id);
      if (Spacing2 == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopNavigationBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = rootView.findViewById(id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_goods_description;
      TextView tvGoodsDescription = rootView.findViewById(id);
      if (tvGoodsDescription == null) {
        break missingId;
      }

      id = R.id.tv_img_index;
      TextView tvImgIndex = rootView.findViewById(id);
      if (tvImgIndex == null) {
        break missingId;
      }

      id = R.id.tv_integral_price;
      TextView tvIntegralPrice = rootView.findViewById(id);
      if (tvIntegralPrice == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = rootView.findViewById(id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_introduction_tip;
      TextView tvIntroductionTip = rootView.findViewById(id);
      if (tvIntroductionTip == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a tree with any other root type fails
      // here with ClassCastException.
      return new ActivityIntegralDetailBinding((RelativeLayout) rootView, Spacing1, Spacing2, topBar,
          tvDescription, tvExchange, tvGoodsDescription, tvImgIndex, tvIntegralPrice,
          tvIntroduction, tvIntroductionTip, tvProductName, vp);
    }
    // getResourceName turns the numeric ID into its package:id/entry form, so the message shows a
    // readable name such as one ending in :id/tv_exchange.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
