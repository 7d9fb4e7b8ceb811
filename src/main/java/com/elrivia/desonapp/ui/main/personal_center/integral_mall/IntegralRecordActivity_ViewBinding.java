package com.elrivia.desonapp.ui.main.personal_center.integral_mall;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.TopNavigationBar;

/**
 * Attaches IntegralRecordActivity's four annotated fields to views found by id under a root view,
 * and clears them again in unbind. The quoted text names the field in ButterKnife's error when a
 * view is missing or has the wrong type.
 */
public class IntegralRecordActivity_ViewBinding implements Unbinder {
  private IntegralRecordActivity target;

  public IntegralRecordActivity_ViewBinding(IntegralRecordActivity target) {
    // Uses the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralRecordActivity_ViewBinding(IntegralRecordActivity target, View source) {
    this.target = target;

    // No type check here, since the field is a plain View.
    target.vNoData = Utils.findRequiredView(source, R.id.no_data_layout, "field 'vNoData'");
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopNavigationBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralRecordActivity target = this.target;
    // Guards against a second unbind, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vNoData = null;
    target.topBar = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
