/*
 * Binds the activity_light_palette layout to nine typed fields under a ScrollView root. inflate
 * expands the layout and passes its root to bind. bind looks up each ID in turn, including a
 * ColorPickerView from an outside library and the app's TopNavigationBar. It returns an instance
 * only if all nine are found; otherwise it throws a NullPointerException that names the first
 * missing ID.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.skydoves.colorpickerview.ColorPickerView;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.TopNavigationBar;

public final class ActivityLightPaletteBinding implements ViewBinding {
  /**
   * Private and typed as ScrollView, so getRoot can return the concrete scroll container without a
   * cast at the call site.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox cbSwitch;

  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final ImageView ivBreathingLight;

  @NonNull
  public final ImageView ivGradient;

  @NonNull
  public final ImageView ivHorseLamp;

  /**
   * Declared as LinearLayout, so the view under rg_top must be a LinearLayout or a subclass for
   * bind's assignment to succeed.
   */
  @NonNull
  public final LinearLayout rgTop;

  @NonNull
  public final SeekBar sbLevelOfLighting;

  @NonNull
  public final TopNavigationBar topBar;

  @NonNull
  public final TextView tvOk;

  /**
   * Reachable only from bind, after every view argument has been checked for null.
   */
  private ActivityLightPaletteBinding(@NonNull ScrollView rootView, @NonNull CheckBox cbSwitch,
      @NonNull ColorPickerView colorPickerView, @NonNull ImageView ivBreathingLight,
      @NonNull ImageView ivGradient, @NonNull ImageView ivHorseLamp, @NonNull LinearLayout rgTop,
      @NonNull SeekBar sbLevelOfLighting, @NonNull TopNavigationBar topBar,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.cbSwitch = cbSwitch;
    this.colorPickerView = colorPickerView;
    this.ivBreathingLight = ivBreathingLight;
    this.ivGradient = ivGradient;
    this.ivHorseLamp = ivHorseLamp;
    this.rgTop = rgTop;
    this.sbLevelOfLighting = sbLevelOfLighting;
    this.topBar = topBar;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLightPaletteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means default layout params and a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLightPaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the call returns the layout's root; attaching, when
    // asked, is done separately below.
    View root = inflater.inflate(R.layout.activity_light_palette, parent, false);
    // When attachToParent is true, a null parent would fail at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLightPaletteBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure message matches the view that was just missed.
    int id;
    // Breaking from this labelled block skips straight past the return to the throw.
    missingId: {
      id = R.id.cb_switch;
      CheckBox cbSwitch = rootView.findViewById(id);
      if (cbSwitch == null) {
        break missingId;
      }

      id = R.id.color_picker_view;
      ColorPickerView colorPickerView = rootView.findViewById(id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.iv_breathing_light;
      ImageView ivBreathingLight = rootView.findViewById(id);
      if (ivBreathingLight == null) {
        break missingId;
      }

      id = R.id.iv_gradient;
      ImageView ivGradient = rootView.findViewById(id);
      if (ivGradient == null) {
        break missingId;
      }

      id = R.id.iv_horse_lamp;
      ImageView ivHorseLamp = rootView.findViewById(id);
      if (ivHorseLamp == null) {
        break missingId;
      }

      id = R.id.rg_top;
      LinearLayout rgTop = rootView.findViewById(id);
      if (rgTop == null) {
        break missingId;
      }

      id = R.id.sb_level_of_lighting;
      SeekBar sbLevelOfLighting = rootView.findViewById(id);
      if (sbLevelOfLighting == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopNavigationBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new ActivityLightPaletteBinding((ScrollView) rootView, cbSwitch, colorPickerView,
          ivBreathingLight, ivGradient, ivHorseLamp, rgTop, sbLevelOfLighting, topBar, tvOk);
    }
    // Example: with cb_switch present but color_picker_view missing, the block breaks on the
    // second lookup and the message ends in :id/color_picker_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
