/*
 * Shows the about page, with a back button in the top bar. onClickBottom takes a tapped text view
 * and uses the text it displays as the target: the e-mail view becomes a mailto URI offered
 * through a chooser, and any other view's text is opened through TipActivity.openBrowser.
 */
package com.elrivia.desonapp.ui.main.personal_center.setting;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.ui.main.smart_control.led.TipActivity;
import com.elrivia.desonapp.views.TopNavigationBar;

import butterknife.BindView;

/**
 * About: the company e-mail opens a mail app, the website opens a browser.
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.top_bar)
    TopNavigationBar topBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        topBar.setBackListener(this::finish);
    }

    void onClickBottom(TextView v) {
        if (v.getId() == R.id.tv_email) {
            // ACTION_SENDTO with a mailto URI offers only apps that handle that scheme; a null
            // title leaves the chooser with the system's default title.
            startActivity(Intent.createChooser(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + v.getText())), null));
        } else {
            // Any id other than tv_email is treated as a web address.
            TipActivity.openBrowser(this, v.getText().toString());
        }
    }
}
