/*
 * Butter Knife binding for RecordFragment: the constructor finds each view by id in the given
 * root, assigns it to the fragment's field, and sends clicks on the filter, flip and text controls
 * to onClickController and touches on the content layout to onTouchMainLayout. The views that have
 * listeners are also kept here so that unbind can remove those listeners after clearing the
 * fragment's fields.
 */
package com.elrivia.desonapp.ui.album.record;

import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.ui.album.tools.CircleButtonView;
import com.elrivia.desonapp.views.DrawableCenterTextView;

public class RecordFragment_ViewBinding implements Unbinder {
  private RecordFragment target;

  /**
   * Kept only so unbind can detach the listener it set on this view.
   */
  private View dtvFilterView;

  private View dtvFlipView;

  private View dtvTextView;

  private View contentLayoutView;

  public RecordFragment_ViewBinding(final RecordFragment target, View source) {
    this.target = target;

    View view;
    // findRequired lookups throw when the id is missing from the layout; the quoted text names the
    // field for that error.
    target.mGLSurfaceView = Utils.findRequiredViewAsType(source, R.id.gl_surface, "field 'mGLSurfaceView'", GLSurfaceView.class);
    target.btnRecord = Utils.findRequiredViewAsType(source, R.id.c_btn_record, "field 'btnRecord'", CircleButtonView.class);
    view = Utils.findRequiredView(source, R.id.dtv_camera_filter, "field 'dtvFilter' and method 'onClickController'");
    target.dtvFilter = Utils.castView(view, R.id.dtv_camera_filter, "field 'dtvFilter'", DrawableCenterTextView.class);
    dtvFilterView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickController(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dtv_camera_flip, "field 'dtvFlip' and method 'onClickController'");
    target.dtvFlip = Utils.castView(view, R.id.dtv_camera_flip, "field 'dtvFlip'", DrawableCenterTextView.class);
    dtvFlipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickController(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dtv_camera_text, "field 'dtvText' and method 'onClickController'");
    target.dtvText = Utils.castView(view, R.id.dtv_camera_text, "field 'dtvText'", DrawableCenterTextView.class);
    dtvTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickController(p0);
      }
    });
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.viewController = Utils.findRequiredView(source, R.id.controller, "field 'viewController'");
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.filterView = Utils.findRequiredView(source, R.id.filter_view, "field 'filterView'");
    // Only the method is bound here: content_layout has no field in the fragment.
    view = Utils.findRequiredView(source, R.id.content_layout, "method 'onTouchMainLayout'");
    contentLayoutView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // The argument order is swapped to match onTouchMainLayout(MotionEvent, View).
        target.onTouchMainLayout(p1, p0);
        // Every touch is reported as handled, so the layout consumes all of its touch events.
        return true;
      }
    });
  }

  @Override
  public void unbind() {
    RecordFragment target = this.target;
    // A second unbind call fails rather than clearing the bindings twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mGLSurfaceView = null;
    target.btnRecord = null;
    target.dtvFilter = null;
    target.dtvFlip = null;
    target.dtvText = null;
    target.ivPicture = null;
    target.viewController = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.filterView = null;

    // Removing the listeners drops the anonymous classes that hold the fragment through target.
    dtvFilterView.setOnClickListener(null);
    dtvFilterView = null;
    dtvFlipView.setOnClickListener(null);
    dtvFlipView = null;
    dtvTextView.setOnClickListener(null);
    dtvTextView = null;
    contentLayoutView.setOnTouchListener(null);
    contentLayoutView = null;
  }
}
