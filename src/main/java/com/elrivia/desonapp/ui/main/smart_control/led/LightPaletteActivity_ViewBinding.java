/*
 * Fills LightPaletteActivity's four view fields from the layout by id and clears them again in
 * unbind(). No click listeners are set here; the activity wires its own in initView.
 */
package com.elrivia.desonapp.ui.main.smart_control.led;

import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.skydoves.colorpickerview.ColorPickerView;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.TopNavigationBar;

public class LightPaletteActivity_ViewBinding implements Unbinder {
  private LightPaletteActivity target;

  public LightPaletteActivity_ViewBinding(LightPaletteActivity target) {
    // The decor view is the lookup root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public LightPaletteActivity_ViewBinding(LightPaletteActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or if the view is of another class, so a mismatched
    // layout fails at bind time.
    target.pickerView = Utils.findRequiredViewAsType(source, R.id.color_picker_view, "field 'pickerView'", ColorPickerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopNavigationBar.class);
    target.sbBrightness = Utils.findRequiredViewAsType(source, R.id.sb_level_of_lighting, "field 'sbBrightness'", SeekBar.class);
    target.cbSwitch = Utils.findRequiredViewAsType(source, R.id.cb_switch, "field 'cbSwitch'", CheckBox.class);
  }

  @Override
  public void unbind() {
    LightPaletteActivity target = this.target;
    // unbind() works once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickerView = null;
    target.topBar = null;
    target.sbBrightness = null;
    target.cbSwitch = null;
  }
}
