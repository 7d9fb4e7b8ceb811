/*
 * Collects a shipping contact so points can be exchanged for one goods item, then submits the
 * order through IntegralMallPresenter. initView reads the goods record from the VIEW_KEYS_21
 * extra, shows its name and points price, and wires the confirm button. confirm checks the fields
 * in order, shows only the first problem as a toast, and calls exchangeGoods only when every check
 * passes. The screen closes when the presenter calls onGoodsExchanged.
 */
package com.elrivia.desonapp.ui.main.personal_center.integral_mall;

import android.graphics.Color;
import android.text.TextUtils;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.bean.IntegralGoodsBean;
import com.elrivia.desonapp.databinding.ActivityIntegralAdrrBinding;
import com.elrivia.desonapp.dialog.LoadingDialog;
import com.elrivia.desonapp.ui.main.personal_center.integral_mall.main.IntegralMallContract;
import com.elrivia.desonapp.ui.main.personal_center.integral_mall.main.IntegralMallModel;
import com.elrivia.desonapp.ui.main.personal_center.integral_mall.main.IntegralMallPresenter;
import com.elrivia.desonapp.utils.FormatUtil;
import com.elrivia.desonapp.utils.StatusBarUtil;
import com.elrivia.desonapp.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 积分兑换商品：填写收货信息并下单
 */
public class IntegralAdrrActivity extends BaseActivity<IntegralMallPresenter, IntegralMallModel>
        implements IntegralMallContract.View {

    private ActivityIntegralAdrrBinding mBinding;
    /**
     * The goods being exchanged. The intent must carry it, because initView and confirm
     * dereference it.
     */
    private IntegralGoodsBean.DataBean.RecordsBean mBean;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mBinding = ActivityIntegralAdrrBinding.bind(getRootView());
        mBean = (IntegralGoodsBean.DataBean.RecordsBean) getIntent().getSerializableExtra("VIEW_KEYS_21");
        StatusBarUtil.setStatusBarColor(this, Color.WHITE);
        mBinding.topBar.setBackListener(this::finish);
        // The format string receives the promotion price, so the remark reads as the goods name
        // followed by the formatted points cost.
        mBinding.tvRemark.setText(mBean.getGoodsName() + " " + String.format(getString(R.string.exchange_integral_spend_format), mBean.getPromotionPrice()));
        mBinding.btnConfirm.setOnClickListener(view -> confirm());
    }

    private void confirm() {
        // Each field is trimmed, so input made only of spaces counts as empty.
        String consignor = mBinding.etConsignor.getText().toString().trim();
        String phone = mBinding.etPhone.getText().toString().trim();
        String address = mBinding.etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(consignor)) {
            ToastUtil.showShort(mContext, R.string.toast_input_contract_name);
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort(mContext, R.string.toast_phone_number_can_not_empty);
        } else if (!FormatUtil.isMobileNO(phone)) {
            ToastUtil.showShort(mContext, R.string.toast_input_right_phone_number);
        } else if (TextUtils.isEmpty(address)) {
            ToastUtil.showShort(mContext, R.string.toast_input_address);
        } else {
            // Sends the goods id plus the three trimmed fields.
            Map<String, String> params = new HashMap<>();
            params.put("goodsId", mBean.getId());
            params.put("consignee", consignor);
            params.put("phone", phone);
            params.put("address", address);
            mPresenter.exchangeGoods(params);
        }
    }

    @Override
    public void onGoodsExchanged() {
        // Closes the form once the presenter reports the exchange done.
        finish();
    }

    @Override
    public void showLoading() {
        LoadingDialog.showDialogForLoading(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_adrr;
    }
}
