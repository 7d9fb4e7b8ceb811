/*
 * Holds typed references to the views of the dialog_agreement_init layout. inflate builds the view
 * tree from that layout and passes its root to bind. bind looks up eight required children by ID
 * and gives them, with the root, to the private constructor. A caller either gets a holder with
 * every field set or an exception, never a partly filled holder. getRoot exposes the
 * ConstraintLayout root for use as the dialog's content view.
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

public final class DialogAgreementInitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id._line; the field name drops the ID's leading underscore.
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
  public final TextView tvContent;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final View vLineVer;

  private DialogAgreementInitBinding(@NonNull ConstraintLayout rootView, @NonNull View Line,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull ImageView ivIcon,
      @NonNull TextView tvContent, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvUserAgreement, @NonNull View vLineVer) {
    this.rootView = rootView;
    this.Line = Line;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
    this.vLineVer = vLineVer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementInitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the layout root's layout parameters
    // against; use the three-argument overload to supply one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout parameters and any attaching
    // happens explicitly below. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_agreement_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementInitBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a view is missing, the break leaves id holding that
    // view's ID for the message after the block. If several are missing, only the first in this
    // order is reported.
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

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = rootView.findViewById(id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.v_line_ver;
      View vLineVer = rootView.findViewById(id);
      if (vLineVer == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new DialogAgreementInitBinding((ConstraintLayout) rootView, _Line, btnCancel,
          btnConfirm, ivIcon, tvContent, tvPrivacyPolicy, tvUserAgreement, vLineVer);
    }
    // getResourceName turns the int ID into a readable name such as
    // com.elrivia.desonapp:id/btn_cancel, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
