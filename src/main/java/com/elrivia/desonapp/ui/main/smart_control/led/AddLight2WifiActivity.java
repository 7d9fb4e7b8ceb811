package com.elrivia.desonapp.ui.main.smart_control.led;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.views.TopNavigationBar;

/**
 * Shows the light's own configuration page, reached once the phone is on the light's hotspot, where
 * the home Wi-Fi is entered.
 */
public class AddLight2WifiActivity extends BaseActivity {
    // The light's address on its own hotspot (not in the tree; the usual default of such modules),
    // unless the system property lamp.config.url names another
    static final String CONFIG_URL = System.getProperty("lamp.config.url", "http://192.168.4.1/");

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.top_bar)
    TopNavigationBar topBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_light_2_wifi;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        topBar.setBackListener(() -> finish());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(CONFIG_URL);
    }
}
