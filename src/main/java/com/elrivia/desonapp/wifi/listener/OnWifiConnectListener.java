/*
 * Callbacks that report log text and the tagged success or failure of a Wi-Fi connection.
 */
package com.elrivia.desonapp.wifi.listener;

public interface OnWifiConnectListener {
  void onWiFiConnectLog(String log);

  void onWiFiConnectSuccess(String tag);

  void onWiFiConnectFailure(String tag);
}
