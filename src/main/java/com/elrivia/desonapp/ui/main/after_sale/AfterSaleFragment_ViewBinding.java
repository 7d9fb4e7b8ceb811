/*
 * Connects the five after-sale entry views in the fragment's root view to its onClick handler
 * through debounced click listeners. It keeps a reference to each view so unbind can detach those
 * listeners again. Each lookup requires the id to be present in the source layout.
 */
package com.elrivia.desonapp.ui.main.after_sale;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.desonapp.R;

public class AfterSaleFragment_ViewBinding implements Unbinder {
  private AfterSaleFragment target;

  private View view2131296918;

  private View view2131296922;

  private View view2131296924;

  private View view2131296921;

  private View view2131296916;

  public AfterSaleFragment_ViewBinding(AfterSaleFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error reported when the required view is missing.
    view = Utils.findRequiredView(source, R.id.ll_repair, "method 'onClick'");
    view2131296918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every one of the five views forwards to the same method, which branches on the clicked
        // view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_suggestions, "method 'onClick'");
    view2131296922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_technical_library, "method 'onClick'");
    view2131296924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_submit_course, "method 'onClick'");
    view2131296921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_online, "method 'onClick'");
    view2131296916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is cleared on the first call and acts as the
    // already-unbound marker.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener and reference lets the fragment and its views be released without the
    // listeners holding on to them.
    view2131296918.setOnClickListener(null);
    view2131296918 = null;
    view2131296922.setOnClickListener(null);
    view2131296922 = null;
    view2131296924.setOnClickListener(null);
    view2131296924 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
    view2131296916.setOnClickListener(null);
    view2131296916 = null;
  }
}
