/*
 * Binds the fragment_personal_center layout, whose root is a NestedScrollView, to eighteen final
 * fields: eight TextViews, two ImageViews, three RelativeLayouts, two DrawableCenterTextViews, a
 * MessageView, a plain View and a ViewPager2. inflate builds the view tree and hands its root to
 * bind. bind resolves every ID in a fixed order and calls the private constructor only after all
 * eighteen lookups succeed, so no instance ever has a null field. Fields are set once, so the
 * binding keeps pointing at the views found at bind time.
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
import com.elrivia.desonapp.views.MessageView;

public final class FragmentPersonalCenterBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it as a NestedScrollView rather
   * than a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Filled from ID _v_line and typed only as View, so callers get View methods without a cast.
   */
  @NonNull
  public final View VLine;

  /**
   * Typed as the app's DrawableCenterTextView, so the layout must declare that class at dtv_vip; a
   * plain TextView there fails in bind with ClassCastException.
   */
  @NonNull
  public final DrawableCenterTextView dtvVip;

  @NonNull
  public final ImageView ivHeadIcon;

  /**
   * Typed as MessageView, so the view at iv_message must be that class for the assignment in bind
   * to succeed.
   */
  @NonNull
  public final MessageView ivMessage;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final RelativeLayout rlHeadIcon;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final TextView tvFollowerNum;

  @NonNull
  public final TextView tvIntegralStore;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final DrawableCenterTextView tvTag;

  @NonNull
  public final ViewPager2 vpMoments;

  private FragmentPersonalCenterBinding(@NonNull NestedScrollView rootView, @NonNull View VLine,
      @NonNull DrawableCenterTextView dtvVip, @NonNull ImageView ivHeadIcon,
      @NonNull MessageView ivMessage, @NonNull ImageView ivSetting,
      @NonNull RelativeLayout rlHeadIcon, @NonNull RelativeLayout rlTitleBar,
      @NonNull RelativeLayout top, @NonNull TextView tvCollection, @NonNull TextView tvFollowNum,
      @NonNull TextView tvFollowerNum, @NonNull TextView tvIntegralStore, @NonNull TextView tvLike,
      @NonNull TextView tvLikeNum, @NonNull TextView tvMine, @NonNull TextView tvName,
      @NonNull DrawableCenterTextView tvTag, @NonNull ViewPager2 vpMoments) {
    this.rootView = rootView;
    this.VLine = VLine;
    this.dtvVip = dtvVip;
    this.ivHeadIcon = ivHeadIcon;
    this.ivMessage = ivMessage;
    this.ivSetting = ivSetting;
    this.rlHeadIcon = rlHeadIcon;
    this.rlTitleBar = rlTitleBar;
    this.top = top;
    this.tvCollection = tvCollection;
    this.tvFollowNum = tvFollowNum;
    this.tvFollowerNum = tvFollowerNum;
    this.tvIntegralStore = tvIntegralStore;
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
    return rootView;
  }

  @NonNull
  public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to build layout params from, so the layout_
    // attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_personal_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalCenterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's ID. Checks run in field
    // order, so if both _v_line and dtv_vip are absent, only _v_line is reported.
    missingId: {
      id = R.id._v_line;
      View _vLine = rootView.findViewById(id);
      if (_vLine == null) {
        break missingId;
      }

      id = R.id.dtv_vip;
      // findViewById infers its return type from this variable, so a view of another class at this
      // ID throws ClassCastException here instead of breaking out.
      DrawableCenterTextView dtvVip = rootView.findViewById(id);
      if (dtvVip == null) {
        break missingId;
      }

      id = R.id.iv_head_icon;
      ImageView ivHeadIcon = rootView.findViewById(id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      id = R.id.iv_message;
      MessageView ivMessage = rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.rl_head_icon;
      RelativeLayout rlHeadIcon = rootView.findViewById(id);
      if (rlHeadIcon == null) {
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

      id = R.id.tv_integral_store;
      TextView tvIntegralStore = rootView.findViewById(id);
      if (tvIntegralStore == null) {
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

      // The cast requires the layout's top element to be a NestedScrollView.
      return new FragmentPersonalCenterBinding((NestedScrollView) rootView, _vLine, dtvVip,
          ivHeadIcon, ivMessage, ivSetting, rlHeadIcon, rlTitleBar, top, tvCollection, tvFollowNum,
          tvFollowerNum, tvIntegralStore, tvLike, tvLikeNum, tvMine, tvName, tvTag, vpMoments);
    }
    // getResourceName turns the numeric ID held in id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
