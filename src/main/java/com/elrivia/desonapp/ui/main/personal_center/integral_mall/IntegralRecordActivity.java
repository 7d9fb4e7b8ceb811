/*
 * Lists the user's points exchange records page by page, loading more as the user scrolls to the
 * end. initView sets up the list and requests page 1, and onLoadMore asks for the page after the
 * last one received. getData sends the request through HttpHelper. Its callback updates the shared
 * page counter, the adapter, the no-more-data flag and the empty-state view, and stops the refresh
 * layout's spinners.
 */
package com.elrivia.desonapp.ui.main.personal_center.integral_mall;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.bean.IntegralRecordBean;
import com.elrivia.desonapp.net.volley.HttpCallback;
import com.elrivia.desonapp.net.volley.HttpHelper;
import com.elrivia.desonapp.utils.DisplayUtils;
import com.elrivia.desonapp.utils.StatusBarUtil;
import com.elrivia.desonapp.utils.ToastUtil;
import com.elrivia.desonapp.views.SpacesItemDecoration;
import com.elrivia.desonapp.views.TopNavigationBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 积分兑换记录界面
 */
public class IntegralRecordActivity extends BaseActivity implements OnLoadMoreListener {

    @BindView(R.id.no_data_layout)
    View vNoData;
    @BindView(R.id.top_bar)
    TopNavigationBar topBar;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    /**
     * Last page reported by the server; it starts at 1, so the first request asks for page 1.
     */
    private int page = 1;
    private static final int SIZE = 10;
    private RecordAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the page after the last one received, for example 3 after page 2.
        getData(page + 1);
    }

    /**
     * Sends a GET with current and size parameters; current is the page asked for, and the
     * callbacks below keep it for their first-page checks.
     */
    private void getData(int current) {
        Map<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        params.put("size", String.valueOf(SIZE));
        HttpHelper httpHelper = HttpHelper.obtain();
        httpHelper.get("http://203.0.113.1:8083/shop-app/api/v1/user/accountBill/exchangeRecord", params, new HttpCallback<IntegralRecordBean>() {
            @Override
            public void onFailed(String error) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ToastUtil.showShort(mContext, error);
                // On failure the empty-state view is shown only for a first-page request, so a
                // failed later page keeps the rows already shown.
                if (current == 1)
                    vNoData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(IntegralRecordBean bean) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Default before the code is checked: 1 shows the empty-state view and 0 hides it.
                // A non-success code therefore shows it on page 1 and hides it on later pages.
                int visibility = current == 1 ? 1 : 0;
                if (1 == bean.getCode()){
                    IntegralRecordBean.DataBean data = bean.getData();
                    // page follows the server's current value, and no more loads are offered once
                    // it equals the page count, for example current 3 of 3.
                    page = data.getCurrent();
                    refreshLayout.setNoMoreData(page == data.getPages());
                    // Page 1 clears old rows first; later pages are appended.
                    if (page == 1)
                        mAdapter.clearAdapter();
                    mAdapter.addData(bean.getData().getRecords());
                    // The empty state depends on the total count, not on this page's size; a total
                    // of 0 shows it.
                    visibility = data.getTotal() > 0 ? 0 : 1;
                }
                vNoData.setVisibility(visibility == 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarColor(this, Color.WHITE);
        topBar.setBackListener(this::finish);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new RecordAdapter(this, R.layout.item_integral_using_record_list, 0);
        recyclerView.setAdapter(mAdapter);
        // 14 dp converted to pixels and passed as the fourth spacing argument of the item
        // decoration.
        int pxValue = DisplayUtils.dp2px(this, 14);
        recyclerView.addItemDecoration(new SpacesItemDecoration(0, 0, 0, pxValue));

        // Only load-more is registered; this class sets no refresh listener.
        refreshLayout.setOnLoadMoreListener(this);
        getData(page);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_record;
    }

    @Override
    public void initPresenter() {
    }


}
