/*
 * Wraps a layout whose root is itself a StickerTextView and exposes that same view both as the
 * root and as overlayTouchView. There are no child lookups; bind only checks for null and casts.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.ui.album.edit.component.layer.StickerTextView;

public final class StickerTextViewBinding implements ViewBinding {
  @NonNull
  private final StickerTextView rootView;

  @NonNull
  public final StickerTextView overlayTouchView;

  private StickerTextViewBinding(@NonNull StickerTextView rootView,
      @NonNull StickerTextView overlayTouchView) {
    this.rootView = rootView;
    this.overlayTouchView = overlayTouchView;
  }

  @Override
  @NonNull
  public StickerTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sticker_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerTextViewBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at run time, so a null root is rejected here with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up holding the same object, and a root of any other view type throws
    // ClassCastException.
    StickerTextView stickerTextView = (StickerTextView) rootView;

    return new StickerTextViewBinding((StickerTextView) rootView, stickerTextView);
  }
}
