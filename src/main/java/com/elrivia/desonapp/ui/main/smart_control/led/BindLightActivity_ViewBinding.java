/*
 * Looks up the top bar, the empty-state view and the device list in the activity's layout and
 * stores them in the activity's fields. unbind clears them, and a second call throws.
 */
package com.elrivia.desonapp.ui.main.smart_control.led;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.TopNavigationBar;

public class BindLightActivity_ViewBinding implements Unbinder {
  private BindLightActivity target;

  public BindLightActivity_ViewBinding(BindLightActivity target) {
    // With only the activity given, the lookup root is its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BindLightActivity_ViewBinding(BindLightActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopNavigationBar.class);
    // The empty-state view is kept as a plain View, with no cast to a subtype.
    target.vNoData = Utils.findRequiredView(source, R.id.no_data_layout, "field 'vNoData'");
    target.rvDevices = Utils.findRequiredViewAsType(source, R.id.rv_devices, "field 'rvDevices'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BindLightActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.vNoData = null;
    target.rvDevices = null;
  }
}
