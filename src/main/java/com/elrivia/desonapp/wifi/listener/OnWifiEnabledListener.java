/*
 * Single callback reporting, as a boolean, whether Wi-Fi is enabled.
 */
package com.elrivia.desonapp.wifi.listener;

public interface OnWifiEnabledListener {
  void onWifiEnabled(boolean state);
}
