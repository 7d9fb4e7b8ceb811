/*
 * Wraps the activity_album_main layout, whose root is a RelativeLayout, exposing a frame
 * container, a close image and a bottom tab bar as typed fields. inflate builds the tree and
 * passes it to bind, which checks the three ids in order and throws for the first one absent. A
 * binding is only built once all three were found, so its fields are never null.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.TabTitleBar;

public final class ActivityAlbumMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TabTitleBar tabTitleBottom;

  private ActivityAlbumMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivClose,
      @NonNull TabTitleBar tabTitleBottom) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivClose = ivClose;
    this.tabTitleBottom = tabTitleBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither given parent layout params nor attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_album_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.fl_container;
      // findViewById searches the root and its descendants, and the result is cast to FrameLayout
      // on assignment, so a view of another type under this id throws ClassCastException.
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tab_title_bottom;
      TabTitleBar tabTitleBottom = rootView.findViewById(id);
      if (tabTitleBottom == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a RelativeLayout.
      return new ActivityAlbumMainBinding((RelativeLayout) rootView, flContainer, ivClose,
          tabTitleBottom);
    }
    // If fl_container and iv_close were both missing, the message would name fl_container, the
    // first id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
