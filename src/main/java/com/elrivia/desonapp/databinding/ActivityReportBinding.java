/*
 * Wraps the activity_report layout, whose root is a NestedScrollView, and exposes ten required
 * child views: five EditTexts, two TextViews, a Button, a DrawableCenterTextView and a
 * TopNavigationBar. The constructor is private and only bind calls it, so every instance comes
 * from bind. bind looks the views up by ID in the order written, then builds the object only when
 * all are found. The inflate overloads just create the tree first and hand its root to bind.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.DrawableCenterTextView;
import com.elrivia.desonapp.views.TopNavigationBar;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final DrawableCenterTextView DTvTitle1;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etAdditionalContent;

  @NonNull
  public final EditText etContractPerson;

  @NonNull
  public final EditText etCustomerName;

  @NonNull
  public final EditText etDepartment;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TopNavigationBar topBar;

  @NonNull
  public final TextView tvRepairDate;

  @NonNull
  public final TextView tvReportDate;

  private ActivityReportBinding(@NonNull NestedScrollView rootView,
      @NonNull DrawableCenterTextView DTvTitle1, @NonNull Button btnNext,
      @NonNull EditText etAdditionalContent, @NonNull EditText etContractPerson,
      @NonNull EditText etCustomerName, @NonNull EditText etDepartment, @NonNull EditText etPhone,
      @NonNull TopNavigationBar topBar, @NonNull TextView tvRepairDate,
      @NonNull TextView tvReportDate) {
    this.rootView = rootView;
    this.DTvTitle1 = DTvTitle1;
    this.btnNext = btnNext;
    this.etAdditionalContent = etAdditionalContent;
    this.etContractPerson = etContractPerson;
    this.etCustomerName = etCustomerName;
    this.etDepartment = etDepartment;
    this.etPhone = etPhone;
    this.topBar = topBar;
    this.tvRepairDate = tvRepairDate;
    this.tvReportDate = tvReportDate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's layout_ attributes from the XML into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, because with true the inflater would
    // return the parent instead of the layout root. bind would then search and cast the wrong
    // view. Attaching is done by the addView call below, which throws if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id._d_tv_title1;
      // The assignment casts the generic findViewById result to DrawableCenterTextView. If a view
      // with this ID has another type, this throws ClassCastException instead of taking the
      // missing-ID path. The same holds for every typed lookup below.
      DrawableCenterTextView DTvTitle1 = rootView.findViewById(id);
      if (DTvTitle1 == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_additional_content;
      EditText etAdditionalContent = rootView.findViewById(id);
      if (etAdditionalContent == null) {
        break missingId;
      }

      id = R.id.et_contract_person;
      EditText etContractPerson = rootView.findViewById(id);
      if (etContractPerson == null) {
        break missingId;
      }

      id = R.id.et_customer_name;
      EditText etCustomerName = rootView.findViewById(id);
      if (etCustomerName == null) {
        break missingId;
      }

      id = R.id.et_department;
      EditText etDepartment = rootView.findViewById(id);
      if (etDepartment == null) {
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

      id = R.id.tv_repair_date;
      TextView tvRepairDate = rootView.findViewById(id);
      if (tvRepairDate == null) {
        break missingId;
      }

      id = R.id.tv_report_date;
      TextView tvReportDate = rootView.findViewById(id);
      if (tvReportDate == null) {
        break missingId;
      }

      // The root must really be a NestedScrollView, or this cast throws ClassCastException after
      // all ten lookups have passed.
      return new ActivityReportBinding((NestedScrollView) rootView, DTvTitle1, btnNext,
          etAdditionalContent, etContractPerson, etCustomerName, etDepartment, etPhone, topBar,
          tvRepairDate, tvReportDate);
    }
    // id holds the ID whose lookup returned null. For example, if both et_phone and tv_report_date
    // are absent, et_phone is reported: its lookup comes first and the later one never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
