/*
 * Binds the dialog_projection_screen_select layout, a RelativeLayout holding a header bar, a close
 * icon, a select-all checkbox, a list, a tip line and a confirm label. inflate builds the tree and
 * passes it to bind. bind resolves seven IDs in a fixed order, and callers can then fill the list
 * and read or toggle cbCheckAll. A missing ID throws, so a returned binding always has every field
 * set.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;

public final class DialogProjectionScreenSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbCheckAll;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View lineMiddle;

  /**
   * Despite the ll prefix, the ID must resolve to a RelativeLayout, not a LinearLayout, or the
   * typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llTop;

  /**
   * The list view; it still needs an adapter and a layout manager set by the caller before it
   * displays items.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTip;

  private DialogProjectionScreenSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbCheckAll, @NonNull ImageView ivClose, @NonNull View lineMiddle,
      @NonNull RelativeLayout llTop, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvConfirm, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.cbCheckAll = cbCheckAll;
    this.ivClose = ivClose;
    this.lineMiddle = lineMiddle;
    this.llTop = llTop;
    this.recyclerview = recyclerview;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProjectionScreenSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProjectionScreenSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false; parent, if given, only supplies layout parameters until
    // the addView below.
    View root = inflater.inflate(R.layout.dialog_projection_screen_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProjectionScreenSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cb_check_all, iv_close, line_middle, ll_top, recyclerview,
    // tv_confirm, tv_tip. The first null breaks out with id holding that ID.
    missingId: {
      id = R.id.cb_check_all;
      CheckBox cbCheckAll = rootView.findViewById(id);
      if (cbCheckAll == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line_middle;
      View lineMiddle = rootView.findViewById(id);
      if (lineMiddle == null) {
        break missingId;
      }

      id = R.id.ll_top;
      RelativeLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; llTop being a RelativeLayout too is a
      // separate requirement checked by its own lookup.
      return new DialogProjectionScreenSelectBinding((RelativeLayout) rootView, cbCheckAll, ivClose,
          lineMiddle, llTop, recyclerview, tvConfirm, tvTip);
    }
    // Converts the failing ID to a name such as com.elrivia.desonapp:id/recyclerview for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
