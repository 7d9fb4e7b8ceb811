/*
 * Settings screen that sends each row tap through one dispatch method. The method opens another
 * screen, changes the language, clears the cache or shows a confirmation dialog. Sign-out, account
 * removal and a successful password change all end in the same logout step, which clears the
 * stored preferences and hands control to the application's login route. Account removal goes
 * through the user info presenter, which reports back through onAccountRemove and shows and hides
 * the loading dialog through showLoading and hideLoading.
 */
package com.elrivia.desonapp.ui.main.personal_center.setting;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.app.MyApp;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.dialog.LoadingDialog;
import com.elrivia.desonapp.dialog.NoticeDialog;
import com.elrivia.desonapp.ui.album.record.component.Config;
import com.elrivia.desonapp.ui.login.register.AgreementActivity;
import com.elrivia.desonapp.ui.main.personal_center.userinfo.UserInfoContract;
import com.elrivia.desonapp.ui.main.personal_center.userinfo.UserInfoModel;
import com.elrivia.desonapp.ui.main.personal_center.userinfo.UserInfoPresenter;
import com.elrivia.desonapp.utils.DeleteFileUtil;
import com.elrivia.desonapp.utils.EasySP;
import com.elrivia.desonapp.utils.LanguageUtil;
import com.elrivia.desonapp.utils.ToastUtil;
import com.elrivia.desonapp.views.TopNavigationBar;

import java.io.File;

public class SettingActivity extends BaseActivity<UserInfoPresenter, UserInfoModel> implements UserInfoContract.View {
	/**
	 * Request code that lets onActivityResult recognise the return from the password change
	 * screen.
	 */
	private static final int REQUEST_CHANGE_PWD = 1;
	@BindView(R.id.top_bar)
	TopNavigationBar topBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initPresenter() {
		// Hands the presenter this view and the model, so its callbacks, such as onAccountRemove,
		// reach this activity.
		mPresenter.setVM(this, mModel);
	}

	@Override
	public void initView() {
		topBar.setBackListener(this::finish);
	}

	@OnClick({R.id.rl_change_password, R.id.rl_user_agreement,
			R.id.rl_language_switch, R.id.rl_about,
			R.id.rl_advert, R.id.rl_privacy,
			R.id.rl_clear_cache, R.id.rl_suggestion, R.id.rl_remove_account, R.id.btn_sign_out})
	public void navigateTo(View view) {
		if (view.getId() == R.id.rl_change_password) {
			startActivityForResult(ChangePasswordActivity.class, REQUEST_CHANGE_PWD);
		} else if (view.getId() == R.id.rl_user_agreement) {
			Bundle bundle = new Bundle();
			// The same agreement screen serves both rows; the VIEW_KEYS_4 extra is 1 here and 2
			// for the privacy row.
			bundle.putInt("VIEW_KEYS_4", 1);
			startActivity(AgreementActivity.class, bundle);
		} else if (view.getId() == R.id.rl_language_switch) {
			LanguageUtil.changeLanguage(mContext);
		} else if (view.getId() == R.id.rl_about) {
			startActivity(AboutActivity.class);
		} else if (view.getId() == R.id.rl_advert) {
			startActivity(AdvertisingActivity.class);
		} else if (view.getId() == R.id.rl_privacy) {
			Bundle bundle = new Bundle();
			bundle.putInt("VIEW_KEYS_4", 2);
			startActivity(AgreementActivity.class, bundle);
		} else if (view.getId() == R.id.rl_clear_cache) {
			// Glide requires clearDiskCache to run off the main thread, so the deletions run on a
			// new thread. The success toast below is shown at once, before that work has finished.
			new Thread(() -> {
				Glide.get(SettingActivity.this).clearDiskCache();
				DeleteFileUtil.delete(Config.APP_FILE);
				// The recorder and the editors write straight into these folders.
				new File(Config.VIDEO_STORAGE_DIR).mkdirs();
				new File(Config.CACHE_PATH).mkdirs();
			}).start();
			ToastUtil.showLong(mContext, getString(R.string.toast_clear_cache_success));
		} else if (view.getId() == R.id.rl_suggestion) {
			startActivity(FeedbackActivity.class);
		} else if (view.getId() == R.id.btn_sign_out) {
			showLogoutDialog();
		} else if (view.getId() == R.id.rl_remove_account) {
			showRemoveAccountDialog();
		}
	}

	private void showRemoveAccountDialog() {
		new NoticeDialog.Builder(this).setContent(getString(R.string.remove_account_tip))
				.setOnclickListener(dialog -> {
					dialog.dismiss();
					mPresenter.removeAccount();
				}).build().show();
	}

	private void showLogoutDialog() {
		new NoticeDialog.Builder(this).setContent(getString(R.string.be_sure_logout)).setOnclickListener(new NoticeDialog.OnDialogButtonClickListener() {
			@Override
			public void onCancel(Dialog dialog) {
			}

			@Override
			public void onConfirm(Dialog dialog) {
				dialog.dismiss();
				sLogout();
			}
		}).build().show();
	}

	@Override
	public void onAccountRemove() {
		sLogout();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK return from the password change screen logs out; a cancelled change
		// keeps the user signed in.
		if (requestCode == REQUEST_CHANGE_PWD && resultCode == RESULT_OK) {
			sLogout();
		}
	}

	private void sLogout() {
		// The preference store is cleared before moving to login, so nothing saved there carries
		// over into the login flow.
		EasySP.init(mContext).clear();
		MyApp.getInstance().toLogin();
	}

	@Override
	public void showLoading() {
		LoadingDialog.showDialogForLoading(this);
	}

	@Override
	public void hideLoading() {
		LoadingDialog.cancelDialogForLoading();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_setting;
	}
}
