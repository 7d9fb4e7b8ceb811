/*
 * Ties the activity_integral_mall layout to twelve typed fields under a LinearLayout root. inflate
 * expands the layout resource and passes the root to bind, which fetches each required view by ID
 * and builds the instance only when all of them are present. Library views (a SmartRefreshLayout
 * and a RecyclerView) and the app's DrawableCenterTextView and TopNavigationBar are bound the same
 * way as platform widgets, through findViewById's generic return type.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.DrawableCenterTextView;
import com.elrivia.desonapp.views.TopNavigationBar;

public final class ActivityIntegralMallBinding implements ViewBinding {
  /**
   * Private so callers reach it through getRoot with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View BgView;

  @NonNull
  public final DrawableCenterTextView TvIntegralUsingTip;

  @NonNull
  public final TextView TvTip;

  @NonNull
  public final View banner2;

  @NonNull
  public final DrawableCenterTextView dtvDetail;

  @NonNull
  public final DrawableCenterTextView dtvRecord;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TopNavigationBar titleBar;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvIntegralMallRecommend;

  @NonNull
  public final TextView tvRule;

  /**
   * Arguments are matched by position, so this order must stay in step with the constructor call
   * at the end of bind; swapping two views of the same type would not be caught by the compiler.
   */
  private ActivityIntegralMallBinding(@NonNull LinearLayout rootView, @NonNull View BgView,
      @NonNull DrawableCenterTextView TvIntegralUsingTip, @NonNull TextView TvTip,
      @NonNull View banner2, @NonNull DrawableCenterTextView dtvDetail,
      @NonNull DrawableCenterTextView dtvRecord, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TopNavigationBar titleBar,
      @NonNull TextView tvIntegral, @NonNull TextView tvIntegralMallRecommend,
      @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.BgView = BgView;
    this.TvIntegralUsingTip = TvIntegralUsingTip;
    this.TvTip = TvTip;
    this.banner2 = banner2;
    this.dtvDetail = dtvDetail;
    this.dtvRecord = dtvRecord;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.tvIntegral = tvIntegral;
    this.tvIntegralMallRecommend = tvIntegralMallRecommend;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralMallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the returned root unattached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so the return value is the layout's root and
    // not the parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_integral_mall, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralMallBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress, so the error after a break points at that exact
    // view.
    int id;
    // Any failed lookup breaks to the end of this labelled block, bypassing the return; the code
    // after the block therefore runs only on a missing view.
    missingId: {
      id = R.id._bg_view;
      // The local takes a leading underscore from the ID _bg_view, while the field it fills is
      // BgView; the two are joined only by position in the constructor call.
      View _bgView = rootView.findViewById(id);
      if (_bgView == null) {
        break missingId;
      }

      id = R.id._tv_integral_using_tip;
      // findViewById is generic, so the result is cast to DrawableCenterTextView by this
      // assignment; a view of another class under this ID would throw ClassCastException instead
      // of breaking.
      DrawableCenterTextView _tvIntegralUsingTip = rootView.findViewById(id);
      if (_tvIntegralUsingTip == null) {
        break missingId;
      }

      id = R.id._tv_tip;
      TextView _tvTip = rootView.findViewById(id);
      if (_tvTip == null) {
        break missingId;
      }

      id = R.id.banner2;
      View banner2 = rootView.findViewById(id);
      if (banner2 == null) {
        break missingId;
      }

      id = R.id.dtv_detail;
      DrawableCenterTextView dtvDetail = rootView.findViewById(id);
      if (dtvDetail == null) {
        break missingId;
      }

      id = R.id.dtv_record;
      DrawableCenterTextView dtvRecord = rootView.findViewById(id);
      if (dtvRecord == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TopNavigationBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = rootView.findViewById(id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_integral_mall_recommend;
      TextView tvIntegralMallRecommend = rootView.findViewById(id);
      if (tvIntegralMallRecommend == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout's root element to be that class or a subclass.
      return new ActivityIntegralMallBinding((LinearLayout) rootView, _bgView, _tvIntegralUsingTip,
          _tvTip, banner2, dtvDetail, dtvRecord, recyclerview, refreshLayout, titleBar, tvIntegral,
          tvIntegralMallRecommend, tvRule);
    }
    // Example: if every view through dtv_detail is found but dtv_record is absent, id still holds
    // R.id.dtv_record and the message ends in :id/dtv_record.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
