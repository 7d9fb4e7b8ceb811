/*
 * Shows one paged relation list, chosen by the type code in its arguments, with pull-to-refresh
 * and load-more. Requests go through the presenter, twenty rows a page: the relation list for
 * following and fans, the block list otherwise. Replies arrive in setData, which replaces the rows
 * on page 1 and appends them otherwise, and in onFollowedChanged or onBlockChanged after a button
 * tap. The last page received is kept so load-more asks for the next one. Each reply also updates
 * the count in the hosting activity's tab title.
 */
package com.elrivia.desonapp.ui.main.personal_center.relation;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseFragment;
import com.elrivia.desonapp.base.BaseViewHolder;
import com.elrivia.desonapp.bean.RelationBean;
import com.elrivia.desonapp.databinding.FragmentRelationBinding;
import com.elrivia.desonapp.dialog.LoadingDialog;
import com.elrivia.desonapp.ui.main.personal_center.relation.mvp.RelationContract;
import com.elrivia.desonapp.ui.main.personal_center.relation.mvp.RelationModel;
import com.elrivia.desonapp.ui.main.personal_center.relation.mvp.RelationPresenter;
import com.elrivia.desonapp.utils.DisplayUtils;
import com.elrivia.desonapp.views.SpacesItemDecoration;

public class RelationFragment extends BaseFragment<RelationPresenter, RelationModel> implements RelationContract.View, OnRefreshLoadMoreListener {

    /**
     * Rows requested per page.
     */
    public static final int SIZE = 20;
    public static final String TYPE = "type";
    private FragmentRelationBinding mBinding;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private View vNoData;
    private int type;
    /**
     * Last page number received in setData; it stays 0 until the first reply.
     */
    private int page;
    private RelationAdapter mAdapter;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // All setup depends on the arguments; without them none of the views, listeners or the
        // adapter are set up.
        if (getArguments() != null) {
            // A missing type key falls back to the fans list.
            type = getArguments().getInt(TYPE, RelationType.FAN);
            mBinding = FragmentRelationBinding.bind(requireView());
            refreshLayout = mBinding.rfRelation;
            refreshLayout.setOnRefreshLoadMoreListener(this);
            recyclerView = mBinding.tvRelations;
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            mAdapter = new RelationAdapter(mContext, R.layout.item_relation_item, type);
            recyclerView.setAdapter(mAdapter);

            vNoData = mBinding.noDataLayout.getRoot();
            // 22 dp is converted to pixels and passed as the last of the decoration's four spacing
            // values.
            recyclerView.addItemDecoration(new SpacesItemDecoration(0, 0, 0, DisplayUtils.dp2px(mContext, 22)));
            mAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener<RelationBean.DataBean.RecordsBean>() {
                @Override
                public void onItemClick(BaseViewHolder holder, int position, RelationBean.DataBean.RecordsBean data, Object extra) {
                    Intent intent = new Intent(mContext, UserHomeActivity.class);
                    // Opens the user's home page with the same id choice as the adapter's button,
                    // so blocked rows use the blocked user's id.
                    intent.putExtra("VIEW_KEYS_35", type == RelationType.BLACK_LIST ? data.getBlockUserId() : data.getUserId());
                    intent.putExtra("VIEW_KEYS_36", data.isFollowed());
                    mContext.startActivity(intent);
                }

                @Override
                public void onItemLongClick(BaseViewHolder holder, int position, RelationBean.DataBean.RecordsBean data, Object extra) {

                }
            });
            // Button taps from the adapter land in followOrBlockOut.
            mAdapter.setListener(this::followOrBlockOut);
        }
    }

    /**
     * Only sends the request; onFollowedChanged or onBlockChanged updates the row later. Following
     * and fan lists toggle the follow state, and the blocked list toggles the block.
     */
    private void followOrBlockOut(String userId, int position) {
        if (type != RelationType.BLACK_LIST) {
            mPresenter.follow(userId, position);
        } else {
            mPresenter.blockOrNot(userId, position);
        }
    }

    @Override
    public void onBlockChanged(int pos) {
        // An unblocked user leaves the blocked list, so the row is removed rather than redrawn.
        mAdapter.removeItem(pos);
    }

    @Override
    public void initData() {
        loadData(1);
    }

    private void loadData(int page) {
        if (type != RelationType.BLACK_LIST) {
            mPresenter.getRelationList(type, page, SIZE);
        } else {
            mPresenter.getBlackList(page, SIZE);
        }
    }

    private int getPositionByType() {
        if (type == RelationType.FOLLOWED) {
            return 0;
        } else if (type == RelationType.FAN) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void setData(RelationBean.DataBean data) {
        if (data != null) {
            // Page 1 means a fresh load or a refresh, so the old rows are cleared before the new
            // ones are added.
            if (data.getCurrent() == 1) {
                mAdapter.clearAdapter();
            }
            mAdapter.addData(data.getRecords());
            // The empty view depends on all rows held, not just this page.
            vNoData.setVisibility(mAdapter.getDataList().size() > 0 ? View.GONE : View.VISIBLE);
            // The count sent is the adapter's item count after this page is added, for example 20
            // after one full page and 40 after two.
            if (requireActivity() instanceof RelationContract.View) {
                ((RelationContract.View) requireActivity()).onUpdateTitleNum(getPositionByType(), mAdapter.getItemCount());
            }
            // Both finish calls run because the reply does not say whether a refresh or a
            // load-more started it.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // Load-more is turned off once current equals pages. The boxed values are compared
            // with equals, not ==.
            refreshLayout.setNoMoreData(data.getCurrent().equals(data.getPages()));
            // Storing current lets onLoadMore ask for current plus one; after page 2, load-more
            // requests page 3.
            page = data.getCurrent();
        } else {
            // A null reply empties the list and shows the empty view, but leaves page and the
            // no-more-data state unchanged.
            mAdapter.clearAdapter();
            vNoData.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadFailed() {
        // Passing false ends both spinners as failed, and the rows already shown stay.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void showLoading() {
        LoadingDialog.showDialogForLoading(requireActivity());
    }

    @Override
    public void hideLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void onFollowedChanged(int position) {
        // Flips the stored follow flag and redraws only that row, so its button text and style
        // change.
        mAdapter.getDataList().get(position).switchFollowed();
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Uses page, not the row count, so it depends on setData having recorded the last page.
        loadData(page + 1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData(1);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_relation;
    }
}
