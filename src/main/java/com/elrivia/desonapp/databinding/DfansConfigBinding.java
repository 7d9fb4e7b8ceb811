/*
 * Binds the dfans_config layout, which is inflated straight into a caller-supplied parent instead
 * of producing its own root. inflate attaches the layout's views to parent and then binds parent
 * itself, so getRoot() returns that parent and ivConfig is found among its children.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;

import java.util.Objects;

public final class DfansConfigBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivConfig;

  private DfansConfigBinding(@NonNull View rootView, @NonNull ImageView ivConfig) {
    this.rootView = rootView;
    this.ivConfig = ivConfig;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DfansConfigBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException carrying the message "parent", because this
    // two-argument inflate always attaches to parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.dfans_config, parent);
    return bind(parent);
  }

  @NonNull
  public static DfansConfigBinding bind(@NonNull View rootView) {
    // Look up the required view; if it is missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_config;
      ImageView ivConfig = rootView.findViewById(id);
      if (ivConfig == null) {
        break missingId;
      }

      // No cast is needed because rootView is stored as a plain View.
      return new DfansConfigBinding(rootView, ivConfig);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
