/*
 * Wires RepairReportActivity's fields to views under a root view. Clicks on the repair-date field
 * and the next button both go to the activity's single onClick, which branches on the view id. The
 * views that get listeners are remembered in private fields so unbind can detach them. unbind
 * nulls the target first, so calling it twice throws IllegalStateException.
 */
package com.elrivia.desonapp.ui.main.after_sale;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.TopNavigationBar;

public class RepairReportActivity_ViewBinding implements Unbinder {
    private RepairReportActivity target;

    private View view7f0904dd;

    private View view7f0900d9;

    /**
     * The decor view serves as the root, so this needs the activity's layout already set.
     */
    public RepairReportActivity_ViewBinding(RepairReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RepairReportActivity_ViewBinding(final RepairReportActivity target, View source) {
        this.target = target;

        View view;
        target.etCustomerName = Utils.findRequiredViewAsType(source, R.id.et_customer_name, "field 'etCustomerName'", EditText.class);
        target.etContractPerson = Utils.findRequiredViewAsType(source, R.id.et_contract_person, "field 'etContractPerson'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etDepartment = Utils.findRequiredViewAsType(source, R.id.et_department, "field 'etDepartment'", EditText.class);
        target.etAdditionalContent = Utils.findRequiredViewAsType(source, R.id.et_additional_content, "field 'etAdditionalContent'", EditText.class);
        // The repair-date text view is both a field and a click target, so it is found as a View
        // and then cast; a wrong type fails with the field name in the message.
        view = Utils.findRequiredView(source, R.id.tv_repair_date, "field 'tvRepairDate' and method 'onClick'");
        target.tvRepairDate = Utils.castView(view, R.id.tv_repair_date, "field 'tvRepairDate'", TextView.class);
        view7f0904dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so onClick can compare its id with
                // tv_repair_date and btn_next.
                target.onClick(p0);
            }
        });
        target.tvReportDate = Utils.findRequiredViewAsType(source, R.id.tv_report_date, "field 'tvReportDate'", TextView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopNavigationBar.class);
        // btn_next has no field on the activity; view7f0900d9 is its only reference, used by
        // unbind.
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
        view7f0900d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RepairReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etCustomerName = null;
        target.etContractPerson = null;
        target.etPhone = null;
        target.etDepartment = null;
        target.etAdditionalContent = null;
        target.tvRepairDate = null;
        target.tvReportDate = null;
        target.topBar = null;

        // Detaching the debouncing listeners releases their captured reference to the activity.
        view7f0904dd.setOnClickListener(null);
        view7f0904dd = null;
        view7f0900d9.setOnClickListener(null);
        view7f0900d9 = null;
    }
}
