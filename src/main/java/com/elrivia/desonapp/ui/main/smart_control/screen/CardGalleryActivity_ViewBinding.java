/*
 * Binds the activity's no-data view by id, searching the window's decor view when no source view
 * is given. Unbind clears that field and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.elrivia.desonapp.ui.main.smart_control.screen;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.desonapp.R;

public class CardGalleryActivity_ViewBinding implements Unbinder {
  private CardGalleryActivity target;

  public CardGalleryActivity_ViewBinding(CardGalleryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardGalleryActivity_ViewBinding(CardGalleryActivity target, View source) {
    this.target = target;

    // The lookup fails if the layout lacks this id.
    target.vNoData = Utils.findRequiredView(source, R.id.no_data_layout, "field 'vNoData'");
  }

  @Override
  public void unbind() {
    CardGalleryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vNoData = null;
  }
}
