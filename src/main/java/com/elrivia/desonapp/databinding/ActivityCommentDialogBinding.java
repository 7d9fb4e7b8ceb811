/*
 * Binds the activity_comment_dialog layout to typed fields for a comment list view, an input, two
 * images, a send label and two RelativeLayouts. The inflate overloads hand the new tree to bind.
 * bind looks up six children by ID and stops at the first one missing. The seventh view field,
 * rlContent, is not looked up at all and is set to the root. Because of that, rlContent and
 * getRoot() hold the same object, and changes made through either affect one view.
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
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.CommentView;

public final class ActivityCommentDialogBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout. The same reference is also stored in
   * rlContent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommentView commentView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHeadIcon;

  @NonNull
  public final RelativeLayout rlComment;

  /**
   * Not found by ID. bind assigns the root here, so it can never be the cause of a missing-view
   * exception.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvSend;

  /**
   * Private, so the only instances come from bind after its six lookups pass.
   */
  private ActivityCommentDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CommentView commentView, @NonNull EditText etComment, @NonNull ImageView ivClose,
      @NonNull ImageView ivHeadIcon, @NonNull RelativeLayout rlComment,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.commentView = commentView;
    this.etComment = etComment;
    this.ivClose = ivClose;
    this.ivHeadIcon = ivHeadIcon;
    this.rlComment = rlComment;
    this.rlContent = rlContent;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attachment is manual below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_comment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentDialogBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break reports the first null among comment_view,
    // et_comment, iv_close, iv_head_icon, rl_comment and tv_send, in that order.
    missingId: {
      id = R.id.comment_view;
      CommentView commentView = (CommentView) rootView.findViewById(id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = (EditText) rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_head_icon;
      ImageView ivHeadIcon = (ImageView) rootView.findViewById(id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RelativeLayout rlComment = (RelativeLayout) rootView.findViewById(id);
      if (rlComment == null) {
        break missingId;
      }

      // The root layout itself is the content container.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      // This step follows rl_comment directly because rlContent needs no lookup. If tv_send is
      // absent, id is set to tv_send at the break.
      id = R.id.tv_send;
      TextView tvSend = (TextView) rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // rootView is cast twice, here and for rlContent above. Both casts yield the same
      // RelativeLayout instance.
      return new ActivityCommentDialogBinding((RelativeLayout) rootView, commentView, etComment,
          ivClose, ivHeadIcon, rlComment, rlContent, tvSend);
    }
    // Only a break reaches this line. The resource name is used so the message identifies the view
    // by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
