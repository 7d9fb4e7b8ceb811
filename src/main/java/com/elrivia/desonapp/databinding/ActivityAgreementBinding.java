/*
 * Wraps the activity_agreement layout so callers get its top bar and agreement text view as typed
 * fields. Both inflate overloads end in bind, which checks each required id in turn and throws
 * naming the first one not found. The fields are final and set only through the private
 * constructor, so a returned binding never holds a null view.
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

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.TopNavigationBar;

public final class ActivityAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopNavigationBar topBar;

  @NonNull
  public final TextView tvAgreement;

  private ActivityAgreementBinding(@NonNull LinearLayout rootView, @NonNull TopNavigationBar topBar,
      @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false flag give a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreementBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.top_bar;
      TopNavigationBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // This lookup runs only after top_bar was found, since each failed check leaves the block at
      // once.
      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      // The root view must itself be a LinearLayout for this cast to succeed.
      return new ActivityAgreementBinding((LinearLayout) rootView, topBar, tvAgreement);
    }
    // The id left in the variable is the one that failed, and getResourceName turns it into its
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
