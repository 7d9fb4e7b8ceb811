/*
 * Binds the screen-projection activity's views to its fields and wires their listeners, and unbind
 * undoes both. The constructor looks up each required view by id under a root view and casts it
 * into a typed field on the target. Every view that gets a listener is also kept in a private
 * field, so unbind can detach that listener later. Clicks on the collection, share and score-tip
 * views all go to the target's single onClick, taps on the comment text view go to showInput, and
 * editor actions on the comment field go to onEdit. unbind may run once; a second call throws.
 */
package com.elrivia.desonapp.ui.main.smart_control.screen.projection;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.CommentView;
import com.elrivia.desonapp.views.DrawableCenterTextView;
import com.elrivia.desonapp.views.TopNavigationBar;

import xyz.doikki.videoplayer.player.VideoView;

public class ScreenProjectionActivity_ViewBinding implements Unbinder {
  private ScreenProjectionActivity target;

  private View view7f090174;

  private View view7f090196;

  private View view7f090179;

  private View view7f090045;

  private View view7f09048a;

  /**
   * Uses the window's decor view as the lookup root, so every id in the activity's content is
   * reachable.
   */
  public ScreenProjectionActivity_ViewBinding(ScreenProjectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScreenProjectionActivity_ViewBinding(final ScreenProjectionActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type; the quoted
    // description names the field in that error.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopNavigationBar.class);
    view = Utils.findRequiredView(source, R.id.dtv_collection, "field 'dtvCollection' and method 'onClick'");
    target.dtvCollection = Utils.castView(view, R.id.dtv_collection, "field 'dtvCollection'", DrawableCenterTextView.class);
    // Kept only so unbind can remove this view's click listener.
    view7f090174 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so rapid taps do not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_comment, "field 'etComment' and method 'onEdit'");
    target.etComment = Utils.castView(view, R.id.et_comment, "field 'etComment'", EditText.class);
    view7f090196 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The boolean from onEdit is passed straight back, so onEdit decides whether the editor
        // action counts as consumed.
        return target.onEdit(Utils.castParam(p0, "onEditorAction", 0, "onEdit", 0, EditText.class), p1, p2);
      }
    });
    target.commentView = Utils.findRequiredViewAsType(source, R.id.comment_view, "field 'commentView'", CommentView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nest, "field 'scrollView'", NestedScrollView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoPlayer'", VideoView.class);
    target.ivMain = Utils.findRequiredViewAsType(source, R.id.iv_main, "field 'ivMain'", ImageView.class);
    // No field receives the share view; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.dtv_share, "method 'onClick'");
    view7f090179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id._tv_score_tip, "method 'onClick'");
    view7f090045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'showInput'");
    view7f09048a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInput();
      }
    });
    // The five star views are gathered into one array in star order, so index 0 is star 1 and
    // index 4 is star 5.
    target.stars = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_star_1, "field 'stars'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_star_2, "field 'stars'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_star_3, "field 'stars'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_star_4, "field 'stars'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_star_5, "field 'stars'", ImageView.class));
  }

  @Override
  public void unbind() {
    ScreenProjectionActivity target = this.target;
    // target is null only after a previous unbind, so a second call fails here instead of clearing
    // twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.topBar = null;
    target.dtvCollection = null;
    target.etComment = null;
    target.commentView = null;
    target.scrollView = null;
    target.tvDate = null;
    target.tvTitle = null;
    target.mVideoPlayer = null;
    target.ivMain = null;
    target.stars = null;

    // Detaching the listeners drops the anonymous listeners, and with them the views' references
    // to the activity.
    view7f090174.setOnClickListener(null);
    view7f090174 = null;
    ((TextView) view7f090196).setOnEditorActionListener(null);
    view7f090196 = null;
    view7f090179.setOnClickListener(null);
    view7f090179 = null;
    view7f090045.setOnClickListener(null);
    view7f090045 = null;
    view7f09048a.setOnClickListener(null);
    view7f09048a = null;
  }
}
