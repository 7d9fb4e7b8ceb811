/*
 * Connects the change-password screen's layout to its activity. The constructor looks up each
 * required view under a root view and stores the input fields, navigation bar and captcha text on
 * the activity. It also attaches listeners that forward captcha clicks, the two show-password
 * toggles and submit clicks to activity methods. The views that get listeners are kept here so
 * unbind can detach them; unbind then clears the activity's fields and works only once per
 * binding.
 */
package com.elrivia.desonapp.ui.main.personal_center.setting;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.TopNavigationBar;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
	/**
	 * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
	 */
	private ChangePasswordActivity target;

	/**
	 * Views that received listeners, kept only so unbind can remove those listeners again.
	 */
	private View view7f0904a8;
	private View view7f0900f6;
	private View view7f0900f7;
	private View view7f0900e1;

	public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
		// Uses the window's decor view as the root, so every id is searched across the whole
		// activity window.
		this(target, target.getWindow().getDecorView());
	}

	public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
		this.target = target;

		View view;
		target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
		target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", EditText.class);
		target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPwd'", EditText.class);
		target.etPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPwdAgain'", EditText.class);
		target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopNavigationBar.class);
		// The captcha text is both stored as a field and given a click listener, so it is looked
		// up once as a plain View and cast afterwards.
		view = Utils.findRequiredView(source, R.id.tv_get_captcha, "field 'tvCaptcha' and method 'getCaptcha'");
		target.tvCaptcha = Utils.castView(view, R.id.tv_get_captcha, "field 'tvCaptcha'", TextView.class);
		view7f0904a8 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.getCaptcha(p0);
			}
		});
		// Both show-password checkboxes call the same onShowEyes, which receives the toggled
		// button and can tell the two apart by it.
		view = Utils.findRequiredView(source, R.id.cb_show_pwd1, "method 'onShowEyes'");
		view7f0900f6 = view;
		((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton p0, boolean p1) {
				target.onShowEyes(p0, p1);
			}
		});
		view = Utils.findRequiredView(source, R.id.cb_show_pwd2, "method 'onShowEyes'");
		view7f0900f7 = view;
		((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton p0, boolean p1) {
				target.onShowEyes(p0, p1);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_submit, "method 'changePassword'");
		view7f0900e1 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.changePassword(p0);
			}
		});
	}

	@Override
	public void unbind() {
		ChangePasswordActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.etMobile = null;
		target.etCaptcha = null;
		target.etPwd = null;
		target.etPwdAgain = null;
		target.topBar = null;
		target.tvCaptcha = null;

		// Each listener is removed before its reference is dropped, so the views no longer call
		// into the released activity.
		view7f0904a8.setOnClickListener(null);
		view7f0904a8 = null;
		((CompoundButton) view7f0900f6).setOnCheckedChangeListener(null);
		view7f0900f6 = null;
		((CompoundButton) view7f0900f7).setOnCheckedChangeListener(null);
		view7f0900f7 = null;
		view7f0900e1.setOnClickListener(null);
		view7f0900e1 = null;
	}
}
