/*
 * Connects IntegralMallActivity's annotated fields and click handlers to the views in the
 * activity's layout. The constructor looks up each required view by id and assigns it to the
 * target's fields. It routes taps on dtv_record and dtv_detail to onClick, and taps on tv_rule to
 * showRuleDialog, through debouncing listeners. unbind reverses all of this.
 */
package com.elrivia.desonapp.ui.main.personal_center.integral_mall.main;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.TopNavigationBar;

public class IntegralMallActivity_ViewBinding implements Unbinder {
  private IntegralMallActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners. The target's own
   * fields do not include these three views.
   */
  private View view7f090178;

  private View view7f090175;

  private View view7f0904e5;

  public IntegralMallActivity_ViewBinding(IntegralMallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralMallActivity_ViewBinding(final IntegralMallActivity target, View source) {
    this.target = target;

    // Each lookup is the required variant, so a layout lacking one of these ids fails during
    // binding instead of leaving a null field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tvIntegralNum = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegralNum'", TextView.class);
    target.tvIntegralMallRecommend = Utils.findRequiredViewAsType(source, R.id.tv_integral_mall_recommend, "field 'tvIntegralMallRecommend'", TextView.class);
    target.tittleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'tittleBar'", TopNavigationBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dtv_record, "method 'onClick'");
    view7f090178 = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dtv_detail, "method 'onClick'");
    view7f090175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'showRuleDialog'");
    view7f0904e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showRuleDialog();
      }
    });
  }

  @Override
  public void unbind() {
    IntegralMallActivity target = this.target;
    // Calling unbind a second time throws, because the target reference is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvIntegralNum = null;
    target.tvIntegralMallRecommend = null;
    target.tittleBar = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    view7f090178.setOnClickListener(null);
    view7f090178 = null;
    view7f090175.setOnClickListener(null);
    view7f090175 = null;
    view7f0904e5.setOnClickListener(null);
    view7f0904e5 = null;
  }
}
