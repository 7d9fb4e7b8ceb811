/*
 * Gives typed access to the activity_tip layout: a start button, a top navigation bar and a tip
 * text view under a RelativeLayout root. Both inflate overloads route through bind, which looks up
 * the three views in a fixed order and builds the instance only when all are present.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.TopNavigationBar;

public final class ActivityTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnStartSet;

  @NonNull
  public final TopNavigationBar topBar;

  @NonNull
  public final TextView tvTip;

  private ActivityTipBinding(@NonNull RelativeLayout rootView, @NonNull Button btnStartSet,
      @NonNull TopNavigationBar topBar, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnStartSet = btnStartSet;
    this.topBar = topBar;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets default layout params and the caller must
    // add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTipBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so a lookup that breaks out of this block leaves id
    // holding the ID that failed. For example, a missing tv_tip leaves id at R.id.tv_tip, and its
    // resource name goes into the exception message.
    missingId: {
      id = R.id.btn_start_set;
      Button btnStartSet = rootView.findViewById(id);
      if (btnStartSet == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopNavigationBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      return new ActivityTipBinding((RelativeLayout) rootView, btnStartSet, topBar, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
