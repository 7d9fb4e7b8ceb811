/*
 * Gives typed access to nineteen child views of the activity_user_home layout, whose root is a
 * NestedScrollView. The inflate overloads inflate the layout and hand the root to bind. bind calls
 * findViewById on nineteen IDs in sequence and stops at the first one that returns null; only when
 * all are found does the constructor store the results. Because every field is assigned from a
 * successful lookup, code holding an instance can use any field without null checks.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.DrawableCenterTextView;

/**
 * The user's home page
 */
public final class ActivityUserHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods on it; bind finds it under
   * R.id._v_line.
   */
  @NonNull
  public final View VLine;

  @NonNull
  public final DrawableCenterTextView dtvFollow;

  @NonNull
  public final DrawableCenterTextView dtvVip;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeadIcon;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RelativeLayout rlHeadIcon;

  @NonNull
  public final RelativeLayout rlRelations;

  @NonNull
  public final RelativeLayout rlTitleBar;

  /**
   * Bound from R.id.top and separate from ivTop, which is looked up under R.id.iv_top.
   */
  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final TextView tvFollowerNum;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvName;

  /**
   * Declared as DrawableCenterTextView rather than plain TextView, so the tv_tag lookup in bind is
   * cast to that type. A layout that puts a plain TextView there fails with ClassCastException.
   */
  @NonNull
  public final DrawableCenterTextView tvTag;

  @NonNull
  public final ViewPager2 vpMoments;

  private ActivityUserHomeBinding(@NonNull NestedScrollView rootView, @NonNull View VLine,
      @NonNull DrawableCenterTextView dtvFollow, @NonNull DrawableCenterTextView dtvVip,
      @NonNull ImageView ivBack, @NonNull ImageView ivHeadIcon, @NonNull ImageView ivTop,
      @NonNull RelativeLayout rlHeadIcon, @NonNull RelativeLayout rlRelations,
      @NonNull RelativeLayout rlTitleBar, @NonNull RelativeLayout top,
      @NonNull TextView tvCollection, @NonNull TextView tvFollowNum, @NonNull TextView tvFollowerNum,
      @NonNull TextView tvLike, @NonNull TextView tvLikeNum, @NonNull TextView tvMine,
      @NonNull TextView tvName, @NonNull DrawableCenterTextView tvTag,
      @NonNull ViewPager2 vpMoments) {
    // Stores references only, with no lookups or checks; it is private, so it is reached only
    // through bind, which guarantees the non-null arguments.
    this.rootView = rootView;
    this.VLine = VLine;
    this.dtvFollow = dtvFollow;
    this.dtvVip = dtvVip;
    this.ivBack = ivBack;
    this.ivHeadIcon = ivHeadIcon;
    this.ivTop = ivTop;
    this.rlHeadIcon = rlHeadIcon;
    this.rlRelations = rlRelations;
    this.rlTitleBar = rlTitleBar;
    this.top = top;
    this.tvCollection = tvCollection;
    this.tvFollowNum = tvFollowNum;
    this.tvFollowerNum = tvFollowerNum;
    this.tvLike = tvLike;
    this.tvLikeNum = tvLikeNum;
    this.tvMine = tvMine;
    this.tvName = tvName;
    this.tvTag = tvTag;
    this.vpMoments = vpMoments;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView that bind cast from the inflated root; every child field sits
    // inside it.
    return rootView;
  }

  @NonNull
  public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but attachToRoot is false. Adding
    // happens only below when requested, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserHomeBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the ID just tried, which
    // skips the return and falls through to the exception. For example, if dtv_vip is absent,
    // VLine and dtvFollow are found, the third lookup breaks, and the message names dtv_vip's
    // resource.
    missingId: {
      id = R.id._v_line;
      View VLine = rootView.findViewById(id);
      if (VLine == null) {
        break missingId;
      }

      id = R.id.dtv_follow;
      DrawableCenterTextView dtvFollow = rootView.findViewById(id);
      if (dtvFollow == null) {
        break missingId;
      }

      id = R.id.dtv_vip;
      DrawableCenterTextView dtvVip = rootView.findViewById(id);
      if (dtvVip == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head_icon;
      ImageView ivHeadIcon = rootView.findViewById(id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rl_head_icon;
      RelativeLayout rlHeadIcon = rootView.findViewById(id);
      if (rlHeadIcon == null) {
        break missingId;
      }

      id = R.id.rl_relations;
      RelativeLayout rlRelations = rootView.findViewById(id);
      if (rlRelations == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = rootView.findViewById(id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      TextView tvCollection = rootView.findViewById(id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_follow_num;
      TextView tvFollowNum = rootView.findViewById(id);
      if (tvFollowNum == null) {
        break missingId;
      }

      id = R.id.tv_follower_num;
      TextView tvFollowerNum = rootView.findViewById(id);
      if (tvFollowerNum == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = rootView.findViewById(id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = rootView.findViewById(id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      DrawableCenterTextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.vp_moments;
      ViewPager2 vpMoments = rootView.findViewById(id);
      if (vpMoments == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the NestedScrollView cast throws
      // ClassCastException if the root is another type.
      return new ActivityUserHomeBinding((NestedScrollView) rootView, VLine, dtvFollow, dtvVip,
          ivBack, ivHeadIcon, ivTop, rlHeadIcon, rlRelations, rlTitleBar, top, tvCollection,
          tvFollowNum, tvFollowerNum, tvLike, tvLikeNum, tvMine, tvName, tvTag, vpMoments);
    }
    // getResourceName turns the numeric ID into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
