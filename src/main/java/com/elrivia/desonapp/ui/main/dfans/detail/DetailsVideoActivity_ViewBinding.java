/*
 * Connects a DetailsVideoActivity's layout to the activity's fields and event methods, and undoes
 * that on unbind. The constructor looks up each required view by id in the source view and casts
 * it to the field's type. For each view that handles events, it stores the view in a private field
 * and attaches a listener that forwards to the activity. unbind may run once after construction:
 * it nulls the activity's view fields, detaches each listener stored here and drops the stored
 * views.
 */
package com.elrivia.desonapp.ui.main.dfans.detail;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.DrawableCenterTextView;

import xyz.doikki.videoplayer.player.VideoView;

public class DetailsVideoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private DetailsVideoActivity target;

  /**
   * Only views that received a listener are kept, so unbind can remove the listener later; views
   * bound without a listener are not stored.
   */
  private View etCommentView;
  private View tvExpandView;
  private View ivReplayView;
  private View tvFollowView;
  private View ivBackView;
  private View tvLikeNumView;
  private View tvCollectionNumView;
  private View tvCommentNumView;
  private View tvCommentView;

  public DetailsVideoActivity_ViewBinding(DetailsVideoActivity target) {
    // Binds against the window's decor view, so lookups search the whole activity layout. The
    // content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DetailsVideoActivity_ViewBinding(final DetailsVideoActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method it serves, and ButterKnife puts it in the
    // error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.et_comment, "field 'etComment' and method 'onEdit'");
    target.etComment = Utils.castView(view, R.id.et_comment, "field 'etComment'", EditText.class);
    etCommentView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Passes the editor action to onEdit with the view cast to EditText. The boolean onEdit
        // returns tells the framework whether the action was consumed.
        return target.onEdit(Utils.castParam(p0, "onEditorAction", 0, "onEdit", 0, EditText.class), p1, p2);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_expand, "field 'tvExpand' and method 'expand'");
    target.tvExpand = Utils.castView(view, R.id.tv_expand, "field 'tvExpand'", TextView.class);
    tvExpandView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap calls expand
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expand();
      }
    });
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.sb_controller, "field 'seekBar'", SeekBar.class);
    target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'ivHeadIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_replay, "field 'ivRelay' and method 'replay'");
    target.ivRelay = Utils.castView(view, R.id.iv_replay, "field 'ivRelay'", ImageView.class);
    ivReplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replay();
      }
    });
    // Follow, like, collection and comment count all call the shared onClick(View), which has to
    // tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onClick'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", DrawableCenterTextView.class);
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like_num, "field 'tvLikeNum' and method 'onClick'");
    target.tvLikeNum = Utils.castView(view, R.id.tv_like_num, "field 'tvLikeNum'", DrawableCenterTextView.class);
    tvLikeNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection_num, "field 'tvCollectionNum' and method 'onClick'");
    target.tvCollectionNum = Utils.castView(view, R.id.tv_collection_num, "field 'tvCollectionNum'", DrawableCenterTextView.class);
    tvCollectionNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_num, "field 'tvCommentNum' and method 'onClick'");
    target.tvCommentNum = Utils.castView(view, R.id.tv_comment_num, "field 'tvCommentNum'", DrawableCenterTextView.class);
    tvCommentNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.player, "field 'mVideoPlayer'", VideoView.class);
    // The comment button has no field in the activity; it is looked up only to attach onClick.
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onClick'");
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetailsVideoActivity target = this.target;
    // On a second call, target is already null, so this throws instead of detaching listeners
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no references to its views.
    target.etComment = null;
    target.tvContent = null;
    target.tvExpand = null;
    target.ivShare = null;
    target.seekBar = null;
    target.ivHeadIcon = null;
    target.tvName = null;
    target.ivRelay = null;
    target.tvFollow = null;
    target.rlEdit = null;
    target.ivBack = null;
    target.tvLikeNum = null;
    target.tvCollectionNum = null;
    target.tvCommentNum = null;
    target.mVideoPlayer = null;

    ((TextView) etCommentView).setOnEditorActionListener(null);
    etCommentView = null;
    tvExpandView.setOnClickListener(null);
    tvExpandView = null;
    ivReplayView.setOnClickListener(null);
    ivReplayView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvLikeNumView.setOnClickListener(null);
    tvLikeNumView = null;
    tvCollectionNumView.setOnClickListener(null);
    tvCollectionNumView = null;
    tvCommentNumView.setOnClickListener(null);
    tvCommentNumView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
  }
}
