/*
 * Binds the dialog_progress_loading layout: a LinearLayout root with a text label and a
 * ProgressBar. inflate creates the tree and hands it to bind. bind resolves both IDs and builds
 * the holder only if both are found. Otherwise it throws an exception naming the absent view.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;

public final class DialogProgressLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idTvLoadingDialogText;

  /**
   * Typed as the platform ProgressBar, so the layout element with ID progress must be a
   * ProgressBar or a subclass.
   */
  @NonNull
  public final ProgressBar progress;

  private DialogProgressLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idTvLoadingDialogText, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.idTvLoadingDialogText = idTvLoadingDialogText;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the explicit addView after this is the only attachment, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_progress_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so a failure leaves the right ID for the message built after
      // the block.
      id = R.id.id_tv_loading_dialog_text;
      TextView idTvLoadingDialogText = rootView.findViewById(id);
      if (idTvLoadingDialogText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      return new DialogProgressLoadingBinding((LinearLayout) rootView, idTvLoadingDialogText,
          progress);
    }
    // For instance, a layout without the progress view gives a message ending in :id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
