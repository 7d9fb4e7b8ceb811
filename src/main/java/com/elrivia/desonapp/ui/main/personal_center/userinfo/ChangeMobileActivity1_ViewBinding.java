/*
 * Binds ChangeMobileActivity1's views by id, starting from a root view. It looks up the top bar,
 * code view and phone text, and fails if any is missing or has the wrong type. It also attaches
 * debouncing click listeners that call onNext and getCaptcha. unbind clears every field and
 * listener it set, and may be called only once.
 */
package com.elrivia.desonapp.ui.main.personal_center.userinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.TopNavigationBar;
import com.elrivia.desonapp.views.VerCodeView;

public class ChangeMobileActivity1_ViewBinding implements Unbinder {
  private ChangeMobileActivity1 target;

  /**
   * Holds the btn_next view so that unbind can detach its listener.
   */
  private View view7f0900d9;
  /**
   * Holds the tv_get_captcha view for the same reason.
   */
  private View view7f0904a8;

  public ChangeMobileActivity1_ViewBinding(ChangeMobileActivity1 target) {
    // With no root given, the search starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeMobileActivity1_ViewBinding(final ChangeMobileActivity1 target, View source) {
    this.target = target;

    View view;
    // The quoted name appears in the exception that is thrown when the view is missing or of
    // another type.
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.verCodeView = Utils.findRequiredViewAsType(source, R.id.ver_code_view, "field 'verCodeView'", VerCodeView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_num_cover, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onNext'");
    view7f0900d9 = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps starts one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_captcha, "method 'getCaptcha'");
    view7f0904a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // castParam casts the clicked view to TextView, naming the method and parameter in its
        // error if the cast fails.
        target.getCaptcha(Utils.castParam(clicked, "doClick", 0, "getCaptcha", 0, TextView.class));
      }
    });
  }

  @Override
  public void unbind() {
    ChangeMobileActivity1 target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigationBar = null;
    target.verCodeView = null;
    target.tvPhone = null;

    // Removing the listeners stops the views from holding on to the activity through these
    // anonymous classes.
    view7f0900d9.setOnClickListener(null);
    view7f0900d9 = null;
    view7f0904a8.setOnClickListener(null);
    view7f0904a8 = null;
  }
}
