/*
 * Wraps the view tree of the text-details layout in one object that holds typed references to its
 * views, so callers use fields instead of repeated lookups. Both inflate overloads inflate the
 * layout resource and pass the root to bind. bind finds each required view by id in a fixed order,
 * casts it to its field type and passes them all to the private constructor. If any view is
 * absent, the whole binding stops with an exception naming that id, so a returned instance has
 * every field set. The root itself must be a ConstraintLayout.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.CommentView;
import com.elrivia.desonapp.views.DrawableCenterTextView;
import com.elrivia.desonapp.views.TopNavigationBar;

public final class ActivityDetailsTextBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; the same object is also stored in rlContent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommentView comment;

  @NonNull
  public final RelativeLayout commentBar;

  @NonNull
  public final DrawableCenterTextView dtvFollow;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivHeadIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final NestedScrollView nest;

  /**
   * Not looked up by id: bind casts the root view itself, so this field and getRoot give the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rlContent;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final TopNavigationBar topBar;

  @NonNull
  public final DrawableCenterTextView tvCollectionNum;

  @NonNull
  public final DrawableCenterTextView tvCommentNum;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final DrawableCenterTextView tvInputComment;

  @NonNull
  public final DrawableCenterTextView tvLikeNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvShowAll;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vCLine;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null; the
   * fields are final and never reassigned.
   */
  private ActivityDetailsTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommentView comment, @NonNull RelativeLayout commentBar,
      @NonNull DrawableCenterTextView dtvFollow, @NonNull EditText etComment,
      @NonNull ImageView ivHeadIcon, @NonNull LinearLayout llContent,
      @NonNull NestedScrollView nest, @NonNull ConstraintLayout rlContent,
      @NonNull RelativeLayout rlEdit, @NonNull TopNavigationBar topBar,
      @NonNull DrawableCenterTextView tvCollectionNum,
      @NonNull DrawableCenterTextView tvCommentNum, @NonNull TextView tvContent,
      @NonNull TextView tvDate, @NonNull TextView tvIndex,
      @NonNull DrawableCenterTextView tvInputComment, @NonNull DrawableCenterTextView tvLikeNum,
      @NonNull TextView tvName, @NonNull TextView tvSend, @NonNull TextView tvShowAll,
      @NonNull TextView tvTitle, @NonNull View vCLine, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.comment = comment;
    this.commentBar = commentBar;
    this.dtvFollow = dtvFollow;
    this.etComment = etComment;
    this.ivHeadIcon = ivHeadIcon;
    this.llContent = llContent;
    this.nest = nest;
    this.rlContent = rlContent;
    this.rlEdit = rlEdit;
    this.topBar = topBar;
    this.tvCollectionNum = tvCollectionNum;
    this.tvCommentNum = tvCommentNum;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvIndex = tvIndex;
    this.tvInputComment = tvInputComment;
    this.tvLikeNum = tvLikeNum;
    this.tvName = tvName;
    this.tvSend = tvSend;
    this.tvShowAll = tvShowAll;
    this.tvTitle = tvTitle;
    this.vCLine = vCLine;
    this.viewpager = viewpager;
  }

  /**
   * Returns the root that the caller sets as content view or adds to a parent; it is the same
   * object as rlContent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching, so the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static ActivityDetailsTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for its layout params; attaching is done separately below.
   */
  @NonNull
  public static ActivityDetailsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout root rather than
    // the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_details_text, parent, false);
    // attachToParent true needs a non-null parent, because addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated tree. Lookups run in the order below and stop at the first absent
   * view. A view of the wrong class instead makes its cast throw ClassCastException.
   */
  @NonNull
  public static ActivityDetailsTextBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Each break leaves this block and skips the return, falling through to the exception below;
    // only a full pass reaches the constructor.
    missingId: {
      id = R.id.comment;
      CommentView comment = (CommentView) rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_bar;
      RelativeLayout commentBar = (RelativeLayout) rootView.findViewById(id);
      if (commentBar == null) {
        break missingId;
      }

      id = R.id.dtv_follow;
      DrawableCenterTextView dtvFollow = (DrawableCenterTextView) rootView.findViewById(id);
      if (dtvFollow == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = (EditText) rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.iv_head_icon;
      ImageView ivHeadIcon = (ImageView) rootView.findViewById(id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.nest;
      NestedScrollView nest = (NestedScrollView) rootView.findViewById(id);
      if (nest == null) {
        break missingId;
      }

      // The cast happens here, mid-sequence: a root that is not a ConstraintLayout throws
      // ClassCastException before rl_edit and the later ids are looked up.
      ConstraintLayout rlContent = (ConstraintLayout) rootView;

      id = R.id.rl_edit;
      RelativeLayout rlEdit = (RelativeLayout) rootView.findViewById(id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopNavigationBar topBar = (TopNavigationBar) rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_collection_num;
      DrawableCenterTextView tvCollectionNum = (DrawableCenterTextView) rootView.findViewById(id);
      if (tvCollectionNum == null) {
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

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = (TextView) rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_input_comment;
      DrawableCenterTextView tvInputComment = (DrawableCenterTextView) rootView.findViewById(id);
      if (tvInputComment == null) {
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

      id = R.id.tv_show_all;
      TextView tvShowAll = (TextView) rootView.findViewById(id);
      if (tvShowAll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_c_line;
      // No cast, so a view of any class with this id is accepted.
      View vCLine = rootView.findViewById(id);
      if (vCLine == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = (ViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast again here; it already passed the same cast for rlContent, so this cast
      // cannot fail.
      return new ActivityDetailsTextBinding((ConstraintLayout) rootView, comment, commentBar,
          dtvFollow, etComment, ivHeadIcon, llContent, nest, rlContent, rlEdit, topBar,
          tvCollectionNum, tvCommentNum, tvContent, tvDate, tvIndex, tvInputComment, tvLikeNum,
          tvName, tvSend, tvShowAll, tvTitle, vCLine, viewpager);
    }
    // Turns the numeric id into its resource name for the message. Example: if only tv_date is
    // absent, lookups through tv_content succeed, id still holds R.id.tv_date at the break, and
    // the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
