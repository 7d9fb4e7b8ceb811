/*
 * Binds the item_device_searched layout, a ConstraintLayout holding an add ImageView and three
 * TextViews, to typed public fields. Both inflate overloads funnel into bind, which finds ivAdd,
 * tvAdded, tvDevName and tvIp in that order and throws as soon as one is absent, so a returned
 * binding is fully populated.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;

public final class ItemDeviceSearchedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final TextView tvAdded;

  @NonNull
  public final TextView tvDevName;

  @NonNull
  public final TextView tvIp;

  private ItemDeviceSearchedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd,
      @NonNull TextView tvAdded, @NonNull TextView tvDevName, @NonNull TextView tvIp) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.tvAdded = tvAdded;
    this.tvDevName = tvDevName;
    this.tvIp = tvIp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceSearchedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceSearchedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so inflate returns the item root itself; attaching, when
    // requested, is done by hand just below.
    View root = inflater.inflate(R.layout.item_device_searched, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceSearchedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a missing view, control breaks out with id still holding that view's id; e.g. if iv_add
    // and tv_added resolve but tv_dev_name does not, the NullPointerException names tv_dev_name
    // and tv_ip is never searched.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.tv_added;
      TextView tvAdded = rootView.findViewById(id);
      if (tvAdded == null) {
        break missingId;
      }

      id = R.id.tv_dev_name;
      TextView tvDevName = rootView.findViewById(id);
      if (tvDevName == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      TextView tvIp = rootView.findViewById(id);
      if (tvIp == null) {
        break missingId;
      }

      return new ItemDeviceSearchedBinding((ConstraintLayout) rootView, ivAdd, tvAdded, tvDevName,
          tvIp);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
