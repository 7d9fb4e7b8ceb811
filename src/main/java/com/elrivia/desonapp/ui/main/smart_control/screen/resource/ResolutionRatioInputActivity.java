/*
 * Collects a screen width and height typed by the user and hands them back to the caller as a
 * ResolutionRatio under the "m_data" extra with RESULT_OK. Tapping the title bar's right text runs
 * the checks and returns; the back control finishes without setting a result, so the caller sees
 * the default cancelled result.
 */
package com.elrivia.desonapp.ui.main.smart_control.screen.resource;

import android.content.Intent;
import android.text.TextUtils;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.databinding.ActivityResolutionRatioInputBinding;
import com.elrivia.desonapp.utils.ToastUtil;

public class ResolutionRatioInputActivity extends BaseActivity {

    private ActivityResolutionRatioInputBinding mBinding;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The binding must exist before the listeners below run, since both of them read its
        // views.
        mBinding = ActivityResolutionRatioInputBinding.bind(getRootView());
        mBinding.titleBar.setBackListener(this::finish);

        mBinding.titleBar.setRightTextClickListener(view -> {
            String widthStr = mBinding.etWidth.getText().toString();
            String heightStr = mBinding.etHeight.getText().toString();

            // Emptiness is checked first. Both fields must hold text before either is parsed;
            // otherwise a toast asks for the resolution and the screen stays open.
            if(TextUtils.isEmpty(widthStr) || TextUtils.isEmpty(heightStr)){
                ToastUtil.showLong(mContext,getString(R.string.toast_input_resolution_ratio_info));
                return;
            }

            Intent intent = new Intent();
            ResolutionRatio resolutionRatio;
            try {
                // parseInt turns away text that is not a whole number or is outside int range, for
                // example "1920.5" or "99999999999"; those inputs get the same toast as empty
                // fields.
                resolutionRatio = new ResolutionRatio(Integer.parseInt(widthStr),Integer.parseInt(heightStr));
            } catch (NumberFormatException e) {
                ToastUtil.showLong(mContext,getString(R.string.toast_input_resolution_ratio_info));
                return;
            }
            intent.putExtra("m_data",resolutionRatio);

            // The result is set before finish() so the caller's onActivityResult receives
            // RESULT_OK together with the intent.
            setResult(RESULT_OK,intent);
            finish();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_resolution_ratio_input;
    }
}
