/*
 * Binds fragment_smart_control, a ConstraintLayout root, to six children: an ImageView, two
 * LinearLayouts, two TextViews and a QMUIRoundButton. inflate creates the tree and passes it to
 * bind. bind looks each ID up in turn and builds the binding only when all six exist, otherwise
 * throwing with the first absent ID's name. Fields are final, so one binding always refers to the
 * views found at bind time.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.elrivia.desonapp.R;

public final class FragmentSmartControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from ID _iv_top.
   */
  @NonNull
  public final ImageView IvTop;

  @NonNull
  public final LinearLayout llLed;

  @NonNull
  public final LinearLayout llLight;

  @NonNull
  public final TextView tvHalfTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as QMUIRoundButton, so the layout must use that class at tv_wifi_tip; a plain TextView
   * there fails in bind with ClassCastException.
   */
  @NonNull
  public final QMUIRoundButton tvWifiTip;

  private FragmentSmartControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView IvTop, @NonNull LinearLayout llLed, @NonNull LinearLayout llLight,
      @NonNull TextView tvHalfTitle, @NonNull TextView tvTitle,
      @NonNull QMUIRoundButton tvWifiTip) {
    this.rootView = rootView;
    this.IvTop = IvTop;
    this.llLed = llLed;
    this.llLight = llLight;
    this.tvHalfTitle = tvHalfTitle;
    this.tvTitle = tvTitle;
    this.tvWifiTip = tvWifiTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; when attachToParent is true,
    // parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.fragment_smart_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartControlBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from _iv_top to tv_wifi_tip; the first one missing breaks out with id naming it,
    // and later IDs are not checked.
    missingId: {
      id = R.id._iv_top;
      ImageView IvTop = rootView.findViewById(id);
      if (IvTop == null) {
        break missingId;
      }

      id = R.id.ll_led;
      LinearLayout llLed = rootView.findViewById(id);
      if (llLed == null) {
        break missingId;
      }

      id = R.id.ll_light;
      LinearLayout llLight = rootView.findViewById(id);
      if (llLight == null) {
        break missingId;
      }

      id = R.id.tv_half_title;
      TextView tvHalfTitle = rootView.findViewById(id);
      if (tvHalfTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wifi_tip;
      QMUIRoundButton tvWifiTip = rootView.findViewById(id);
      if (tvWifiTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentSmartControlBinding((ConstraintLayout) rootView, IvTop, llLed, llLight,
          tvHalfTitle, tvTitle, tvWifiTip);
    }
    // For example, if only ll_light is absent, id holds that ID and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
