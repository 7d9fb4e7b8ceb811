/*
 * Each item is one page of moments: page 0, page 1, or any later page, and each kind keeps its own
 * total. A page shows a two-column grid, a load-more footer and an empty-state view. bind builds a
 * fresh MomentAdapter from that page's list and makes this class the listener for the page's
 * refresh layout and grid clicks. Load-more and refresh events are forwarded, with the page
 * position, to the OnLoadMoreListener set through setListener. setTotal stores a page's total and
 * rebinds that page so its no-more-data state is recomputed. Clicks open a detail screen through
 * the launcher given to setLauncher.
 */
package com.elrivia.desonapp.ui.main.personal_center;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseAdapter;
import com.elrivia.desonapp.base.BaseViewHolder;
import com.elrivia.desonapp.bean.DfansListBean;
import com.elrivia.desonapp.ui.main.dfans.detail.DetailsTextActivity;
import com.elrivia.desonapp.ui.main.dfans.detail.DetailsVideoActivity;
import com.elrivia.desonapp.utils.DisplayUtils;

import java.util.List;

public class MomentsVpAdapter extends BaseAdapter<List<DfansListBean.DataBean.RecordsBean>>
        implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener, OnRefreshListener,
        BaseViewHolder.OnItemClickListener<DfansListBean.DataBean.RecordsBean> {

    private com.elrivia.desonapp.ui.main.personal_center.MomentsVpAdapter.OnLoadMoreListener listener;

    /**
     * onItemClick launches through this field with no null check, so it must be set before any
     * item in a page is clicked.
     */
    private ActivityResultLauncher<Intent> mLauncher;

    public void setLauncher(ActivityResultLauncher<Intent> launcher) {
        mLauncher = launcher;
    }

    public MomentsVpAdapter(Context context, int layout, Object data) {
        super(context, layout, data);
    }


    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // bind stored the page's layout position in this tag, so a single listener can tell which
        // page asked for more.
        int position = (int) refreshLayout.getLayout().getTag();
        if (listener != null) {
            listener.onLoadMore(position);
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (listener != null) {
            listener.refresh((int) refreshLayout.getLayout().getTag());
        }
    }

    @Override
    public void onItemClick(BaseViewHolder baseViewHolder, int data, DfansListBean.DataBean.RecordsBean dataBean, Object id) {
        Intent intent = new Intent();
        // The record and the int from the click callback travel as extras. Type 1 opens the text
        // detail screen and any other type opens the video one.
        intent.putExtra("VIEW_KEYS_1", dataBean);
        intent.putExtra("VIEW_KEYS_34", data);
        if (dataBean.getType() == 1) {
            intent.setClass(mContext, DetailsTextActivity.class);
        } else {
            intent.setClass(mContext, DetailsVideoActivity.class);
        }
        mLauncher.launch(intent);
    }

    @Override
    public void onItemLongClick(BaseViewHolder baseViewHolder, int i, DfansListBean.DataBean.RecordsBean dataBean, Object o) {

    }

    public OnLoadMoreListener getListener() {
        return listener;
    }

    public void setListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void addData(List<List<DfansListBean.DataBean.RecordsBean>> data) {
        super.addData(data);

    }

    /**
     * One instance is shared by every page's grid. Only positions 0 and 1, the first row of two
     * columns, get top spacing. Every item gets 10dp of bottom and left spacing, and the right
     * edge comes from the 10dp right padding that bind sets.
     */
    private RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);

        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int itemPosition = parent.getChildLayoutPosition(view);
            int spacing = DisplayUtils.dp2px(getContext(), 10);
            if (itemPosition == 0 || itemPosition == 1) {
                outRect.top = spacing;
            } else {
                outRect.top = 0;
            }
            outRect.bottom = spacing;
            outRect.left = spacing;
        }

    };

    @Override
    public void bind(BaseViewHolder baseViewHolder, List<DfansListBean.DataBean.RecordsBean> listData, int itemPosition) {
        RecyclerView recyclerView = (RecyclerView) baseViewHolder.getView(R.id.recyclerview);
        // A new child adapter is made on every bind, so the grid shows exactly listData and
        // nothing carries over from a recycled page.
        MomentAdapter mMomentAdapter = new MomentAdapter(getContext(), R.layout.item_personal_list, 1);
        recyclerView.setAdapter(mMomentAdapter);

        recyclerView.setPadding(0, 0, DisplayUtils.dp2px(mContext, 10), 0);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The decoration is added only once per RecyclerView, so rebinding a recycled page does
        // not stack its offsets.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(itemDecoration);
        }

        mMomentAdapter.addData(listData);
        mMomentAdapter.setOnItemClickListener(this);

        RefreshLayout refreshLayout = (RefreshLayout) baseViewHolder.getView(R.id.refreshLayout);
        refreshLayout.setEnableLoadMore(true);
        // Each page offers only load-more, though the refresh listener is still attached below.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.getLayout().setTag(baseViewHolder.getLayoutPosition());
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // Page 0 reads totalMine, page 1 reads totalCollection, and any other page reads
        // totalLike.
        int total = 0;
        if (itemPosition == 0) {
            total = totalMine;
        } else if (itemPosition == 1) {
            total = totalCollection;
        } else {
            total = totalLike;
        }
        // When the loaded count equals the total, for example 20 of 20, the footer reports no more
        // data. An empty page with the default total of 0 also counts as complete. Any mismatch
        // keeps load-more open.
        if (total == listData.size()) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
        // 当没有数据时做处理
        View noDataLayout = baseViewHolder.getView(R.id.no_data_layout);
        RelativeLayout.LayoutParams lpNodata = (RelativeLayout.LayoutParams) noDataLayout.getLayoutParams();
        // The empty-state view is given a fixed height of 400dp, whatever its layout declared.
        lpNodata.height = DisplayUtils.dp2px(mContext, 400);
        if (mMomentAdapter.getDataList().size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }
    }

    private int totalMine = 0;
    private int totalCollection = 0;
    private int totalLike = 0;

    /**
     * Any position other than 0 or 1 sets totalLike. notifyItemChanged makes bind rerun for that
     * page, so its no-more-data flag reflects the new total.
     */
    public void setTotal(int position, int total) {
        if (position == 0) {
            totalMine = total;
        } else if (position == 1) {
            totalCollection = total;
        } else {
            totalLike = total;
        }
        notifyItemChanged(position);
    }

    /**
     * Both methods receive the page position that bind stored in the refresh layout's tag.
     */
    public interface OnLoadMoreListener {
        void onLoadMore(int position);

        void refresh(int position);
    }

}
