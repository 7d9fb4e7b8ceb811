/*
 * Binds the layout_comment_view2 layout, a LinearLayout root holding an ImageView, a RecyclerView
 * and two TextViews, to final typed fields. Inflating goes through bind, which finds each child by
 * id and builds the instance only when all four exist. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;

public final class LayoutCommentView2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserHeadIcon;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentTip;

  private LayoutCommentView2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUserHeadIcon, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvComment, @NonNull TextView tvCommentTip) {
    this.rootView = rootView;
    this.ivUserHeadIcon = ivUserHeadIcon;
    this.recyclerview = recyclerview;
    this.tvComment = tvComment;
    this.tvCommentTip = tvCommentTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets matching layout params. Attaching happens through
    // addView below, so it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_comment_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentView2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Checks run in the order iv_user_head_icon, recyclerview, tv_comment, tv_comment_tip. Only
    // the first missing one is reported, because the break leaves the block at once with id set to
    // that view's id.
    missingId: {
      id = R.id.iv_user_head_icon;
      ImageView ivUserHeadIcon = (ImageView) rootView.findViewById(id);
      if (ivUserHeadIcon == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = (TextView) rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_tip;
      TextView tvCommentTip = (TextView) rootView.findViewById(id);
      if (tvCommentTip == null) {
        break missingId;
      }

      // Only reached after all four lookups succeed; the cast throws ClassCastException unless the
      // root is a LinearLayout.
      return new LayoutCommentView2Binding((LinearLayout) rootView, ivUserHeadIcon, recyclerview,
          tvComment, tvCommentTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
