/*
 * Binds the dialog_info_common layout to six required child views plus its ConstraintLayout root.
 * Both inflate overloads end in bind, which resolves every child by ID before constructing the
 * immutable holder. A missing child stops construction with an exception that names the resource.
 * Callers read the public fields to set text and click handlers, and use getRoot as the dialog's
 * content.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;

public final class DialogInfoCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id._line; the Java name has no leading underscore.
   */
  @NonNull
  public final View Line;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View middleLine;

  @NonNull
  public final TextView tvContent;

  private DialogInfoCommonBinding(@NonNull ConstraintLayout rootView, @NonNull View Line,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull ImageView ivIcon,
      @NonNull View middleLine, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.Line = Line;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivIcon = ivIcon;
    this.middleLine = middleLine;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here only shapes layout parameters; it is not attached, because attaching
    // is left to the explicit addView call that follows.
    View root = inflater.inflate(R.layout.dialog_info_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoCommonBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for failures: any null lookup breaks out with id still
    // holding the ID that failed.
    missingId: {
      id = R.id._line;
      View _Line = rootView.findViewById(id);
      if (_Line == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.middle_line;
      View middleLine = rootView.findViewById(id);
      if (middleLine == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // All six lookups succeeded at this point; the cast still requires the root to be a
      // ConstraintLayout.
      return new DialogInfoCommonBinding((ConstraintLayout) rootView, _Line, btnCancel, btnConfirm,
          ivIcon, middleLine, tvContent);
    }
    // For example, a missing middle_line produces a message ending in :id/middle_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
