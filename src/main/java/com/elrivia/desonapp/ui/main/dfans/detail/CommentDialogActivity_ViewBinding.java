/*
 * Connects CommentDialogActivity's annotated fields and handlers to the views in its layout, and
 * unbind undoes it. The constructor looks up each required view by id, assigns it to the
 * activity's field and attaches listeners. These listeners forward editor actions to onEdit and
 * close-button clicks to onClick. The two views with listeners are kept so unbind can detach them.
 */
package com.elrivia.desonapp.ui.main.dfans.detail;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.CommentView;

public class CommentDialogActivity_ViewBinding implements Unbinder {
  private CommentDialogActivity target;

  private View etCommentView;

  private View ivCloseView;

  public CommentDialogActivity_ViewBinding(CommentDialogActivity target) {
    // With no source view given, lookups search the whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CommentDialogActivity_ViewBinding(final CommentDialogActivity target, View source) {
    this.target = target;

    View view;
    target.commentView = Utils.findRequiredViewAsType(source, R.id.comment_view, "field 'commentView'", CommentView.class);
    // The lookup fails with an exception naming the field if the id is missing from the layout, so
    // layout and fields must match.
    view = Utils.findRequiredView(source, R.id.et_comment, "field 'etComment' and method 'onEdit'");
    target.etComment = Utils.castView(view, R.id.et_comment, "field 'etComment'", EditText.class);
    etCommentView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The parameter is cast to EditText for onEdit, and onEdit's result decides whether the
        // action is consumed.
        return target.onEdit(Utils.castParam(p0, "onEditorAction", 0, "onEdit", 0, EditText.class), p1, p2);
      }
    });
    target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'ivHeadIcon'", ImageView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    // Repeated quick clicks are debounced, so a fast double tap on close runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentDialogActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentView = null;
    target.etComment = null;
    target.ivHeadIcon = null;
    target.tvSend = null;

    ((TextView) etCommentView).setOnEditorActionListener(null);
    etCommentView = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
