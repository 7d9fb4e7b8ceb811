package com.elrivia.desonapp.ui.main;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;

/**
 * 首页（底部四个标签）
 */
public class MainPageActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_page;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    public void toAlbum(int type) {
    }
}
