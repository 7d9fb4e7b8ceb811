/*
 * Binds the item_dfans_design_text layout to typed fields: a Banner, a ShadowLayout and two nested
 * bindings for included sub-layouts, under a ConstraintLayout root. bind looks children up in a
 * fixed order and wraps each included root with its own binding class's bind as soon as it is
 * found, so the outer object also gives typed access to the inner views.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.youth.banner.Banner;
import com.elrivia.desonapp.R;

public final class ItemDfansDesignTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * Nested binding for the comment_bar include; its own fields reach the views inside that
   * sub-layout.
   */
  @NonNull
  public final LayoutCommentBarBinding commentBar;

  @NonNull
  public final LayoutDfansTextBinding layoutText;

  @NonNull
  public final ShadowLayout showLayout;

  private ItemDfansDesignTextBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull LayoutCommentBarBinding commentBar, @NonNull LayoutDfansTextBinding layoutText,
      @NonNull ShadowLayout showLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.commentBar = commentBar;
    this.layoutText = layoutText;
    this.showLayout = showLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDfansDesignTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDfansDesignTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dfans_design_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDfansDesignTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.comment_bar;
      // Found as a plain View because only its id is checked here; typed access comes from the
      // nested bind that follows.
      View commentBar = rootView.findViewById(id);
      if (commentBar == null) {
        break missingId;
      }
      // The nested bind runs before layout_text and show_layout are searched, so anything it
      // raises surfaces ahead of a missing outer view.
      LayoutCommentBarBinding binding_commentBar = LayoutCommentBarBinding.bind(commentBar);

      id = R.id.layout_text;
      View layoutText = rootView.findViewById(id);
      if (layoutText == null) {
        break missingId;
      }
      LayoutDfansTextBinding binding_layoutText = LayoutDfansTextBinding.bind(layoutText);

      id = R.id.show_layout;
      ShadowLayout showLayout = rootView.findViewById(id);
      if (showLayout == null) {
        break missingId;
      }

      // Nested bindings are passed in, not the raw include roots, so callers reach those views
      // through commentBar and layoutText.
      return new ItemDfansDesignTextBinding((ConstraintLayout) rootView, banner, binding_commentBar,
          binding_layoutText, showLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
