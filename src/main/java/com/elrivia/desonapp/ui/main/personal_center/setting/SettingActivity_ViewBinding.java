/*
 * Connects the settings layout to its activity. The navigation bar is stored on the activity, and
 * ten clickable rows and buttons each get a debouncing click listener. Each listener forwards the
 * tapped view to navigateTo, which picks the action by view id. Each of these views is kept in its
 * own field so unbind can detach all ten listeners and clear the navigation bar reference; a
 * second unbind call fails because the target is already null.
 */
package com.elrivia.desonapp.ui.main.personal_center.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.TopNavigationBar;

public class SettingActivity_ViewBinding implements Unbinder {
	private SettingActivity target;

	/**
	 * One field per view that gets a listener, held only for unbind; they follow the order of
	 * binding in the constructor.
	 */
	private View view7f090397;
	private View view7f0903ad;
	private View view7f0903a1;
	private View view7f090392;
	private View view7f090393;
	private View view7f0903a4;
	private View view7f090398;
	private View view7f0903a8;
	private View view7f0903a6;
	private View view7f0900df;

	public SettingActivity_ViewBinding(SettingActivity target) {
		// Uses the window's decor view as the lookup root for all ids.
		this(target, target.getWindow().getDecorView());
	}

	public SettingActivity_ViewBinding(final SettingActivity target, View source) {
		this.target = target;

		View view;
		// Each findRequired call throws if its id is missing, so every row listed here must exist
		// under the source view.
		target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopNavigationBar.class);
		view = Utils.findRequiredView(source, R.id.rl_change_password, "method 'navigateTo'");
		view7f090397 = view;
		// The clicked view must be passed on, because all ten listeners call the same navigateTo
		// and it tells them apart by the view's id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.navigateTo(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_user_agreement, "method 'navigateTo'");
		view7f0903ad = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.navigateTo(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_language_switch, "method 'navigateTo'");
		view7f0903a1 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.navigateTo(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_about, "method 'navigateTo'");
		view7f090392 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.navigateTo(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_advert, "method 'navigateTo'");
		view7f090393 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.navigateTo(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_privacy, "method 'navigateTo'");
		view7f0903a4 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.navigateTo(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_clear_cache, "method 'navigateTo'");
		view7f090398 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.navigateTo(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_suggestion, "method 'navigateTo'");
		view7f0903a8 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.navigateTo(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_remove_account, "method 'navigateTo'");
		view7f0903a6 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.navigateTo(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_sign_out, "method 'navigateTo'");
		view7f0900df = view;
		// The sign-out button shares the dispatcher with the rows; navigateTo sends it to the
		// logout confirmation dialog.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.navigateTo(p0);
			}
		});
	}

	@Override
	public void unbind() {
		SettingActivity target = this.target;
		// The null check makes unbind one-shot: the first call nulls target, so any later call
		// throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.topBar = null;

		// Each listener is removed before its view reference is dropped, so the rows stop calling
		// navigateTo on a released activity.
		view7f090397.setOnClickListener(null);
		view7f090397 = null;
		view7f0903ad.setOnClickListener(null);
		view7f0903ad = null;
		view7f0903a1.setOnClickListener(null);
		view7f0903a1 = null;
		view7f090392.setOnClickListener(null);
		view7f090392 = null;
		view7f090393.setOnClickListener(null);
		view7f090393 = null;
		view7f0903a4.setOnClickListener(null);
		view7f0903a4 = null;
		view7f090398.setOnClickListener(null);
		view7f090398 = null;
		view7f0903a8.setOnClickListener(null);
		view7f0903a8 = null;
		view7f0903a6.setOnClickListener(null);
		view7f0903a6 = null;
		view7f0900df.setOnClickListener(null);
		view7f0900df = null;
	}
}
