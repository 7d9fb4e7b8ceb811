/*
 * Connects StyleActivity's three annotated fields to their views by id, using ButterKnife's lookup
 * that fails if a view is absent. unbind clears them again.
 */
package com.elrivia.desonapp.ui.main.smart_control.screen;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.TabTitleBar;

public class StyleActivity_ViewBinding implements Unbinder {
  private StyleActivity target;

  public StyleActivity_ViewBinding(StyleActivity target) {
    // With no view given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public StyleActivity_ViewBinding(StyleActivity target, View source) {
    this.target = target;

    target.tabLevel1 = Utils.findRequiredViewAsType(source, R.id.tab_level_1, "field 'tabLevel1'", TabTitleBar.class);
    target.vpStyle = Utils.findRequiredViewAsType(source, R.id.vp_style, "field 'vpStyle'", ViewPager2.class);
    target.vNoData = Utils.findRequiredView(source, R.id.no_data_layout, "field 'vNoData'");
  }

  @Override
  public void unbind() {
    StyleActivity target = this.target;
    // The target is cleared first, so a second unbind call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLevel1 = null;
    target.vpStyle = null;
    target.vNoData = null;
  }
}
