/*
 * Binds the item_video_text_color layout, a RelativeLayout with one child view, vColor. inflate
 * builds the tree and passes it to bind, which requires the v_color id to be present before
 * constructing the binding.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;

public final class ItemVideoTextColorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain View, so any widget type under v_color binds without a cast failure;
   * callers that need a subtype must cast it themselves.
   */
  @NonNull
  public final View vColor;

  private ItemVideoTextColorBinding(@NonNull RelativeLayout rootView, @NonNull View vColor) {
    this.rootView = rootView;
    this.vColor = vColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoTextColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoTextColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below attaches the view only when asked, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.item_video_text_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoTextColorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.v_color;
      View vColor = rootView.findViewById(id);
      if (vColor == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even though v_color was
      // found.
      return new ItemVideoTextColorBinding((RelativeLayout) rootView, vColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
