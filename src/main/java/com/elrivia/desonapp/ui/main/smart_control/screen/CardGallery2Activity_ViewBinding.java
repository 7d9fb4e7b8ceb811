/*
 * Binds the activity's vNoData field to the no_data_layout view, found either in a given source
 * view or in the window's decor view. unbind clears that field and the stored target, so the
 * binding can be undone once.
 */
package com.elrivia.desonapp.ui.main.smart_control.screen;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.desonapp.R;

public class CardGallery2Activity_ViewBinding implements Unbinder {
  private CardGallery2Activity target;

  @UiThread
  public CardGallery2Activity_ViewBinding(CardGallery2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardGallery2Activity_ViewBinding(CardGallery2Activity target, View source) {
    this.target = target;

    target.vNoData = Utils.findRequiredView(source, R.id.no_data_layout, "field 'vNoData'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CardGallery2Activity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vNoData = null;
  }
}
