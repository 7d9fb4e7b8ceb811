/*
 * Binds the activity_oauth_20 layout, a LinearLayout root containing one WebView, and gives
 * callers that WebView as a field. inflate builds the tree, and bind finds the WebView by id or
 * throws an exception naming the missing id.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;

public final class ActivityOauth20Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView mainActivityWebView;

  private ActivityOauth20Binding(@NonNull LinearLayout rootView,
      @NonNull WebView mainActivityWebView) {
    this.rootView = rootView;
    this.mainActivityWebView = mainActivityWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOauth20Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no parent-derived layout params until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOauth20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation, so bind sees this layout's root; a true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_oauth_20, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOauth20Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_activity_web_view;
      WebView mainActivityWebView = rootView.findViewById(id);
      if (mainActivityWebView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, while the WebView may sit anywhere below it, since
      // findViewById searches the whole subtree.
      return new ActivityOauth20Binding((LinearLayout) rootView, mainActivityWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
