/*
 * Wraps the login-center layout, a ConstraintLayout root holding two text buttons, an animated GIF
 * view and a greeting text, as typed fields. Either inflate overload builds the view tree and
 * passes it to bind, which looks up each child by id once. Callers then read the public fields
 * instead of calling findViewById themselves.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityLoginCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final GifImageView gifView;

  @NonNull
  public final TextView tvHelloDeson;

  private ActivityLoginCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnLogin, @NonNull TextView btnRegister, @NonNull GifImageView gifView,
      @NonNull TextView tvHelloDeson) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.gifView = gifView;
    this.tvHelloDeson = tvHelloDeson;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container, so the
    // caller must attach getRoot() itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout params. Attaching happens
    // below so that bind always receives this layout's own root rather than the parent. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_login_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginCenterBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break out of the labeled block it names
    // exactly the first view that was not found.
    int id;
    missingId: {
      id = R.id.btn_login;
      TextView btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_register;
      TextView btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.gif_view;
      GifImageView gifView = rootView.findViewById(id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.tv_hello_deson;
      TextView tvHelloDeson = rootView.findViewById(id);
      if (tvHelloDeson == null) {
        break missingId;
      }

      // The cast requires the given view to be a ConstraintLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new ActivityLoginCenterBinding((ConstraintLayout) rootView, btnLogin, btnRegister,
          gifView, tvHelloDeson);
    }
    // Reached only through a break. For example, if btn_login is found but btn_register is not, id
    // still equals R.id.btn_register, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
