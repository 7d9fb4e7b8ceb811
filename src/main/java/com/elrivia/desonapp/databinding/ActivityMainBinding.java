/*
 * Binds the main activity layout, a RelativeLayout root holding two buttons and a SeekBar, so code
 * can use typed fields instead of repeated findViewById calls. Inflation feeds the new tree into
 * bind, which resolves every child once and fails fast if one is missing.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnChangeBrightness;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final SeekBar seekBar;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnChangeBrightness, @NonNull Button btnSend, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.btnChangeBrightness = btnChangeBrightness;
    this.btnSend = btnSend;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while never attaching lets the parent shape the root's layout params; the
    // explicit addView afterwards attaches only when asked.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in a fixed order: btn_change_brightness, btn_send, then seekBar. The
    // first missing one ends the block, so later ids are never looked up.
    missingId: {
      id = R.id.btn_change_brightness;
      Button btnChangeBrightness = rootView.findViewById(id);
      if (btnChangeBrightness == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      // Requires rootView itself to be a RelativeLayout. Binding an unrelated view whose children
      // happen to match still fails here with ClassCastException unless its root has that type.
      return new ActivityMainBinding((RelativeLayout) rootView, btnChangeBrightness, btnSend,
          seekBar);
    }
    // The resource name is resolved only on failure, so that lookup runs just when an exception is
    // about to be thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
