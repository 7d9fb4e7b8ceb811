/*
 * Finds the title, list and no-data views inside CommentView by id and assigns them to its fields,
 * then nulls them on unbind.
 */
package com.elrivia.desonapp.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.desonapp.R;

public class CommentView_ViewBinding implements Unbinder {
  private CommentView target;

  @UiThread
  public CommentView_ViewBinding(CommentView target) {
    // The view itself serves as the search root, matching ButterKnife.bind(this) in initView.
    this(target, target);
  }

  @UiThread
  public CommentView_ViewBinding(CommentView target, View source) {
    this.target = target;

    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_comment_tip, "field 'tvTip'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // The no-data field is a plain View, so it is looked up without a type check.
    target.vNoData = Utils.findRequiredView(source, R.id.no_data_layout, "field 'vNoData'");
  }

  @Override
  public void unbind() {
    CommentView target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.recyclerView = null;
    target.vNoData = null;
  }
}
