/*
 * Keeps one process-wide wrapper around the system Wi-Fi and connectivity services. It is created
 * on the first getInstance call from the application context, so the static field never holds an
 * activity. getConnectionInfo reads the current Wi-Fi details, and isWifiConnected checks the
 * active network.
 */
package com.elrivia.desonapp.wifi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * 系统 WifiManager / ConnectivityManager 的单例封装
 */
public class WiFiManager {

    private static WiFiManager sInstance;
    private final WifiManager mWifiManager;
    private final ConnectivityManager mConnectivityManager;

    private WiFiManager(Context context) {
        mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * synchronized so two threads calling at the same time cannot create two instances.
     */
    public static synchronized WiFiManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new WiFiManager(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * 当前连接的 Wi-Fi 信息（SSID 带引号）
     */
    public WifiInfo getConnectionInfo() {
        return mWifiManager.getConnectionInfo();
    }

    public boolean isWifiConnected() {
        // getActiveNetworkInfo returns null when no network is active. The null check turns that
        // case into false.
        NetworkInfo info = mConnectivityManager.getActiveNetworkInfo();
        // True only for an active, connected Wi-Fi network. If Wi-Fi is associated but mobile data
        // is the active network, the result is false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
