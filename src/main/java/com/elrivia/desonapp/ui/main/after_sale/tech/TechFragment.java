/*
 * Shows one category's paged list of posts in a pull-to-refresh list and opens each post in a text
 * or video detail screen. loadData sends the category id, page number, fixed page size and current
 * search text. Its callback either replaces the list for page 1 or appends later pages, and it
 * takes page and the no-data state from the server's reply. Refresh and search both restart at
 * page 1, while load-more asks for page + 1. When a detail screen returns, its result replaces or
 * removes the item at the position the screen was launched with.
 */
package com.elrivia.desonapp.ui.main.after_sale.tech;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.adapter.DynamicAdapter;
import com.elrivia.desonapp.base.BaseFragment;
import com.elrivia.desonapp.base.BaseViewHolder;
import com.elrivia.desonapp.bean.DfansListBean;
import com.elrivia.desonapp.dialog.LoadingDialog;
import com.elrivia.desonapp.net.volley.HttpCallback;
import com.elrivia.desonapp.net.volley.HttpHelper;
import com.elrivia.desonapp.ui.main.dfans.detail.DetailsTextActivity;
import com.elrivia.desonapp.ui.main.dfans.detail.DetailsVideoActivity;

import java.util.HashMap;
import java.util.Map;

public class TechFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_data_layout)
    View vNoData;
    private DynamicAdapter mAdapter;
    /**
     * Starts empty, so the first load sends an empty content filter; search sets it, and refresh
     * resets it.
     */
    private String searchContent = "";
    private String classId;
    /**
     * Holds the last page number the server confirmed, not the last one requested, so a failed
     * load-more is retried with the same page + 1.
     */
    private int page = 1;
    private static final int SIZE = 10;
    private ActivityResultLauncher<Intent> mLauncher;

    public void setOnFragRefreshListener(OnFragRefreshListener onFragRefreshListener) {
        this.onFragRefreshListener = onFragRefreshListener;
    }

    private OnFragRefreshListener onFragRefreshListener;

    public void search(String searchContent) {
        LoadingDialog.showDialogForLoading(getActivity());
        this.searchContent = searchContent;
        loadData(1);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered in onAttach because result launchers must be registered before the fragment
        // is created. Registering later would throw when mLauncher is set up.
        mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Log.e("result", "" + result.getResultCode());
            // -1 is Activity.RESULT_OK; cancelled or other results leave the list untouched.
            if (result.getResultCode() == -1) {
                Intent data = result.getData();
                if (data != null) {
                    DfansListBean.DataBean.RecordsBean recordsBean = (DfansListBean.DataBean.RecordsBean) data.getSerializableExtra("VIEW_KEYS_1");
                    // The position is the one put into the launching intent. The record returned
                    // by the detail screen replaces the item there; a deleted one (VIEW_KEYS_38) is dropped.
                    int position = data.getIntExtra("VIEW_KEYS_34", 0);
                    // A missing position extra defaults to 0, so in that case the first item is
                    // the one removed.
                    mAdapter.getDataList().remove(position);
                    if (data.getBooleanExtra("VIEW_KEYS_38", false)) {
                        mAdapter.notifyItemRemoved(position);
                        return;
                    }
                    mAdapter.getDataList().add(position, recordsBean);
                    mAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // The category id comes from the arguments the hosting activity sets; a fragment created
        // without arguments would throw here.
        classId = getArguments().getString("VIEW_KEYS_28");
        refreshLayout.setOnRefreshLoadMoreListener(this);
        rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Keeps each item's left, top and right offsets and forces a 20-pixel bottom gap
                // under every row.
                outRect.set(outRect.left, outRect.top, outRect.right, 20);
            }
        });
        mAdapter = new DynamicAdapter(mContext, R.layout.item_dynamic_list, 0);
        mAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener<DfansListBean.DataBean.RecordsBean>() {
            @Override
            public void onItemClick(BaseViewHolder holder, int position, DfansListBean.DataBean.RecordsBean dataBean, Object extraData) {
                Intent intent = new Intent();
                intent.putExtra("VIEW_KEYS_1", dataBean);
                intent.putExtra("VIEW_KEYS_34", position);
                // Type 1 opens the text detail screen, and any other type opens the video one.
                if (dataBean.getType() == 1) {
                    intent.setClass(requireContext(), DetailsTextActivity.class);
                } else {
                    intent.setClass(requireContext(), DetailsVideoActivity.class);
                }
                mLauncher.launch(intent);
            }

            @Override
            public void onItemLongClick(BaseViewHolder holder, int position, DfansListBean.DataBean.RecordsBean dataBean, Object extraData) {

            }
        });
        rvContent.setAdapter(mAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(manager);
        // page is still 1 at this point, so the first load fetches the first page.
        loadData(page);

    }

    /**
     * Builds the query from classId, the requested page, SIZE and searchContent. The same callback
     * serves the first load, refresh, search and load-more.
     */
    private void loadData(int current) {
        Map<String, String> map = new HashMap<>();
        map.put("classId", classId);
        map.put("current", String.valueOf(current));
        map.put("size", String.valueOf(SIZE));
        map.put("content", searchContent);
        HttpHelper.obtain().get("http://203.0.113.10:8083/example-app/api/v1/dynamic/dynamicClass/getDynamicList", map, new HttpCallback<DfansListBean>() {

            @Override
            public void onFailed(String msg) {
                LoadingDialog.cancelDialogForLoading();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed first page shows the no-data layout; a failed later page keeps the list.
                if (current == 1)
                    vNoData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(DfansListBean bean) {
                LoadingDialog.cancelDialogForLoading();
                boolean noDataVisible = true;
                // Only code 1 counts as success; any other code just stops both spinners and shows
                // the no-data layout.
                if (bean.getCode() == 1) {
                    if (bean.getData().getTotal() > 0) {
                        noDataVisible = false;
                    }
                    DfansListBean.DataBean data = bean.getData();
                    // Example: with current 3 and pages 3, page becomes 3 and load-more is
                    // disabled; if pages were 5, the next pull asks for page 4.
                    page = data.getCurrent();
                    refreshLayout.setNoMoreData(page == data.getPages());
                    // Page 1 replaces the whole list, so a search or refresh drops earlier pages;
                    // later pages are appended.
                    if (page == 1) {
                        refreshLayout.finishRefresh();
                        mAdapter.refreshAdapter(data.getRecords());
                    } else {
                        refreshLayout.finishLoadMore();
                        mAdapter.addData(data.getRecords());
                    }
                } else {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // The no-data layout shows when the code is not 1 or the total is 0, and it hides
                // otherwise, even on later pages.
                vNoData.setVisibility(noDataVisible ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_tech_library;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadData(page + 1);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the filter before reloading, so a pull-to-refresh shows the unfiltered first
        // page; the listener lets the host clear its search box to match.
        searchContent = "";
        loadData(1);
        if (onFragRefreshListener != null) onFragRefreshListener.onRefresh();
    }

    /**
     * Package-private, so only classes in this package, such as the tech library screen, can
     * listen.
     */
    interface OnFragRefreshListener {
        void onRefresh();
    }
}
