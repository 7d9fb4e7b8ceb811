/*
 * Binds the same-Wi-Fi device list screen: a RelativeLayout root with an add button, a check-all
 * box, a notice text view, a recycler view and a top bar. inflate passes the tree to bind, which
 * checks the five ids in order and throws naming the first absent one.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.DrawableCenterTextView;
import com.elrivia.desonapp.views.TopNavigationBar;

public final class ActivityDevicesUnderSameWifiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddDevice;

  @NonNull
  public final CheckBox cbCheckAll;

  @NonNull
  public final DrawableCenterTextView dtvNotConnectWifi;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TopNavigationBar topBar;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private ActivityDevicesUnderSameWifiBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddDevice, @NonNull CheckBox cbCheckAll,
      @NonNull DrawableCenterTextView dtvNotConnectWifi, @NonNull RecyclerView recyclerview,
      @NonNull TopNavigationBar topBar) {
    this.rootView = rootView;
    this.btnAddDevice = btnAddDevice;
    this.cbCheckAll = cbCheckAll;
    this.dtvNotConnectWifi = dtvNotConnectWifi;
    this.recyclerview = recyclerview;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevicesUnderSameWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only. attachToParent true requires a non-null parent,
   * because addView is called on it.
   */
  @NonNull
  public static ActivityDevicesUnderSameWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_devices_under_same_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup that returns null breaks out to the exception; a wrong view class fails at its
   * cast.
   */
  @NonNull
  public static ActivityDevicesUnderSameWifiBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the exception can name it.
    int id;
    missingId: {
      id = R.id.btn_add_device;
      Button btnAddDevice = (Button) rootView.findViewById(id);
      if (btnAddDevice == null) {
        break missingId;
      }

      id = R.id.cb_check_all;
      CheckBox cbCheckAll = (CheckBox) rootView.findViewById(id);
      if (cbCheckAll == null) {
        break missingId;
      }

      id = R.id.dtv_not_connect_wifi;
      DrawableCenterTextView dtvNotConnectWifi = (DrawableCenterTextView) rootView.findViewById(id);
      if (dtvNotConnectWifi == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopNavigationBar topBar = (TopNavigationBar) rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // Root cast happens only here, after all five lookups succeed.
      return new ActivityDevicesUnderSameWifiBinding((RelativeLayout) rootView, btnAddDevice,
          cbCheckAll, dtvNotConnectWifi, recyclerview, topBar);
    }
    // Example: if both recyclerview and top_bar are absent, only recyclerview is named, because
    // its break fires first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
