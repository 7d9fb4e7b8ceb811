/*
 * Binds the views of the activity_screen_projection layout to typed fields, so callers reach each
 * view without their own findViewById calls. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up twenty views by id in a fixed order and hands them to the
 * private constructor. If any lookup returns null, bind stops at that id and throws, so a binding
 * object exists only when every view was found. After construction the fields never change.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.CommentView;
import com.elrivia.desonapp.views.DrawableCenterTextView;
import com.elrivia.desonapp.views.MContainerView;
import com.elrivia.desonapp.views.TopNavigationBar;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * The constructor is private, so the three static methods are the only way to get an instance, and
 * each instance is tied to one inflated view tree.
 */
public final class ActivityScreenProjectionBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to it; getRoot returns this narrower type,
   * so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View Line1;

  @NonNull
  public final TextView TvScoreTip;

  @NonNull
  public final CommentView commentView;

  @NonNull
  public final DrawableCenterTextView dtvCollection;

  @NonNull
  public final DrawableCenterTextView dtvShare;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @NonNull
  public final ImageView ivStar4;

  @NonNull
  public final ImageView ivStar5;

  @NonNull
  public final NestedScrollView nest;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final MContainerView rlVideo;

  @NonNull
  public final TopNavigationBar topBar;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * This is the VideoView of the xyz.doikki player library imported above, not
   * android.widget.VideoView, so code using this field works with that library's API.
   */
  @NonNull
  public final VideoView videoView;

  private ActivityScreenProjectionBinding(@NonNull RelativeLayout rootView, @NonNull View Line1,
      @NonNull TextView TvScoreTip, @NonNull CommentView commentView,
      @NonNull DrawableCenterTextView dtvCollection, @NonNull DrawableCenterTextView dtvShare,
      @NonNull EditText etComment, @NonNull ImageView ivMain, @NonNull ImageView ivStar1,
      @NonNull ImageView ivStar2, @NonNull ImageView ivStar3, @NonNull ImageView ivStar4,
      @NonNull ImageView ivStar5, @NonNull NestedScrollView nest, @NonNull RelativeLayout rlComment,
      @NonNull MContainerView rlVideo, @NonNull TopNavigationBar topBar,
      @NonNull TextView tvComment, @NonNull TextView tvDate, @NonNull TextView tvTitle,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.Line1 = Line1;
    this.TvScoreTip = TvScoreTip;
    this.commentView = commentView;
    this.dtvCollection = dtvCollection;
    this.dtvShare = dtvShare;
    this.etComment = etComment;
    this.ivMain = ivMain;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.nest = nest;
    this.rlComment = rlComment;
    this.rlVideo = rlVideo;
    this.topBar = topBar;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenProjectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is neither attached nor given layout parameters from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenProjectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent only supplies layout parameters
    // here, and attaching happens through the explicit addView below, so bind still receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_screen_projection, parent, false);
    // Callers passing true must also pass a non-null parent, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenProjectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the constructor call and falling
    // through to the throw below with id still holding the id that failed.
    missingId: {
      id = R.id._line_1;
      // findViewById searches rootView itself and all its descendants, so the views may sit at any
      // depth of the layout.
      View Line1 = rootView.findViewById(id);
      if (Line1 == null) {
        break missingId;
      }

      id = R.id._tv_score_tip;
      TextView TvScoreTip = rootView.findViewById(id);
      if (TvScoreTip == null) {
        break missingId;
      }

      id = R.id.comment_view;
      CommentView commentView = rootView.findViewById(id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.dtv_collection;
      DrawableCenterTextView dtvCollection = rootView.findViewById(id);
      if (dtvCollection == null) {
        break missingId;
      }

      id = R.id.dtv_share;
      DrawableCenterTextView dtvShare = rootView.findViewById(id);
      if (dtvShare == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.iv_main;
      ImageView ivMain = rootView.findViewById(id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.iv_star_1;
      ImageView ivStar1 = rootView.findViewById(id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.iv_star_2;
      ImageView ivStar2 = rootView.findViewById(id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.iv_star_3;
      ImageView ivStar3 = rootView.findViewById(id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.iv_star_4;
      ImageView ivStar4 = rootView.findViewById(id);
      if (ivStar4 == null) {
        break missingId;
      }

      id = R.id.iv_star_5;
      ImageView ivStar5 = rootView.findViewById(id);
      if (ivStar5 == null) {
        break missingId;
      }

      id = R.id.nest;
      NestedScrollView nest = rootView.findViewById(id);
      if (nest == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RelativeLayout rlComment = rootView.findViewById(id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.rl_video;
      MContainerView rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopNavigationBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException here instead of the missing-view error.
      return new ActivityScreenProjectionBinding((RelativeLayout) rootView, Line1, TvScoreTip,
          commentView, dtvCollection, dtvShare, etComment, ivMain, ivStar1, ivStar2, ivStar3,
          ivStar4, ivStar5, nest, rlComment, rlVideo, topBar, tvComment, tvDate, tvTitle,
          videoView);
    }
    // Example: if every lookup before tv_date succeeds and tv_date is absent, id equals
    // R.id.tv_date here and the message ends with a name of the form package:id/tv_date. Only the
    // first missing view in lookup order is ever reported, even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException, so a caller that wants to recover
    // from an incomplete layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
