/*
 * Wires the fragment's views, which are looked up under a given root view. The Wi-Fi tip TextView
 * is stored in the fragment's tvWifi field and calls toWifiSetting when clicked. The light and LED
 * rows both call onTransform. All three handlers are debounced. The view references are kept here
 * so that unbind can detach the listeners and drop the references. unbind may run only once.
 */
package com.elrivia.desonapp.ui.main.smart_control;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.desonapp.R;

public class SmartControlFragment_ViewBinding implements Unbinder {
  private SmartControlFragment target;

  private View tvWifiTipView;

  private View llLightView;

  private View llLedView;

  public SmartControlFragment_ViewBinding(final SmartControlFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception naming the field and method in the description if the
    // layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.tv_wifi_tip, "field 'tvWifi' and method 'toWifiSetting'");
    target.tvWifi = Utils.castView(view, R.id.tv_wifi_tip, "field 'tvWifi'", TextView.class);
    tvWifiTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toWifiSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_light, "method 'onTransform'");
    llLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both rows share one handler, so the clicked view is passed on and onTransform can tell
        // the light row from the LED row.
        target.onTransform(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_led, "method 'onTransform'");
    llLedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTransform(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SmartControlFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call is caught by the check
    // above.
    this.target = null;

    target.tvWifi = null;

    tvWifiTipView.setOnClickListener(null);
    tvWifiTipView = null;
    llLightView.setOnClickListener(null);
    llLightView = null;
    llLedView.setOnClickListener(null);
    llLedView = null;
  }
}
