/*
 * Binds the item_dev_under_same_wifi_list layout, a RelativeLayout holding two ImageViews and a
 * device-name TextView, to typed public fields. Callers inflate through either inflate overload or
 * hand an existing root to bind; bind checks the three children in a fixed order and only then
 * calls the private constructor, so every field is non-null once built.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;

public final class ItemDevUnderSameWifiListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCb;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDevName;

  private ItemDevUnderSameWifiListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCb, @NonNull ImageView ivIcon, @NonNull TextView tvDevName) {
    this.rootView = rootView;
    this.ivCb = ivCb;
    this.ivIcon = ivIcon;
    this.tvDevName = tvDevName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDevUnderSameWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root tag are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDevUnderSameWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dev_under_same_wifi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDevUnderSameWifiListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order iv_cb, iv_icon, tv_dev_name decides which id is reported when several are
    // absent; only the first gap is named.
    missingId: {
      id = R.id.iv_cb;
      ImageView ivCb = rootView.findViewById(id);
      if (ivCb == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_dev_name;
      TextView tvDevName = rootView.findViewById(id);
      if (tvDevName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new ItemDevUnderSameWifiListBinding((RelativeLayout) rootView, ivCb, ivIcon,
          tvDevName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
