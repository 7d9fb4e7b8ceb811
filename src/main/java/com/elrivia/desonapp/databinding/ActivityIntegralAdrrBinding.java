/*
 * Binds the activity_integral_adrr layout, rooted in a LinearLayout, to final references for a
 * confirm button, three text inputs, a top bar and a text view. inflate creates the view tree from
 * the layout and passes it to bind. bind looks up all six views, then either returns a complete
 * instance or throws, naming the first id it could not find.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.TopNavigationBar;

public final class ActivityIntegralAdrrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etConsignor;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TopNavigationBar topBar;

  @NonNull
  public final TextView tvRemark;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each field is set exactly
   * once to a found view.
   */
  private ActivityIntegralAdrrBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText etAddress, @NonNull EditText etConsignor, @NonNull EditText etPhone,
      @NonNull TopNavigationBar topBar, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etAddress = etAddress;
    this.etConsignor = etConsignor;
    this.etPhone = etPhone;
    this.topBar = topBar;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralAdrrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated detached and attached by hand when attachToParent is true, so the method
   * returns the new root, not the parent. In that case parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityIntegralAdrrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_integral_adrr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralAdrrBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and a break leaves id at the failing view. A layout missing both
    // et_phone and tv_remark reports et_phone only. findViewById searches rootView and all its
    // descendants.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_consignor;
      EditText etConsignor = rootView.findViewById(id);
      if (etConsignor == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopNavigationBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      return new ActivityIntegralAdrrBinding((LinearLayout) rootView, btnConfirm, etAddress,
          etConsignor, etPhone, topBar, tvRemark);
    }
    // getResourceName returns the package-qualified name of the id, so the message identifies the
    // exact layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
