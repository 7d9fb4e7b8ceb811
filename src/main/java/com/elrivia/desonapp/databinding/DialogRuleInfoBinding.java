/*
 * Binds the dialog_rule_info layout, a RelativeLayout with a header bar, close icon, divider,
 * title and body text, to five required child views. inflate produces the tree and passes it to
 * bind. bind checks each ID in order and constructs the holder only when all are found. getRoot
 * returns the RelativeLayout root.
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
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;

public final class DialogRuleInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View lineMiddle;

  /**
   * The ll_top ID must belong to a RelativeLayout element, whatever its prefix suggests.
   */
  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogRuleInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull View lineMiddle, @NonNull RelativeLayout llTop, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lineMiddle = lineMiddle;
    this.llTop = llTop;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRuleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is not attached and has no container for its
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRuleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here; a caller asking for attachment must pass a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_rule_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRuleInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID first; a null result breaks out, and the code after the block
    // reports that ID.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line_middle;
      View lineMiddle = rootView.findViewById(id);
      if (lineMiddle == null) {
        break missingId;
      }

      id = R.id.ll_top;
      RelativeLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout fails this cast with ClassCastException.
      return new DialogRuleInfoBinding((RelativeLayout) rootView, ivClose, lineMiddle, llTop,
          tvContent, tvTitle);
    }
    // A missing tv_title, for example, gives a message ending in :id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
