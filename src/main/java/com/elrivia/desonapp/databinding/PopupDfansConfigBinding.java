/*
 * Binds the views of a popup layout (two text views and a plain view under a ConstraintLayout
 * root) into final fields. It can inflate that layout or take a root that already exists. Both
 * inflate overloads end in bind. bind looks each child up in turn and stops at the first one it
 * cannot find, so a binding it returns always holds non-null views.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;

public final class PopupDfansConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final View vLine;

  private PopupDfansConfigBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBlock,
      @NonNull TextView tvReport, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvBlock = tvBlock;
    this.tvReport = tvReport;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDfansConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDfansConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation and is attached afterwards by hand,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_dfans_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDfansConfigBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_block;
      TextView tvBlock = rootView.findViewById(id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here,
      // after all three lookups have succeeded.
      return new PopupDfansConfigBinding((ConstraintLayout) rootView, tvBlock, tvReport, vLine);
    }
    // Reached only through a break, when id holds the first id that was not found; for example, if
    // tv_report is absent, tv_block's id has already been replaced and tv_report's name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
