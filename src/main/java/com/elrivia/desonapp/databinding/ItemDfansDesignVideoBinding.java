/*
 * Binds the item_dfans_design_video layout under a ConstraintLayout root: two nested bindings for
 * included sub-layouts, a ShadowLayout player container, an MPrepareView and a plain mask View.
 * Callers go through inflate or bind; bind checks the five children in a fixed order, wrapping
 * each include in its own binding class as soon as it is found, and constructs only when all are
 * present.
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
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.player.MPrepareView;

public final class ItemDfansDesignVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutCommentBarBinding commentBar;

  @NonNull
  public final LayoutDfansTextBinding layoutText;

  @NonNull
  public final ShadowLayout playerContainer;

  @NonNull
  public final MPrepareView prepareView;

  /**
   * Kept as a plain View since bind needs nothing beyond finding it by id.
   */
  @NonNull
  public final View vMask;

  private ItemDfansDesignVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCommentBarBinding commentBar, @NonNull LayoutDfansTextBinding layoutText,
      @NonNull ShadowLayout playerContainer, @NonNull MPrepareView prepareView,
      @NonNull View vMask) {
    this.rootView = rootView;
    this.commentBar = commentBar;
    this.layoutText = layoutText;
    this.playerContainer = playerContainer;
    this.prepareView = prepareView;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDfansDesignVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDfansDesignVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dfans_design_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDfansDesignVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // comment_bar is searched first, so a layout lacking both comment_bar and player_container
    // reports comment_bar, and its nested bind is never reached.
    missingId: {
      id = R.id.comment_bar;
      View commentBar = rootView.findViewById(id);
      if (commentBar == null) {
        break missingId;
      }
      LayoutCommentBarBinding binding_commentBar = LayoutCommentBarBinding.bind(commentBar);

      id = R.id.layout_text;
      View layoutText = rootView.findViewById(id);
      if (layoutText == null) {
        break missingId;
      }
      LayoutDfansTextBinding binding_layoutText = LayoutDfansTextBinding.bind(layoutText);

      id = R.id.player_container;
      ShadowLayout playerContainer = rootView.findViewById(id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.prepare_view;
      // findViewById takes its static type from the assignment, so a view with this id that is not
      // an MPrepareView fails with ClassCastException.
      MPrepareView prepareView = rootView.findViewById(id);
      if (prepareView == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      return new ItemDfansDesignVideoBinding((ConstraintLayout) rootView, binding_commentBar,
          binding_layoutText, playerContainer, prepareView, vMask);
    }
    // Reached only by a break; id then holds the last id assigned, which is the one that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
