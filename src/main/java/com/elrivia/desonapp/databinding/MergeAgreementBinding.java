/*
 * Binds the views of the merge_agreement resource, whose contents are inflated straight into a
 * caller-supplied parent rather than under a root of their own. The only inflate method therefore
 * requires a parent, inflates into it and binds the parent itself. As a result, getRoot returns
 * that parent.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;

public final class MergeAgreementBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whichever container the agreement views were added to, not
   * a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final LinearLayout rlPrivacy;

  @NonNull
  public final TextView tvPrivacy;

  private MergeAgreementBinding(@NonNull View rootView, @NonNull CheckBox cbPrivacy,
      @NonNull LinearLayout rlPrivacy, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.cbPrivacy = cbPrivacy;
    this.rlPrivacy = rlPrivacy;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time; this check fails fast with the message
    // parent before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the inflated views to parent, so the lookups in bind are run
    // on parent itself.
    inflater.inflate(R.layout.merge_agreement, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeAgreementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cb_privacy;
      CheckBox cbPrivacy = rootView.findViewById(id);
      if (cbPrivacy == null) {
        break missingId;
      }

      id = R.id.rl_privacy;
      LinearLayout rlPrivacy = rootView.findViewById(id);
      if (rlPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      return new MergeAgreementBinding(rootView, cbPrivacy, rlPrivacy, tvPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
