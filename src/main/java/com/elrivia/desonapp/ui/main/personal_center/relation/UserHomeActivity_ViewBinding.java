/*
 * Wires UserHomeActivity to its layout with ButterKnife. The constructor finds each view in the
 * source view by id, casts it into the activity's annotated field, and attaches click listeners
 * that forward to the activity's handlers. It keeps each clicked view so unbind can detach the
 * listeners. unbind also nulls every bound field and the target, so a second unbind throws.
 */
package com.elrivia.desonapp.ui.main.personal_center.relation;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.DrawableCenterTextView;

/**
 * Holds the bound activity plus every view that received a click listener.
 */
public class UserHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as cleared.
   */
  private UserHomeActivity target;

  /**
   * Held only so unbind can remove the listeners it attached.
   */
  private View tvMineView;
  private View tvCollectionView;
  private View tvLikeView;
  private View ivBackView;
  private View tvFollowView;

  public UserHomeActivity_ViewBinding(UserHomeActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's window are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public UserHomeActivity_ViewBinding(final UserHomeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type. The quoted text names the field
    // in that error.
    target.vpMoments = Utils.findRequiredViewAsType(source, R.id.vp_moments, "field 'vpMoments'", ViewPager2.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'ivHead'", ImageView.class);
    // One lookup feeds both the field and the click listener, as the description string notes.
    view = Utils.findRequiredView(source, R.id.tv_mine, "field 'tvMine' and method 'onChangeRecyclerViewData'");
    target.tvMine = Utils.castView(view, R.id.tv_mine, "field 'tvMine'", TextView.class);
    tvMineView = view;
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // handled on the main thread, so a fast double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three tabs call the same handler, which branches on the clicked view's id.
        target.onChangeRecyclerViewData(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onChangeRecyclerViewData'");
    target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    tvCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeRecyclerViewData(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onChangeRecyclerViewData'");
    target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
    tvLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeRecyclerViewData(p0);
      }
    });
    target.tvFollowerNum = Utils.findRequiredViewAsType(source, R.id.tv_follower_num, "field 'tvFollowerNum'", TextView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tvFollowNum'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    target.dtvVip = Utils.findRequiredViewAsType(source, R.id.dtv_vip, "field 'dtvVip'", DrawableCenterTextView.class);
    view = Utils.findRequiredView(source, R.id.dtv_follow, "field 'tvFollow' and method 'onTapFollow'");
    // The field tvFollow is bound from the dtv_follow id, matching the activity's @BindView.
    target.tvFollow = Utils.castView(view, R.id.dtv_follow, "field 'tvFollow'", DrawableCenterTextView.class);
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTapFollow();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  public void unbind() {
    UserHomeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a later call hits the check above.
    this.target = null;

    target.vpMoments = null;
    target.ivHead = null;
    target.tvMine = null;
    target.tvCollection = null;
    target.tvLike = null;
    target.tvFollowerNum = null;
    target.tvFollowNum = null;
    target.tvLikeNum = null;
    target.rlTitleBar = null;
    target.ivBack = null;
    target.dtvVip = null;
    target.tvFollow = null;
    target.tvName = null;
    target.tvTag = null;

    // Each listener is removed before the view reference is dropped, so the views no longer hold
    // listeners that reach back to the activity.
    tvMineView.setOnClickListener(null);
    tvMineView = null;
    tvCollectionView.setOnClickListener(null);
    tvCollectionView = null;
    tvLikeView.setOnClickListener(null);
    tvLikeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
  }
}
