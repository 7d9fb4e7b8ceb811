package com.elrivia.desonapp.ui.login.third_party;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;

public class BindPhoneActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }
}
