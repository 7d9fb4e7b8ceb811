/*
 * Binds TipActivity's top bar and routes taps on the start button to startSet() through a
 * debouncing listener. unbind() clears the field and the listener, and it may run only once.
 */
package com.elrivia.desonapp.ui.main.smart_control.led;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.TopNavigationBar;

public class TipActivity_ViewBinding implements Unbinder {
  private TipActivity target;

  /**
   * Held so unbind() can remove the click listener from the start button.
   */
  private View view7f0900e0;

  public TipActivity_ViewBinding(TipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TipActivity_ViewBinding(final TipActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopNavigationBar.class);
    // Throws if the layout has no start button, naming startSet in the message.
    view = Utils.findRequiredView(source, R.id.btn_start_set, "method 'startSet'");
    view7f0900e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startSet();
      }
    });
  }

  @Override
  public void unbind() {
    TipActivity target = this.target;
    // A second unbind() throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;

    view7f0900e0.setOnClickListener(null);
    view7f0900e0 = null;
  }
}
