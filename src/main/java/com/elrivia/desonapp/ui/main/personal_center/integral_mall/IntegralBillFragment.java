/*
 * Shows one page-by-page list of points bill entries, filtered by a type number taken from the
 * fragment arguments and, optionally, by a date range. initView sets up the list and the
 * pull-to-refresh layout, then asks the presenter for page 1. loadData turns the shared fields
 * type, startingTime and endTime into request parameters. The presenter answers through
 * onGetBillList, which replaces or extends the list and stops the refresh and load-more spinners.
 * Confirming a range in the calendar popup, reached through onClick, stores both dates and reloads
 * from page 1, while pull-to-refresh clears them.
 */
package com.elrivia.desonapp.ui.main.personal_center.integral_mall;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.Calendar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseFragment;
import com.elrivia.desonapp.bean.IntegralBillBean;
import com.elrivia.desonapp.databinding.FragmentIntegralBillBinding;
import com.elrivia.desonapp.ui.main.personal_center.integral_mall.main.IntegralMallContract;
import com.elrivia.desonapp.ui.main.personal_center.integral_mall.main.IntegralMallModel;
import com.elrivia.desonapp.ui.main.personal_center.integral_mall.main.IntegralMallPresenter;
import com.elrivia.desonapp.utils.PopupWindowUtil;
import com.elrivia.desonapp.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 积分账单列表
 */
public class IntegralBillFragment extends BaseFragment<IntegralMallPresenter, IntegralMallModel>
        implements IntegralMallContract.View, OnClickCalendarListener {

    /**
     * Argument key for the bill type; whoever creates this fragment must put an int under it,
     * because initView returns early when there are no arguments.
     */
    public static final String TYPE = "type";
    private int type;
    /**
     * Last page number reported by the server, not the one requested; load-more asks for page + 1.
     */
    private int page;
    private static final int SIZE = 10;

    private FragmentIntegralBillBinding mBinding;
    private DetailAdapter adapter;
    /**
     * Both dates are yyyy-MM-dd strings set by the calendar popup, and they are sent only when
     * both are non-empty.
     */
    private String startingTime;
    private String endTime;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        // Without arguments nothing is bound, no adapter is set and no request is made.
        if (null == bundle) return;
        mBinding = FragmentIntegralBillBinding.bind(requireView());

        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        // type is read from the arguments inside this call, so it is set before the first loadData
        // below uses it.
        mBinding.recyclerview.setAdapter(adapter = new DetailAdapter(requireContext(), R.layout.item_integral_using_detail_list, type = bundle.getInt(TYPE)));

        loadData(1);

        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(page + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refreshing drops any date range, so page 1 is reloaded unfiltered.
                startingTime = "";
                endTime = "";
                loadData(1);
            }
        });
    }

    @Override
    public void onGetBillList(IntegralBillBean bean) {
        // 1 means show the empty-state layout and 0 means hide it; it becomes 0 only when the
        // server reports a total above zero.
        int visibility = 1;
        if (1 == bean.getCode()) {
            if (1 == bean.getCode()) {
                visibility = bean.getData().getTotal() > 0 ? 0 : 1;
                IntegralBillBean.DataBean data = bean.getData();
                // page follows the server's current value, so the next load-more continues from
                // what actually arrived.
                page = data.getCurrent();
                // Page 1 replaces the list (first load, refresh or a new date range); later pages
                // are appended.
                if (data.getCurrent() == 1) {
                    adapter.refreshAdapter(data.getRecords());
                } else {
                    adapter.addData(data.getRecords());
                }
                // Turns off further load-more once the last page arrives; for example, with pages
                // 3, receiving current 3 disables it.
                mBinding.refreshLayout.setNoMoreData(data.getPages().equals(data.getCurrent()));
            } else {
                adapter.clearAdapter();
                ToastUtil.showShort(mContext, bean.getMsg());
            }
            mBinding.noDataLayout.getRoot().setVisibility(visibility == 0 ? View.GONE : View.VISIBLE);
        } else
            ToastUtil.showLong(mContext, bean.getMsg());
        // Both spinners are finished whatever the response code, so a spinner started by either
        // gesture stops here.
        mBinding.refreshLayout.finishLoadMore();
        mBinding.refreshLayout.finishRefresh();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_integral_bill;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    // 配置请求参数
    private void loadData(int page) {
        // Builds the query for one page: current is the requested page, size is fixed at 10 and
        // type comes from the arguments. For example, load-more after page 2 sends current 3 and
        // size 10.
        Map<String, String> params = new HashMap<>();

        params.put("current", String.valueOf(page));
        params.put("size", String.valueOf(SIZE));
        params.put("type", String.valueOf(type));
        // A half-set range is ignored; both bounds must be present to filter.
        if (!TextUtils.isEmpty(startingTime) && !TextUtils.isEmpty(endTime)) {
            params.put("startingTime", startingTime);
            params.put("endTime", endTime);
        }
        Log.i("TAG", "loadData: " + params.toString());
        mPresenter.getBillList(params);
    }


    private void showCalendar() {
        PopupWindowUtil.showCalendarPopupWindow(requireActivity(), requireView(), new PopupWindowUtil.OnCalendarTapListener() {
            @Override
            public void onConfirm(Calendar startCalendar, Calendar endCalendar) {
                // Start and end come from the days chosen in the popup, formatted as yyyy-MM-dd,
                // and the list restarts at page 1 under the new range.
                Date startDate = new Date(startCalendar.getTimeInMillis());
                Date endDate = new Date(endCalendar.getTimeInMillis());
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                startingTime = sdf.format(startDate);
                endTime = sdf.format(endDate);
                loadData(1);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void onClick() {
         // Reached through OnClickCalendarListener; opens the date-range picker.
         showCalendar();
    }
}
