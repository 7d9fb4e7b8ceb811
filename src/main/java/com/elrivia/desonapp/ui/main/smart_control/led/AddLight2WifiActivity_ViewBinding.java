/*
 * Looks up the web view and the top navigation bar in the activity's layout and stores them in the
 * activity's fields. unbind clears those fields and may be called only once.
 */
package com.elrivia.desonapp.ui.main.smart_control.led;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.TopNavigationBar;

public class AddLight2WifiActivity_ViewBinding implements Unbinder {
  private AddLight2WifiActivity target;

  public AddLight2WifiActivity_ViewBinding(AddLight2WifiActivity target) {
    // When only the activity is given, its window's decor view is the root that is searched for
    // both ids.
    this(target, target.getWindow().getDecorView());
  }

  public AddLight2WifiActivity_ViewBinding(AddLight2WifiActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopNavigationBar.class);
  }

  @Override
  public void unbind() {
    AddLight2WifiActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.topBar = null;
  }
}
