/*
 * Wires DetailsTextActivity's fields and handlers to views found by resource id, and clears them
 * in unbind. The constructor looks up each required view under the source view, which defaults to
 * the window's decor view, and casts it to the field's type. Clickable views get
 * DebouncingOnClickListener wrappers that forward to onClick, showInput or onShowAll; the comment
 * field gets an editor-action listener that forwards to onEdit. Views carrying listeners are also
 * kept in private fields so unbind can detach them after nulling the activity's view fields.
 */
package com.elrivia.desonapp.ui.main.dfans.detail;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.CommentView;
import com.elrivia.desonapp.views.DrawableCenterTextView;
import com.elrivia.desonapp.views.TopNavigationBar;

public class DetailsTextActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private DetailsTextActivity target;

  /**
   * Only views with listeners are kept, since unbind needs them to remove the listeners.
   */
  private View tvLikeNumView;
  private View tvCollectionNumView;
  private View tvCommentNumView;
  private View dtvFollowView;
  private View tvInputCommentView;
  private View etCommentView;
  private View tvShowAllView;

  public DetailsTextActivity_ViewBinding(DetailsTextActivity target) {
    // Uses the decor view, so it must run after the activity's content view is set or the lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public DetailsTextActivity_ViewBinding(final DetailsTextActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted field description when the id is absent or the view is not of the
    // requested type.
    target.bar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'bar'", TopNavigationBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'ivHeadIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Found and cast in two steps so the same view instance can be stored, assigned and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_like_num, "field 'tvLikeNum' and method 'onClick'");
    target.tvLikeNum = Utils.castView(view, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    tvLikeNumView = view;
    // After one click, DebouncingOnClickListener ignores clicks on every such listener until a
    // runnable it posts to the view has run, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Four views share target.onClick, which has to tell them apart by the clicked view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection_num, "field 'tvCollectionNum' and method 'onClick'");
    target.tvCollectionNum = Utils.castView(view, R.id.tv_collection_num, "field 'tvCollectionNum'", TextView.class);
    tvCollectionNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_num, "field 'tvCommentNum' and method 'onClick'");
    target.tvCommentNum = Utils.castView(view, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    tvCommentNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dtv_follow, "field 'tvFollow' and method 'onClick'");
    target.tvFollow = Utils.castView(view, R.id.dtv_follow, "field 'tvFollow'", DrawableCenterTextView.class);
    dtvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_input_comment, "field 'tvInput' and method 'showInput'");
    target.tvInput = Utils.castView(view, R.id.tv_input_comment, "field 'tvInput'", TextView.class);
    tvInputCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInput();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_comment, "field 'editText' and method 'onEdit'");
    target.editText = Utils.castView(view, R.id.et_comment, "field 'editText'", EditText.class);
    etCommentView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The view is cast to EditText for onEdit, and onEdit's return value tells the framework
        // whether the editor action was consumed.
        return target.onEdit(Utils.castParam(p0, "onEditorAction", 0, "onEdit", 0, EditText.class), p1, p2);
      }
    });
    target.commentView = Utils.findRequiredViewAsType(source, R.id.comment, "field 'commentView'", CommentView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nest, "field 'scrollView'", NestedScrollView.class);
    target.rlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
    target.commentBar = Utils.findRequiredViewAsType(source, R.id.comment_bar, "field 'commentBar'", RelativeLayout.class);
    // Bound only to a method, with no field on the activity; onShowAll receives the view as a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_show_all, "method 'onShowAll'");
    tvShowAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowAll(Utils.castParam(p0, "doClick", 0, "onShowAll", 0, TextView.class));
      }
    });
  }

  @Override
  public void unbind() {
    DetailsTextActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references leaves the activity holding no views after unbinding.
    target.bar = null;
    target.viewPager = null;
    target.tvIndex = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvContent = null;
    target.ivHeadIcon = null;
    target.tvName = null;
    target.tvLikeNum = null;
    target.tvCollectionNum = null;
    target.tvCommentNum = null;
    target.tvFollow = null;
    target.tvInput = null;
    target.editText = null;
    target.commentView = null;
    target.scrollView = null;
    target.rlEdit = null;
    target.commentBar = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    tvLikeNumView.setOnClickListener(null);
    tvLikeNumView = null;
    tvCollectionNumView.setOnClickListener(null);
    tvCollectionNumView = null;
    tvCommentNumView.setOnClickListener(null);
    tvCommentNumView = null;
    dtvFollowView.setOnClickListener(null);
    dtvFollowView = null;
    tvInputCommentView.setOnClickListener(null);
    tvInputCommentView = null;
    ((TextView) etCommentView).setOnEditorActionListener(null);
    etCommentView = null;
    tvShowAllView.setOnClickListener(null);
    tvShowAllView = null;
  }
}
