/*
 * Screen for entering an account and password. submit checks that both fields are filled, then
 * posts them as JSON while a loading dialog is shown. The screen closes only when the server
 * answers code 1. initView sets a white status bar and makes the back action finish the screen.
 */
package com.elrivia.desonapp.ui.main.personal_center.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.bean.ResultBean;
import com.elrivia.desonapp.dialog.LoadingDialog;
import com.elrivia.desonapp.net.volley.HttpCallback;
import com.elrivia.desonapp.net.volley.HttpHelper;
import com.elrivia.desonapp.utils.StatusBarUtil;
import com.elrivia.desonapp.utils.ToastUtil;
import com.elrivia.desonapp.views.TopNavigationBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加/修改客服账号绑定账号
 */
public class AddServiceInfoActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_password)
    EditText etPassword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_service_info;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        topNavigationBar.setBackListener(this::finish);
    }

    /**
     * Takes a View argument so it fits the click handler signature.
     */
    public void submit(View view) {
        String account = etAccount.getText().toString();
        String password = etPassword.getText().toString();
        // An empty field stops here with a tip toast and no request; no other format or length
        // check is done.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            ToastUtil.showLong(mContext, getString(R.string.service_info_tip));
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The password is sent under afterPassword and the account under userCode.
        map.put("afterPassword", password);
        map.put("userCode", account);
        LoadingDialog.showDialogForLoading(this);
        HttpHelper.obtain().postJSON("http://203.0.113.10:8083/example-app/api/v1/user/loginAfter", map, new HttpCallback<ResultBean>() {
            @Override
            public void onFailed(String errorMsg) {
                ToastUtil.showLong(mContext, errorMsg);
                LoadingDialog.cancelDialogForLoading();
            }

            @Override
            public void onSuccess(ResultBean bean) {
                // The dialog is dismissed before the message shows. On any code other than 1 the
                // user stays on the screen to correct the input.
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showLong(mContext, bean.getMsg());
                if (bean.getCode() == 1) {
                    finish();
                }

            }
        });

    }
}
