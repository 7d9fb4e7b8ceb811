/*
 * Binds the video-details layout: a RelativeLayout root holding a player view from the doikki
 * videoplayer library, a seek bar, image buttons, an edit box and text views. inflate creates the
 * tree and passes it to bind. bind looks up each required id in order, casts it, and hands all of
 * them to the private constructor. The first absent id stops binding with an exception that names
 * it. No field here shares the root object.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.DrawableCenterTextView;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityDetailsVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is only cast in the final constructor call of bind, so a root of
   * another type fails after all child lookups have passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeadIcon;

  @NonNull
  public final ImageView ivReplay;

  @NonNull
  public final ImageView ivShare;

  /**
   * bind casts the view with id player to this VideoView class, so the layout must use that class
   * or a subclass for this id.
   */
  @NonNull
  public final VideoView player;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final SeekBar sbController;

  @NonNull
  public final DrawableCenterTextView tvCollectionNum;

  @NonNull
  public final DrawableCenterTextView tvComment;

  @NonNull
  public final DrawableCenterTextView tvCommentNum;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final DrawableCenterTextView tvFollow;

  @NonNull
  public final DrawableCenterTextView tvLikeNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSend;

  /**
   * Reached only from bind once every lookup has returned a view, so no argument is null; the
   * fields are final.
   */
  private ActivityDetailsVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomBar, @NonNull EditText etComment, @NonNull ImageView ivBack,
      @NonNull ImageView ivHeadIcon, @NonNull ImageView ivReplay, @NonNull ImageView ivShare,
      @NonNull VideoView player, @NonNull RelativeLayout rlEdit, @NonNull SeekBar sbController,
      @NonNull DrawableCenterTextView tvCollectionNum, @NonNull DrawableCenterTextView tvComment,
      @NonNull DrawableCenterTextView tvCommentNum, @NonNull TextView tvContent,
      @NonNull TextView tvExpand, @NonNull DrawableCenterTextView tvFollow,
      @NonNull DrawableCenterTextView tvLikeNum, @NonNull TextView tvName, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.etComment = etComment;
    this.ivBack = ivBack;
    this.ivHeadIcon = ivHeadIcon;
    this.ivReplay = ivReplay;
    this.ivShare = ivShare;
    this.player = player;
    this.rlEdit = rlEdit;
    this.sbController = sbController;
    this.tvCollectionNum = tvCollectionNum;
    this.tvComment = tvComment;
    this.tvCommentNum = tvCommentNum;
    this.tvContent = tvContent;
    this.tvExpand = tvExpand;
    this.tvFollow = tvFollow;
    this.tvLikeNum = tvLikeNum;
    this.tvName = tvName;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching.
   */
  @NonNull
  public static ActivityDetailsVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params. With attachToParent true it must be non-null, since
   * addView is called on it.
   */
  @NonNull
  public static ActivityDetailsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than the parent, which bind requires.
    View root = inflater.inflate(R.layout.activity_details_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eighteen child ids in alphabetical order. A wrong view class throws
   * ClassCastException at its cast instead of reaching the missing-id path.
   */
  @NonNull
  public static ActivityDetailsVideoBinding bind(@NonNull View rootView) {
    // Always holds the id being searched, so after a break it is the absent one.
    int id;
    // A break here jumps past the return to the exception below.
    missingId: {
      id = R.id.bottom_bar;
      RelativeLayout bottomBar = (RelativeLayout) rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = (EditText) rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head_icon;
      ImageView ivHeadIcon = (ImageView) rootView.findViewById(id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      id = R.id.iv_replay;
      ImageView ivReplay = (ImageView) rootView.findViewById(id);
      if (ivReplay == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = (ImageView) rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.player;
      VideoView player = (VideoView) rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = R.id.rl_edit;
      RelativeLayout rlEdit = (RelativeLayout) rootView.findViewById(id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.sb_controller;
      SeekBar sbController = (SeekBar) rootView.findViewById(id);
      if (sbController == null) {
        break missingId;
      }

      id = R.id.tv_collection_num;
      DrawableCenterTextView tvCollectionNum = (DrawableCenterTextView) rootView.findViewById(id);
      if (tvCollectionNum == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      DrawableCenterTextView tvComment = (DrawableCenterTextView) rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      DrawableCenterTextView tvCommentNum = (DrawableCenterTextView) rootView.findViewById(id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = (TextView) rootView.findViewById(id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      DrawableCenterTextView tvFollow = (DrawableCenterTextView) rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      DrawableCenterTextView tvLikeNum = (DrawableCenterTextView) rootView.findViewById(id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = (TextView) rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // The root is cast here, after all lookups; a non-RelativeLayout root throws
      // ClassCastException at this point.
      return new ActivityDetailsVideoBinding((RelativeLayout) rootView, bottomBar, etComment,
          ivBack, ivHeadIcon, ivReplay, ivShare, player, rlEdit, sbController, tvCollectionNum,
          tvComment, tvCommentNum, tvContent, tvExpand, tvFollow, tvLikeNum, tvName, tvSend);
    }
    // Example: if iv_replay is absent, lookups from bottom_bar to iv_head_icon succeed, the break
    // fires with id set to R.id.iv_replay, and only that id is named even if later views are also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
