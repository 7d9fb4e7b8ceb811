/*
 * Binds the fragment_comment_dialog layout: a CommentView2, a comment EditText, back and head
 * ImageViews, an edit container, send and user-name TextViews, plus rlContent. Unlike the other
 * children, rlContent is not looked up by id; it is the root RelativeLayout itself, so it and
 * getRoot return the same object. inflate feeds bind, which checks the seven id lookups in order
 * and throws, naming the first missing one.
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
import com.elrivia.desonapp.views.CommentView2;

public final class FragmentCommentDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommentView2 commentView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeadIcon;

  /**
   * Refers to the root view, not a child, so changing its layout params or visibility affects the
   * whole layout.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvUserName;

  private FragmentCommentDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CommentView2 commentView, @NonNull EditText etComment, @NonNull ImageView ivBack,
      @NonNull ImageView ivHeadIcon, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlEdit, @NonNull TextView tvSend, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.commentView = commentView;
    this.etComment = etComment;
    this.ivBack = ivBack;
    this.ivHeadIcon = ivHeadIcon;
    this.rlContent = rlContent;
    this.rlEdit = rlEdit;
    this.tvSend = tvSend;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the attachToParent flag alone controls the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_comment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup but rlContent's writes its id first, so a break always reports the view that
    // was actually missing.
    missingId: {
      id = R.id.comment_view;
      CommentView2 commentView = rootView.findViewById(id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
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

      // No findViewById and no null check here, because the root itself is taken as the content
      // container. If the root is not a RelativeLayout, this cast throws ClassCastException before
      // rl_edit, tv_send and tv_user_name are checked.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.rl_edit;
      RelativeLayout rlEdit = rootView.findViewById(id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; both casts yield the same instance that
      // rlContent already holds.
      return new FragmentCommentDialogBinding((RelativeLayout) rootView, commentView, etComment,
          ivBack, ivHeadIcon, rlContent, rlEdit, tvSend, tvUserName);
    }
    // Only the four id-checked views before rlContent and the three after it can reach this
    // message; a wrong root type fails earlier with a cast error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
