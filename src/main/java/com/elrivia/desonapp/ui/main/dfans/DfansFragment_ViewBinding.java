/*
 * Connects DfansFragment's four annotated view fields to their views. The constructor looks up
 * each id in the given root view and fails if the view is missing or of another type. unbind sets
 * the fields back to null.
 */
package com.elrivia.desonapp.ui.main.dfans;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.elrivia.desonapp.R;

public class DfansFragment_ViewBinding implements Unbinder {
  private DfansFragment target;

  public DfansFragment_ViewBinding(DfansFragment target, View source) {
    this.target = target;

    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'tabLayout'", SlidingTabLayout.class);
    target.vpDfans = Utils.findRequiredViewAsType(source, R.id.vp_dfans, "field 'vpDfans'", ViewPager2.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    DfansFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTop = null;
    target.tabLayout = null;
    target.vpDfans = null;
    target.tvDate = null;
  }
}
