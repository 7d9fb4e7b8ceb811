/*
 * Single callback that receives the list of Android Wi-Fi scan results.
 */
package com.elrivia.desonapp.wifi.listener;

import android.net.wifi.ScanResult;

import java.util.List;

public interface OnWifiScanResultsListener {
  void onScanResults(List<ScanResult> results);
}
