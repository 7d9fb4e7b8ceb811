/*
 * Holds typed references to the views of the layout_top_bar resource: two ImageViews, two
 * TextViews, a divider View and the RelativeLayout root. The root is exposed twice, through
 * getRoot and as rlBg. The inflate methods inflate the layout without attaching it, optionally add
 * it to the parent and hand the root to bind. bind checks each child id in turn and throws on the
 * first one not found.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;

public final class LayoutTopBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView IvBack;

  @NonNull
  public final ImageView IvRight;

  @NonNull
  public final TextView TvRight;

  @NonNull
  public final TextView TvTitle;

  @NonNull
  public final View line;

  /**
   * Same object as the root; bind assigns it from rootView rather than by lookup, so it can never
   * be reported as missing.
   */
  @NonNull
  public final RelativeLayout rlBg;

  private LayoutTopBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView IvBack,
      @NonNull ImageView IvRight, @NonNull TextView TvRight, @NonNull TextView TvTitle,
      @NonNull View line, @NonNull RelativeLayout rlBg) {
    this.rootView = rootView;
    this.IvBack = IvBack;
    this.IvRight = IvRight;
    this.TvRight = TvRight;
    this.TvTitle = TvTitle;
    this.line = line;
    this.rlBg = rlBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_top_bar, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent is dereferenced here, so that case needs
      // a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id._iv_back;
      ImageView IvBack = rootView.findViewById(id);
      if (IvBack == null) {
        break missingId;
      }

      id = R.id._iv_right;
      ImageView IvRight = rootView.findViewById(id);
      if (IvRight == null) {
        break missingId;
      }

      id = R.id._tv_right;
      TextView TvRight = rootView.findViewById(id);
      if (TvRight == null) {
        break missingId;
      }

      id = R.id._tv_title;
      TextView TvTitle = rootView.findViewById(id);
      if (TvTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The root itself serves as rlBg, so no findViewById or null check is made for it, and a
      // failure here can only come from the cast, as a ClassCastException.
      RelativeLayout rlBg = (RelativeLayout) rootView;

      return new LayoutTopBarBinding((RelativeLayout) rootView, IvBack, IvRight, TvRight, TvTitle,
          line, rlBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
