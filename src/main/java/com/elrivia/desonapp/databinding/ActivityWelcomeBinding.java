/*
 * Gives typed access to the activity_welcome layout: an animated GIF view and a logo image inside
 * a RelativeLayout root. Either inflate overload hands the inflated root to bind, which looks up
 * the two views and builds the binding only if both exist.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Welcome page
 */
public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A GifImageView from the pl.droidsonroids.gif library, so the gif_view lookup must resolve to
   * that class.
   */
  @NonNull
  public final GifImageView gifView;

  @NonNull
  public final ImageView ivLogo;

  private ActivityWelcomeBinding(@NonNull RelativeLayout rootView, @NonNull GifImageView gifView,
      @NonNull ImageView ivLogo) {
    this.rootView = rootView;
    this.gifView = gifView;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id still holding that ID, which the exception below reports.
    // If gif_view is missing, iv_logo is never looked up.
    missingId: {
      id = R.id.gif_view;
      GifImageView gifView = rootView.findViewById(id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new ActivityWelcomeBinding((RelativeLayout) rootView, gifView, ivLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
