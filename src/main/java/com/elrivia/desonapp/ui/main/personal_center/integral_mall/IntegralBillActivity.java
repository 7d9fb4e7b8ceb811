/*
 * Shows points income and expense as two swipeable pages, with a tab strip that stays in step with
 * the pager. Selecting a tab moves the pager, and a page change selects the matching tab. The top
 * bar's right text calls onClick on the current page's fragment as an OnClickCalendarListener.
 * Each page is an IntegralBillFragment given type 1 or 2 in its TYPE argument.
 */
package com.elrivia.desonapp.ui.main.personal_center.integral_mall;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.adapter.CommonFragmentPagerAdapter;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.databinding.ActivityIntegralBillBinding;
import com.elrivia.desonapp.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 积分明细：收入/支出各一页 IntegralBillFragment，右上角按日期筛选当前页
 */
public class IntegralBillActivity extends BaseActivity {

    private ActivityIntegralBillBinding mBinding;
    /**
     * Holds the page fragments; the right-text listener finds the current page's fragment here.
     */
    private CommonFragmentPagerAdapter adapter;

    @Override
    public void initView() {
        mBinding = ActivityIntegralBillBinding.bind(getRootView());
        StatusBarUtil.setStatusBarColor(this, Color.WHITE);
        mBinding.topBar.setBackListener(this::finish);
        // The lambda reads adapter only when clicked, after initView has assigned it further down.
        // Every page fragment must implement OnClickCalendarListener, or this cast throws
        // ClassCastException.
        mBinding.topBar.setRightTextClickListener(view ->
                ((OnClickCalendarListener) adapter.getFragments().get(mBinding.viewpager.getCurrentItem())).onClick());

        mBinding.tabTitle.addSelectedListener(pos -> mBinding.viewpager.setCurrentItem(pos));
        adapter = new CommonFragmentPagerAdapter(this);
        mBinding.viewpager.setAdapter(adapter);
        mBinding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the tab highlight on the page reached by swiping.
                mBinding.tabTitle.selectTitleByPos(position);
            }
        });

        // type 1 = income, 2 = expense (sent as "type" to pointsDetails)
        ArrayList<Fragment> frags = new ArrayList<>();
        for (int type = 1; type <= 2; type++) {
            IntegralBillFragment fragment = new IntegralBillFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(IntegralBillFragment.TYPE, type);
            fragment.setArguments(bundle);
            frags.add(fragment);
        }
        // Title order must match fragment order: income at index 0 (type 1), expense at index 1
        // (type 2).
        mBinding.tabTitle.setTitles(Arrays.asList(getString(R.string.integral_income), getString(R.string.integral_expense)));
        adapter.addData(frags);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_bill;
    }

    @Override
    public void initPresenter() {

    }
}
