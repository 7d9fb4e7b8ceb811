/*
 * Finds the title, list and comment-entry views inside CommentView2 by id and assigns them to its
 * fields, then nulls them on unbind.
 */
package com.elrivia.desonapp.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.desonapp.R;

public class CommentView2_ViewBinding implements Unbinder {
  private CommentView2 target;

  @UiThread
  public CommentView2_ViewBinding(CommentView2 target) {
    // With a single argument the view itself is the search root, which is what
    // ButterKnife.bind(this) in initView uses.
    this(target, target);
  }

  @UiThread
  public CommentView2_ViewBinding(CommentView2 target, View source) {
    this.target = target;

    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_comment_tip, "field 'tvTip'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentView2 target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.recyclerView = null;
    target.tvComment = null;
  }
}
