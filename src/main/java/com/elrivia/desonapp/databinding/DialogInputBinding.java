/*
 * Binds the dialog_input layout, a ConstraintLayout with a text field, two buttons, an icon, a
 * message view and two divider views, to final fields. inflate creates the tree detached from any
 * parent, optionally adds it to a parent, and then calls bind. bind checks the seven IDs in a
 * fixed order and throws on the first that is absent. Read the entered text through etInput once
 * the binding exists.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;

public final class DialogInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View Line;

  /**
   * Typed as Button here, unlike the TextView buttons of some other dialog bindings, so the layout
   * element must be a Button or a subclass of it.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Holds the user's typed input.
   */
  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View middleLine;

  @NonNull
  public final TextView tvContent;

  private DialogInputBinding(@NonNull ConstraintLayout rootView, @NonNull View Line,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull EditText etInput,
      @NonNull ImageView ivIcon, @NonNull View middleLine, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.Line = Line;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etInput = etInput;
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
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; parent must be non-null whenever attachToParent is true, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id._line;
      View _Line = rootView.findViewById(id);
      if (_Line == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      // findViewById infers its return type from this assignment, so a view with this ID of a
      // non-Button type fails with ClassCastException rather than returning null.
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Missing et_input aborts the whole bind; there is no partial binding without the text
      // field.
      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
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

      return new DialogInputBinding((ConstraintLayout) rootView, _Line, btnCancel, btnConfirm,
          etInput, ivIcon, middleLine, tvContent);
    }
    // Resolves the failing int ID to its entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
