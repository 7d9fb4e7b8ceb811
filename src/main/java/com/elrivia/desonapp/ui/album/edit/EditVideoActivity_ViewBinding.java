/*
 * Connects EditVideoActivity's layout to ButterKnife by looking up each annotated id in a source
 * view, casting it into the activity's field, and wiring click handlers through
 * DebouncingOnClickListener. The clickable views are also kept here so unbind can later clear the
 * activity's fields and detach every listener. After unbind clears the target, calling unbind
 * again throws.
 */
package com.elrivia.desonapp.ui.album.edit;

import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.DrawableCenterTextView;

public class EditVideoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value means the bindings have already been cleared.
   */
  private EditVideoActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners.
   */
  private View viewGlSurface;
  private View viewIvPlay;
  private View viewTvRerecord;
  private View viewDtvText;
  private View viewDtvFilter;
  private View viewDtvCut;
  private View viewTvComplete;

  public EditVideoActivity_ViewBinding(EditVideoActivity target) {
    // With no source given, ids are looked up in the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public EditVideoActivity_ViewBinding(EditVideoActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView fails with a message naming the field and method.
    view = Utils.findRequiredView(source, R.id.gl_surface, "field 'mSurfaceView' and method 'tapPlay'");
    target.mSurfaceView = Utils.castView(view, R.id.gl_surface, "field 'mSurfaceView'", GLSurfaceView.class);
    viewGlSurface = view;
    // The debouncing wrapper drops rapid repeat clicks. It passes the tapped view on, so tapPlay
    // can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapPlay(p0);
      }
    });
    // The flip button is bound as a field only and has no click handler.
    target.dtvFlip = Utils.findRequiredViewAsType(source, R.id.dtv_camera_flip, "field 'dtvFlip'", DrawableCenterTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'tapPlay'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    viewIvPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapPlay(p0);
      }
    });
    // The rerecord and complete buttons both go to tapTopButtons, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_rerecord, "field 'tvRerecord' and method 'tapTopButtons'");
    target.tvRerecord = Utils.castView(view, R.id.tv_rerecord, "field 'tvRerecord'", TextView.class);
    viewTvRerecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapTopButtons(p0);
      }
    });
    // The text, filter and cut buttons all go to onTapController.
    view = Utils.findRequiredView(source, R.id.dtv_camera_text, "field 'dtvText' and method 'onTapController'");
    target.dtvText = Utils.castView(view, R.id.dtv_camera_text, "field 'dtvText'", DrawableCenterTextView.class);
    viewDtvText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTapController(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dtv_camera_filter, "field 'dtvFilter' and method 'onTapController'");
    target.dtvFilter = Utils.castView(view, R.id.dtv_camera_filter, "field 'dtvFilter'", DrawableCenterTextView.class);
    viewDtvFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTapController(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dtv_camera_cut, "field 'dtvCut' and method 'onTapController'");
    target.dtvCut = Utils.castView(view, R.id.dtv_camera_cut, "field 'dtvCut'", DrawableCenterTextView.class);
    viewDtvCut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTapController(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'tapTopButtons'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    viewTvComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapTopButtons(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditVideoActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so any later unbind call hits the check above.
    this.target = null;

    target.mSurfaceView = null;
    target.dtvFlip = null;
    target.ivPlay = null;
    target.tvRerecord = null;
    target.dtvText = null;
    target.dtvFilter = null;
    target.dtvCut = null;
    target.tvComplete = null;

    // Detaching each listener drops the last reference from these views back to the activity.
    viewGlSurface.setOnClickListener(null);
    viewGlSurface = null;
    viewIvPlay.setOnClickListener(null);
    viewIvPlay = null;
    viewTvRerecord.setOnClickListener(null);
    viewTvRerecord = null;
    viewDtvText.setOnClickListener(null);
    viewDtvText = null;
    viewDtvFilter.setOnClickListener(null);
    viewDtvFilter = null;
    viewDtvCut.setOnClickListener(null);
    viewDtvCut = null;
    viewTvComplete.setOnClickListener(null);
    viewTvComplete = null;
  }
}
