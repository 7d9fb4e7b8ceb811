/*
 * Binds the dialog_loading layout: a LinearLayout root holding a text label and a SpinKitView
 * spinner from the SpinKit library. inflate builds the views and bind resolves both IDs before
 * building the holder. The text field is where callers would set the loading message.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.elrivia.desonapp.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field name follows the ID id_tv_loading_dialog_text.
   */
  @NonNull
  public final TextView idTvLoadingDialogText;

  @NonNull
  public final SpinKitView spinKit;

  private DialogLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idTvLoadingDialogText, @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.idTvLoadingDialogText = idTvLoadingDialogText;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; the view is added explicitly below, not
    // by the inflater.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The text label is checked first, so it is the one reported if both views are missing.
      id = R.id.id_tv_loading_dialog_text;
      TextView idTvLoadingDialogText = rootView.findViewById(id);
      if (idTvLoadingDialogText == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = rootView.findViewById(id);
      if (spinKit == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root fails this cast.
      return new DialogLoadingBinding((LinearLayout) rootView, idTvLoadingDialogText, spinKit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
