/*
 * Collects the first page of a repair report: customer, contact person, phone, department, repair
 * date and an optional note, with today's date shown as the report date. initView wires the back
 * button and fills in that date. Tapping the repair-date field hides the keyboard and opens a date
 * picker. The next button checks the required inputs in order and stops at the first empty one
 * with a toast. It then packs the values into a RepairInfo, opens BreakDownDetailsActivity with it
 * and closes this screen.
 */
package com.elrivia.desonapp.ui.main.after_sale;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.utils.DateUtils;
import com.elrivia.desonapp.utils.SoftInputUtil;
import com.elrivia.desonapp.utils.StatusBarUtil;
import com.elrivia.desonapp.utils.ToastUtil;
import com.elrivia.desonapp.views.TopNavigationBar;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RepairReportActivity extends BaseActivity {

    @BindView(R.id.et_customer_name)
    EditText etCustomerName;
    @BindView(R.id.et_contract_person)
    EditText etContractPerson;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_department)
    EditText etDepartment;
    @BindView(R.id.et_additional_content)
    EditText etAdditionalContent;
    @BindView(R.id.tv_repair_date)
    TextView tvRepairDate;
    @BindView(R.id.tv_report_date)
    TextView tvReportDate;
    @BindView(R.id.top_bar)
    TopNavigationBar topBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setRootViewFitsSystemWindows(this,true);
        topBar.setBackListener(this::finish);

        Date date = new Date();
        // Uses the same yyyy-MM-dd pattern the date picker writes, so both dates in RepairInfo
        // share one format.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        tvReportDate.setText(sdf.format(date));
    }


    /**
     * The picker callback is the only code shown that writes tvRepairDate, so the field stays
     * empty until a date is confirmed, which the next-button check relies on.
     */
    public void showDateSelector() {
        new TimePickerBuilder(mContext, (date, v) -> {
            tvRepairDate.setText(DateUtils.formatTime("yyyy-MM-dd", date.getTime()));
        })
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.gray_b4))
                .setLineSpacingMultiplier(2.1f)
                .setSubmitColor(getResources().getColor(R.color.text_primary))
                .setItemVisibleCount(8).build().show();
    }


    @OnClick({R.id.tv_repair_date, R.id.btn_next})
    void onClick(View view) {
        // One handler serves both bound views and branches on the id of the view that was clicked.
        if (view.getId() == R.id.tv_repair_date) {
            // The keyboard is hidden through etPhone before the picker opens.
            SoftInputUtil.hideSoftInput(etPhone);
            showDateSelector();
        } else if (view.getId() == R.id.btn_next) {
            String customerName = etCustomerName.getText().toString();
            if (TextUtils.isEmpty(customerName)) {
                ToastUtil.showShort(mContext, getString(R.string.toast_input_client_name));
                return;
            }

            String contractPerson = etContractPerson.getText().toString();
            if (TextUtils.isEmpty(contractPerson)) {
                ToastUtil.showShort(mContext, getString(R.string.toast_input_contract_name));
                return;
            }

            String phone = etPhone.getText().toString();
            // The phone number is only checked for being empty; any non-empty text passes.
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showShort(mContext, getString(R.string.toast_input_right_phone_number));
                return;
            }

            String departMent = etDepartment.getText().toString();
            if (TextUtils.isEmpty(departMent)) {
                ToastUtil.showShort(mContext, getString(R.string.toast_repair_report_department));
                return;
            }

            // The report date is not checked because initView always fills it in.
            String reportDate = tvReportDate.getText().toString();
            String repairDate = tvRepairDate.getText().toString();
            if(TextUtils.isEmpty(repairDate)){
                ToastUtil.showShort(mContext,getString(R.string.toast_select_repair_date));
                return;
            }

            // The note is optional and may be an empty string.
            String additionalContent = etAdditionalContent.getText().toString();
            RepairInfo repairInfo = new RepairInfo();
            repairInfo.setClientName(customerName);
            repairInfo.setContactName(contractPerson);
            repairInfo.setContactPhone(phone);
            repairInfo.setDepartName(departMent);
            // The report date becomes faultTime and the picked date becomes repairTime;
            // faultContent, faultLive, faultImg, imgUrl and productNum stay null here.
            repairInfo.setFaultTime(reportDate);
            repairInfo.setRepairTime(repairDate);
            repairInfo.setContent(additionalContent);

            BreakDownDetailsActivity.to(this, repairInfo);
            // Finishing here means leaving the next screen does not return to this form.
            finish();
        }
    }
}
