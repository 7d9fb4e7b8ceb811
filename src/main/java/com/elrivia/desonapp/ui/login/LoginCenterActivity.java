/*
 * Entry screen offering login or registration. Each button opens its screen for a result with
 * request code 0, and a RESULT_OK coming back closes this screen as well. The welcome animation is
 * loaded from the locally stored path under the key "welcome_path" when the view is built. It is
 * loaded again on every GifEvent posted to the default EventBus, which this activity is registered
 * with from onCreate until onDestroy.
 */
package com.elrivia.desonapp.ui.login;

import android.content.Intent;
import android.os.Bundle;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.databinding.ActivityLoginCenterBinding;
import com.elrivia.desonapp.event.GifEvent;
import com.elrivia.desonapp.ui.login.register.RegisterActivity;
import com.elrivia.desonapp.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Des:登录切换Activity
 */
public class LoginCenterActivity extends BaseActivity {

    private ActivityLoginCenterBinding mBinding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_center;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarDarkTheme(this,false);
        mBinding = ActivityLoginCenterBinding.bind(getRootView());
        StatusBarUtil.hideNavigationButton(this);
        // Both buttons share request code 0, so onActivityResult cannot tell which screen returned
        // and looks only at the result code.
        mBinding.btnLogin.setOnClickListener(v -> startActivityForResult(LoginActivity.class, 0));
        mBinding.btnRegister.setOnClickListener(v -> startActivityForResult(RegisterActivity.class, 0));
        loadGifsFromLocal("welcome_path");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result leaves this screen open so the user can choose again.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProjectionMsg(GifEvent event) {
        loadGifsFromLocal("welcome_path");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in onCreate so the bus stops delivering
        // events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
