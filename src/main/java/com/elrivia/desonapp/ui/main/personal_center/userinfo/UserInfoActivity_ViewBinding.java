/*
 * Connects UserInfoActivity's annotated fields and click methods to the views in its layout. The
 * constructor looks up each required view by id and assigns it to the activity. It also wires four
 * rows to DebouncingOnClickListener wrappers that call the matching activity methods. unbind
 * reverses all of this, and it can only run once per binding.
 */
package com.elrivia.desonapp.ui.main.personal_center.userinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.TopNavigationBar;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * The clicked rows are kept here so unbind can detach their listeners.
   */
  private View rlType;

  private View rlServiceInfo;

  private View rlHeadIcon;

  private View rlMobile;

  /**
   * Uses the window's decor view as the root to search, so the layout must already be set.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted text names the field in that error.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", TextView.class);
    target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'ivHeadIcon'", ImageView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopNavigationBar.class);
    target.tvServiceAccount = Utils.findRequiredViewAsType(source, R.id.tv_service_info, "field 'tvServiceAccount'", TextView.class);
    // Each row id must exist; the quoted text names the target method in the error.
    view = Utils.findRequiredView(source, R.id.rl_type, "method 'selectUserType'");
    rlType = view;
    // The debouncing listener ignores repeated clicks that arrive before the next frame, which
    // keeps a double tap from opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectUserType();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service_info, "method 'toServiceInfo'");
    rlServiceInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toServiceInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head_icon, "method 'chosenHeadIcon'");
    rlHeadIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chosenHeadIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mobile, "method 'changePhoneNumber'");
    rlMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePhoneNumber();
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the target first, so the bindings cannot be used again even if a later step fails.
    this.target = null;

    target.etName = null;
    target.tvUserType = null;
    target.ivHeadIcon = null;
    target.tvMobile = null;
    target.topBar = null;
    target.tvServiceAccount = null;

    // Removes the listeners so the rows no longer hold references back to the activity.
    rlType.setOnClickListener(null);
    rlType = null;
    rlServiceInfo.setOnClickListener(null);
    rlServiceInfo = null;
    rlHeadIcon.setOnClickListener(null);
    rlHeadIcon = null;
    rlMobile.setOnClickListener(null);
    rlMobile = null;
  }
}
