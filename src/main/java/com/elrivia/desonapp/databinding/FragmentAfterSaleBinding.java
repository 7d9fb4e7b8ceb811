/*
 * Binds the fragment_after_sale layout, whose root is a NestedScrollView, to seven typed children:
 * a top image, five LinearLayout rows and a title TextView. inflate always passes through bind, so
 * a freshly inflated tree and an existing one are checked the same way. bind resolves the children
 * one after another and stops at the first id it cannot find, reporting that id by name. Only when
 * all seven are present does it build the binding, whose fields never change afterwards.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;

public final class FragmentAfterSaleBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Filled from id _iv_top, so the field name and the id differ in case and prefix; search the
   * layout for _iv_top when renaming either one.
   */
  @NonNull
  public final ImageView IvTop;

  @NonNull
  public final LinearLayout llOnline;

  @NonNull
  public final LinearLayout llRepair;

  @NonNull
  public final LinearLayout llSubmitCourse;

  @NonNull
  public final LinearLayout llSuggestions;

  @NonNull
  public final LinearLayout llTechnicalLibrary;

  @NonNull
  public final TextView tvTitle;

  private FragmentAfterSaleBinding(@NonNull NestedScrollView rootView, @NonNull ImageView IvTop,
      @NonNull LinearLayout llOnline, @NonNull LinearLayout llRepair,
      @NonNull LinearLayout llSubmitCourse, @NonNull LinearLayout llSuggestions,
      @NonNull LinearLayout llTechnicalLibrary, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.IvTop = IvTop;
    this.llOnline = llOnline;
    this.llRepair = llRepair;
    this.llSubmitCourse = llSubmitCourse;
    this.llSuggestions = llSuggestions;
    this.llTechnicalLibrary = llTechnicalLibrary;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAfterSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAfterSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root rather
    // than the parent. attachToParent then decides whether it is added, and it needs a non-null
    // parent when true.
    View root = inflater.inflate(R.layout.fragment_after_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAfterSaleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If, for example, ll_repair is absent, the break fires after _iv_top and ll_online have
    // succeeded. id still holds R.id.ll_repair, so the message names it, and the remaining four
    // lookups are skipped.
    missingId: {
      id = R.id._iv_top;
      ImageView IvTop = rootView.findViewById(id);
      if (IvTop == null) {
        break missingId;
      }

      id = R.id.ll_online;
      LinearLayout llOnline = rootView.findViewById(id);
      if (llOnline == null) {
        break missingId;
      }

      id = R.id.ll_repair;
      LinearLayout llRepair = rootView.findViewById(id);
      if (llRepair == null) {
        break missingId;
      }

      id = R.id.ll_submit_course;
      LinearLayout llSubmitCourse = rootView.findViewById(id);
      if (llSubmitCourse == null) {
        break missingId;
      }

      id = R.id.ll_suggestions;
      LinearLayout llSuggestions = rootView.findViewById(id);
      if (llSuggestions == null) {
        break missingId;
      }

      id = R.id.ll_technical_library;
      LinearLayout llTechnicalLibrary = rootView.findViewById(id);
      if (llTechnicalLibrary == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root; a different root type throws ClassCastException
      // here instead of the missing-id exception.
      return new FragmentAfterSaleBinding((NestedScrollView) rootView, IvTop, llOnline, llRepair,
          llSubmitCourse, llSuggestions, llTechnicalLibrary, tvTitle);
    }
    // Reached only through a break, so id is always the id of the child that findViewById returned
    // null for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
