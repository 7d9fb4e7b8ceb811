/*
 * Entry screen for smart control that opens one of two device screens. Each time the fragment
 * resumes, it shows the Wi-Fi hint only when the device is not on Wi-Fi. toWifiSetting opens the
 * system Wi-Fi settings. onTransform opens the same-Wi-Fi device list for the light item and the
 * card gallery for anything else.
 */
package com.elrivia.desonapp.ui.main.smart_control;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseFragment;
import com.elrivia.desonapp.ui.main.smart_control.led.DevicesUnderSameWifiActivity;
import com.elrivia.desonapp.ui.main.smart_control.screen.CardGallery2Activity;
import com.elrivia.desonapp.wifi.WiFiManager;

// 智能控制：智能灯 / LED屏
public class SmartControlFragment extends BaseFragment {

    TextView tvWifi;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_smart_control;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
    }

    @Override
    public void onResume() {
        // Checking in onResume rather than initView lets the hint update after the user returns
        // from Wi-Fi settings.
        super.onResume();
        // 未连接Wi-Fi时显示提示
        tvWifi.setVisibility(WiFiManager.getInstance(mContext).isWifiConnected() ? View.GONE : View.VISIBLE);
    }

    void toWifiSetting() {
        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    void onTransform(View v) {
        // Any view other than ll_light opens the card gallery.
        startActivity(v.getId() == R.id.ll_light ? DevicesUnderSameWifiActivity.class : CardGallery2Activity.class);
    }
}
