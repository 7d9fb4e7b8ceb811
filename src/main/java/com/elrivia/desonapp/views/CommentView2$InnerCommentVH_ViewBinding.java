/*
 * Finds the avatar, name, date and comment views of one nested reply row by id and assigns them to
 * the holder, then nulls them again on unbind.
 */
package com.elrivia.desonapp.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.desonapp.R;

public class CommentView2$InnerCommentVH_ViewBinding implements Unbinder {
  private CommentView2.InnerCommentVH target;

  /**
   * Each lookup is required: if item_comment_in_comment2 lacks one of the ids or holds a view of
   * another type, ButterKnife throws while the holder is constructed.
   */
  public CommentView2$InnerCommentVH_ViewBinding(CommentView2.InnerCommentVH target, View source) {
    this.target = target;

    target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'ivHeadIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentView2.InnerCommentVH target = this.target;
    // Guards against a second unbind by throwing once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadIcon = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvComment = null;
  }
}
