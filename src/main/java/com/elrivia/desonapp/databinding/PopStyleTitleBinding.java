/*
 * Holds typed references to the three required views of the pop_style_title layout under a
 * ConstraintLayout root: a FlowLayout from com.nex3z.flowlayout, an image view and a text view.
 * inflate builds that layout and hands the root to bind, which finds the views by ID in that order
 * and throws on the first one absent.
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

import com.nex3z.flowlayout.FlowLayout;
import com.elrivia.desonapp.R;

public final class PopStyleTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTip;

  private PopStyleTitleBinding(@NonNull ConstraintLayout rootView, @NonNull FlowLayout flowLayout,
      @NonNull ImageView ivIcon, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.ivIcon = ivIcon;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopStyleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopStyleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_style_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopStyleTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flow_layout;
      // findViewById is generic, so the result is cast to FlowLayout by assignment. A view with
      // this ID of another type would fail here with a ClassCastException.
      FlowLayout flowLayout = rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // All three views exist at this point; the root must still be a ConstraintLayout for the
      // cast to succeed.
      return new PopStyleTitleBinding((ConstraintLayout) rootView, flowLayout, ivIcon, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
