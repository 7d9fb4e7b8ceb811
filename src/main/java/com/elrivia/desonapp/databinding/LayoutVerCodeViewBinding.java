/*
 * Holds typed references to the views of the layout_ver_code_view resource: an EditText, a
 * LinearLayout container and six TextViews numbered 1 to 6, under a RelativeLayout root. Either
 * inflate method creates the layout detached, attaches it to the parent only on request and passes
 * the root to bind. bind resolves the eight children one at a time in a fixed order. The
 * constructor takes them in that same order, so adding a view means extending both.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;

public final class LayoutVerCodeViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * tv1 through tv6 are bound to ids tv_1 through tv_6 respectively; bind looks them up in
   * ascending order after et and llContainer.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  private LayoutVerCodeViewBinding(@NonNull RelativeLayout rootView, @NonNull EditText et,
      @NonNull LinearLayout llContainer, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6) {
    this.rootView = rootView;
    this.et = et;
    this.llContainer = llContainer;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater discards the root's layout attributes from the XML; they
    // apply only once the caller adds the root to a container with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ver_code_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVerCodeViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Every lookup shares one failure path because id always holds the last id tried. For example,
    // if tv_3 is missing, then et, llContainer, tv1 and tv2 were found, and id equals R.id.tv_3
    // when the block is left.
    missingId: {
      id = R.id.et;
      EditText et = rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      TextView tv6 = rootView.findViewById(id);
      if (tv6 == null) {
        break missingId;
      }

      return new LayoutVerCodeViewBinding((RelativeLayout) rootView, et, llContainer, tv1, tv2, tv3,
          tv4, tv5, tv6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
