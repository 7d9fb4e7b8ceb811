package com.elrivia.desonapp.ui.login.third_party;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;

public class OAuth20Activity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_oauth_20;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }
}
