/*
 * Connects EditImageActivity's three view fields and its two click handlers to views found under a
 * layout root, and undoes this in unbind. The one-argument constructor uses the window's decor
 * view as that root. Every view is required, so a missing id fails at construction. Both clicks go
 * through DebouncingOnClickListener, which collapses rapid repeated taps.
 */
package com.elrivia.desonapp.ui.album.album;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.desonapp.R;

public class EditImageActivity_ViewBinding implements Unbinder {
  private EditImageActivity target;

  private View tvCompleteView;
  private View dtvCameraTextView;

  @UiThread
  public EditImageActivity_ViewBinding(EditImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditImageActivity_ViewBinding(final EditImageActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onTapComplete'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTapComplete();
      }
    });
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.dtv_camera_text, "method 'onTapButton'");
    dtvCameraTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTapButton(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditImageActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvComplete = null;
    target.vpContent = null;

    // The click views are kept in fields so that their listeners can be detached here.
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    dtvCameraTextView.setOnClickListener(null);
    dtvCameraTextView = null;
  }
}
