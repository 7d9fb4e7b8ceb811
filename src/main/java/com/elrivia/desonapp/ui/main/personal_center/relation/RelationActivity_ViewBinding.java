/*
 * Looks up the activity's pager, top bar and tab bar views by id, assigns them to its fields, and
 * clears them on unbind. When only a target is given, the search starts from the window's decor
 * view. Each lookup is required, so a missing or wrongly typed view fails at bind time rather than
 * later.
 */
package com.elrivia.desonapp.ui.main.personal_center.relation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.TabTitleBar;
import com.elrivia.desonapp.views.TopNavigationBar;

public class RelationActivity_ViewBinding implements Unbinder {
  private RelationActivity target;

  @UiThread
  public RelationActivity_ViewBinding(RelationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelationActivity_ViewBinding(RelationActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager2.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopNavigationBar.class);
    target.tabTitleBar = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitleBar'", TabTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelationActivity target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.topBar = null;
    target.tabTitleBar = null;
  }
}
