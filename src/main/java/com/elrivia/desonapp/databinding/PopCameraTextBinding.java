/*
 * Holds typed references to the seven required child views of the pop_camera_text layout, whose
 * root is a LinearLayout. inflate builds the tree from that layout and hands the root to bind.
 * bind finds an EditText, an ImageView, a DrawableCenterTextView, two RelativeLayouts, a
 * RecyclerView and a text view by ID. A holder is built only when every lookup succeeds; otherwise
 * bind throws before any field is set.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.DrawableCenterTextView;

public final class PopCameraTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageView ivHideText;

  @NonNull
  public final DrawableCenterTextView ivTextConfirm;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvTextColor;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private PopCameraTextBinding(@NonNull LinearLayout rootView, @NonNull EditText etText,
      @NonNull ImageView ivHideText, @NonNull DrawableCenterTextView ivTextConfirm,
      @NonNull RelativeLayout rlEdit, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvTextColor, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etText = etText;
    this.ivHideText = ivHideText;
    this.ivTextConfirm = ivTextConfirm;
    this.rlEdit = rlEdit;
    this.rlTitle = rlTitle;
    this.rvTextColor = rvTextColor;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCameraTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root from its XML attributes,
    // and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCameraTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_camera_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCameraTextBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each null lookup into a jump to the shared error path below, and id
    // is set before every lookup so it names the view that was absent. For example, if rl_edit is
    // missing, the lookups for rl_title and later never run.
    missingId: {
      id = R.id.et_text;
      EditText etText = rootView.findViewById(id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.iv_hide_text;
      ImageView ivHideText = rootView.findViewById(id);
      if (ivHideText == null) {
        break missingId;
      }

      id = R.id.iv_text_confirm;
      DrawableCenterTextView ivTextConfirm = rootView.findViewById(id);
      if (ivTextConfirm == null) {
        break missingId;
      }

      id = R.id.rl_edit;
      RelativeLayout rlEdit = rootView.findViewById(id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_text_color;
      RecyclerView rvTextColor = rootView.findViewById(id);
      if (rvTextColor == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopCameraTextBinding((LinearLayout) rootView, etText, ivHideText, ivTextConfirm,
          rlEdit, rlTitle, rvTextColor, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException even though the cause is a layout that lacks the
    // view, and its message gives the resource name of the ID that pop_camera_text lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
