/*
 * Binds layout_comment_view, a RelativeLayout holding a RecyclerView, a TextView and an included
 * no-data section. The included section is kept as a LayoutNoDataBinding built by that class's own
 * bind rather than as a plain View, so its ImageView is reached as noDataLayout.ivNoData. bind
 * finds each child in a fixed order and throws on the first one missing.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;

public final class LayoutCommentViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutNoDataBinding noDataLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvCommentTip;

  private LayoutCommentViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutNoDataBinding noDataLayout, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvCommentTip) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.recyclerview = recyclerview;
    this.tvCommentTip = tvCommentTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_comment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.no_data_layout;
      View noDataLayout = rootView.findViewById(id);
      if (noDataLayout == null) {
        break missingId;
      }
      // The nested bind runs before recyclerview is checked. It throws its own
      // NullPointerException if iv_no_data is missing inside the include, or ClassCastException if
      // the included root is not a RelativeLayout. Either error comes out before any later lookup
      // in this method.
      LayoutNoDataBinding binding_noDataLayout = LayoutNoDataBinding.bind(noDataLayout);

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_comment_tip;
      TextView tvCommentTip = (TextView) rootView.findViewById(id);
      if (tvCommentTip == null) {
        break missingId;
      }

      return new LayoutCommentViewBinding((RelativeLayout) rootView, binding_noDataLayout,
          recyclerview, tvCommentTip);
    }
    // Reached only through a break, so id holds the first missing id among no_data_layout,
    // recyclerview and tv_comment_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
