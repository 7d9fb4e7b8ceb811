/*
 * Binds ChangeMobileActivity2's views by id, starting from a root view. It assigns the top bar and
 * the phone and code fields, and fails if any is missing or has the wrong type. It also attaches
 * debouncing click listeners that call onGetCaptcha and onSubmit. unbind clears every field and
 * listener it set, and a second call throws.
 */
package com.elrivia.desonapp.ui.main.personal_center.userinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.TopNavigationBar;

public class ChangeMobileActivity2_ViewBinding implements Unbinder {
  private ChangeMobileActivity2 target;

  /**
   * Holds the tv_get_captcha view so that unbind can detach its listener.
   */
  private View view7f0904a8;
  /**
   * Holds the btn_submit view for the same reason.
   */
  private View view7f0900e1;

  public ChangeMobileActivity2_ViewBinding(ChangeMobileActivity2 target) {
    // With no root given, the search starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeMobileActivity2_ViewBinding(final ChangeMobileActivity2 target, View source) {
    this.target = target;

    View view;
    // The quoted name appears in the exception that is thrown when the view is missing or of
    // another type.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopNavigationBar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etPhone'", EditText.class);
    target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_captcha, "method 'onGetCaptcha'");
    view7f0904a8 = view;
    // Debouncing drops rapid repeat taps, so a burst of taps sends one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is cast to TextView for the countdown, with an error naming
        // onGetCaptcha if the cast fails.
        target.onGetCaptcha(Utils.castParam(clicked, "doClick", 0, "onGetCaptcha", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
    view7f0900e1 = view;
    // The same debouncing keeps a double tap from submitting the change twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeMobileActivity2 target = this.target;
    // Calling unbind again after the fields are cleared fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etPhone = null;
    target.etCaptcha = null;

    // Detaching both listeners drops the views' references to the activity.
    view7f0904a8.setOnClickListener(null);
    view7f0904a8 = null;
    view7f0900e1.setOnClickListener(null);
    view7f0900e1 = null;
  }
}
