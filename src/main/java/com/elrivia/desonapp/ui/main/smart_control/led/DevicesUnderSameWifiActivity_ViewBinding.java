/*
 * Connects a DevicesUnderSameWifiActivity to its inflated views. The constructor looks up four
 * views by id, stores them in the activity's fields, and hooks the add-device button to
 * target.toAddDevice(). unbind() reverses this by dropping the references and the click listener,
 * and it may be called only once.
 */
package com.elrivia.desonapp.ui.main.smart_control.led;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.TopNavigationBar;

public class DevicesUnderSameWifiActivity_ViewBinding implements Unbinder {
  private DevicesUnderSameWifiActivity target;

  /**
   * Kept so unbind() can detach the click listener that the constructor set on the add-device
   * button.
   */
  private View view7f0900ce;

  public DevicesUnderSameWifiActivity_ViewBinding(DevicesUnderSameWifiActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public DevicesUnderSameWifiActivity_ViewBinding(final DevicesUnderSameWifiActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing, and the typed forms also throw if the
    // view has another class, so a layout change fails here rather than later.
    target.vConnTip = Utils.findRequiredView(source, R.id.dtv_not_connect_wifi, "field 'vConnTip'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopNavigationBar.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'cbAll'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_add_device, "method 'toAddDevice'");
    view7f0900ce = view;
    // The debouncing listener drops clicks that arrive too soon after an earlier one, so a double
    // tap does not call toAddDevice() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAddDevice();
      }
    });
  }

  @Override
  public void unbind() {
    DevicesUnderSameWifiActivity target = this.target;
    // A second unbind() throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vConnTip = null;
    target.recyclerView = null;
    target.topBar = null;
    target.cbAll = null;

    view7f0900ce.setOnClickListener(null);
    view7f0900ce = null;
  }
}
